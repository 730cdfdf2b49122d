/*
 * Turns a Volley string response holding a JSON array of app entries into ItemData objects for the
 * start screen. Each entry needs name, iconurl, packageurl and bannerurl. The items are appended
 * to the activity's items list and shown in moreAppsList as a one-row horizontal grid through
 * LocalAdsAdapter. If parsing throws JSONException, the list is not shown, and the activity's
 * loadNativeAd is called with the native_ad_container view. Entries added before the failing one
 * remain in items.
 */
package app.ads3;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.ItemData;
import app.ads2.LocalAdsAdapter;
import com.android.volley.Response;

public class StartAppsParser implements Response.Listener {
    public final Star_AppStart1_Activity activity;

    public StartAppsParser(Star_AppStart1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String, since any other type throws ClassCastException, which the
        // catch below does not handle.
        String jsonString = (String) response;

        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                String iconurl = jsonObject.getString("iconurl");
                String packageurl = jsonObject.getString("packageurl");
                String bannerurl = jsonObject.getString("bannerurl");
                ItemData item = new ItemData(name, iconurl, packageurl, bannerurl);
                // Appending means a repeated response adds its entries after the existing ones.
                activity.items.add(item);
            }
            activity.moreAppsList.setVisibility(View.VISIBLE);
            // A span count of 1 with horizontal orientation lays the items out in a single
            // scrolling row.
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 1, RecyclerView.HORIZONTAL, false);
            this.activity.moreAppsList.setLayoutManager(layoutManager);
            LocalAdsAdapter adapter = new LocalAdsAdapter(this.activity, activity.items);
            this.activity.moreAppsList.setAdapter(adapter);

        } catch (JSONException e) {
            // Fall back to a native ad when the app list can't be parsed
            activity.loadNativeAd(activity.findViewById(R.id.native_ad_container));
            e.printStackTrace();
        }

    }
}
