/*
 * Receives Volley request errors for the exit screen and discards them. The activity argument is
 * not stored.
 */
package app.ads3;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ExitErrorListener implements Response.ErrorListener {
    public ExitErrorListener(Star_AppExit_Activity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
