/*
 * Checks the live TV button on the first start screen: with live mode on, a stream URL whose path
 * ends in .m3u8 goes to PlayerTvActivity under the video_url extra, any other URL goes to
 * WebviewActivity under url, and with mode off the button is GONE.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;
import com.branotec.allserialtvchannel.guideforsony.livetv.PlayerTvActivity;
import com.branotec.allserialtvchannel.guideforsony.livetv.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private static Activity start1(String mode, String url) throws Exception {
        // Each call restarts with its own mode and URL, so the three launches in one test don't
        // share settings.
        AppHost.start("localad_url", "", "check_qureka_mode", "off", "check_livetv_mode", mode, "livetv_url", url);
        return launch(Star_AppStart1_Activity.class);
    }

    @Test
    public void liveTvOpensThePlayerForHlsAndTheWebScreenOtherwise() throws Exception {
        // A query string follows .m3u8, so the player is chosen from the path and not from the
        // URL's last characters.
        String hls = "http://127.0.0.1/live/index.m3u8?q=1";
        Intent player = tap(start1("on", hls), R.id.liveTv);
        assertEquals(PlayerTvActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(hls, player.getStringExtra("video_url"));

        // Upper-case ON still opens a screen, so the mode check ignores case.
        Intent web = tap(start1("ON", "https://example.org/live"), R.id.liveTv);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/live", web.getStringExtra("url"));

        assertEquals(View.GONE, start1("off", hls).findViewById(R.id.liveTv).getVisibility());
    }
}
