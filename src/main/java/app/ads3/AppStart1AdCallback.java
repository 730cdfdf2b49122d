/*
 * Handles any Volley error on the first start screen by asking the activity to load its native ad
 * into the view with id native_ad_container; the error itself isn't examined.
 */
package app.ads3;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;

/** Error listener of the first start screen's local-ad request: falls back to loading the native ad. */
public class AppStart1AdCallback implements Response.ErrorListener {
    public final Star_AppStart1_Activity activity;

    public AppStart1AdCallback(Star_AppStart1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadNativeAd(activity.findViewById(R.id.native_ad_container));
    }
}
