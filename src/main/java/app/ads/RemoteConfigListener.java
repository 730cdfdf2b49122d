/*
 * Receives the remote config from Volley as a string and parses it as a JSON object. It copies
 * fifteen settings (ad unit ids, URLs and mode flags) into the preferences editor shared through
 * Splash_Activity, commits them, and then calls loadAds. If parsing fails, loadAds is still
 * called, so ad setup goes ahead either way.
 */
package app.ads;

import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigListener implements Response.Listener {
    public final Splash_Activity activity;

    public RemoteConfigListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // If the response is not a String, this cast throws ClassCastException, which the catch
        // below does not handle.
        String response = (String) o;
        try {
            JSONObject jObject = new JSONObject(response);

            // Extract values from JSON object
            String localadurl = jObject.getString("localad_url");
            // Every key must be present. getString throws JSONException on a missing key, which
            // jumps to the catch before any putString runs, so none of the new values are stored.
            String livetvmode = jObject.getString("check_livetv_mode");
            String livetvurl = jObject.getString("livetv_url");
            String qurekaurl = jObject.getString("qureka_url");
            String qurekamode = jObject.getString("check_qureka_mode");
            String admobappid = jObject.getString("admob_appid");
            String admobinterid = jObject.getString("admob_interid");
            String admobbannerid = jObject.getString("admob_bannerid");
            String admobnativebannerid = jObject.getString("admob_nativebannerid");
            String admobappopen = jObject.getString("admob_appopenid");
            String fbinterid = jObject.getString("fb_interid");
            String fbbannerid = jObject.getString("fb_bannerid");
            String fbnativebannerid = jObject.getString("fb_native_bannerid");
            String fbnativeid = jObject.getString("fb_nativeid");
            String unityinterid = jObject.getString("unity_interid");

            // Save values to the preferences editor
            Splash_Activity.prefsEditor.putString("localad_url", localadurl);
            // Preference keys match the JSON field names one for one.
            Splash_Activity.prefsEditor.putString("check_livetv_mode", livetvmode);
            Splash_Activity.prefsEditor.putString("livetv_url", livetvurl);
            Splash_Activity.prefsEditor.putString("qureka_url", qurekaurl);
            Splash_Activity.prefsEditor.putString("check_qureka_mode", qurekamode);
            Splash_Activity.prefsEditor.putString("admob_appid", admobappid);
            Splash_Activity.prefsEditor.putString("admob_interid", admobinterid);
            Splash_Activity.prefsEditor.putString("admob_bannerid", admobbannerid);
            Splash_Activity.prefsEditor.putString("admob_nativebannerid", admobnativebannerid);
            Splash_Activity.prefsEditor.putString("admob_appopenid", admobappopen);
            Splash_Activity.prefsEditor.putString("fb_interid", fbinterid);
            Splash_Activity.prefsEditor.putString("fb_bannerid", fbbannerid);
            Splash_Activity.prefsEditor.putString("fb_native_bannerid", fbnativebannerid);
            Splash_Activity.prefsEditor.putString("fb_nativeid", fbnativeid);
            Splash_Activity.prefsEditor.putString("unity_interid", unityinterid);
            // commit writes synchronously, so all fifteen values are saved before loadAds is
            // called.
            Splash_Activity.prefsEditor.commit();
            activity.loadAds();

        } catch (JSONException e) {
            // A malformed or incomplete response still leads on to loadAds, so a bad config does
            // not halt the splash flow.
            activity.loadAds();
            e.printStackTrace();
        }

    }
}
