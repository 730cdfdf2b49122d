/*
 * Turns a Volley string response holding a JSON array of app entries into ItemData objects for the
 * exit screen. Each entry needs the keys name, iconurl, packageurl and bannerurl. The items are
 * appended to moreAppsItems and shown in moreAppsList, a one-row horizontal grid backed by
 * LocalAdsAdapter. A missing key or malformed JSON throws JSONException, which is only printed. In
 * that case the list is neither shown nor given an adapter, but entries parsed before the failure
 * stay in moreAppsItems.
 */
package app.ads3;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.ItemData;
import app.ads2.LocalAdsAdapter;
import com.android.volley.Response;

public class ExitAppsParser implements Response.Listener {
    public final Star_AppExit_Activity activity;

    public ExitAppsParser(Star_AppExit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String. Any other type throws ClassCastException, which the
        // JSONException catch does not handle.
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
                // Entries are appended rather than replacing the list, so a second response adds
                // its items after the first.
                activity.moreAppsItems.add(item);
            }
            activity.moreAppsList.setVisibility(View.VISIBLE);
            // A span count of 1 with horizontal orientation gives a single scrolling row.
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 1, RecyclerView.HORIZONTAL, false);
            this.activity.moreAppsList.setLayoutManager(layoutManager);
            LocalAdsAdapter adapter = new LocalAdsAdapter(this.activity, activity.moreAppsItems);
            this.activity.moreAppsList.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
