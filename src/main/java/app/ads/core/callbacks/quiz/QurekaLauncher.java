/*
 * Turns a stored preference into an ACTION_VIEW intent and starts it from the given activity, so
 * the system chooses which app shows the page.
 */
package app.ads.core.callbacks.quiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

/**
 * Opens the quiz page stored under "qureka_url" by the remote config, for every screen's tiles.
 */
public class QurekaLauncher {
    public void launch(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.memoryPrefs.getString("qureka_url", ""))));
    }
}
