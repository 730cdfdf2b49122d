/*
 * Handles a failed Volley request for the remote config by calling Splash_Activity.loadAds, so the
 * splash flow continues without new settings.
 */
package app.ads;

import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RemoteConfigErrorListener implements Response.ErrorListener {
    public final Splash_Activity activity;

    public RemoteConfigErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError errorInfo) {
        activity.loadAds();
    }
}
