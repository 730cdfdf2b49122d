/*
 * Checks the more-apps list that the start and exit screens fill from a JSON array served at the
 * local ad URL. A MockWebServer answers /apps with the current value of list and 404 for every
 * other path, while still recording icon requests so they can be counted. A list with incomplete
 * entries, or a failed request, must leave the list GONE and load a Facebook native ad instead.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Read by the dispatcher when each request arrives, so a test can change the body before it
     * launches a screen.
     */
    private String list;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/apps") ? new MockResponse().setBody(list) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Built after start because the icon URLs need the server's port; each entry carries name,
        // iconurl, packageurl and bannerurl.
        list = "[{\"name\":\"One\",\"iconurl\":\"" + server.url("/one.png") + "\",\"packageurl\":\"market://details?id=one\",\"bannerurl\":\"b\"},"
                + "{\"name\":\"Two\",\"iconurl\":\"" + server.url("/two.png") + "\",\"packageurl\":\"market://details?id=two\",\"bannerurl\":\"b\"}]";
        AppHost.start("localad_url", server.url("/apps").toString(), "check_qureka_mode", "off", "check_livetv_mode", "off");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void assertListsTheApps(Activity screen) throws Exception {
        RecyclerView apps = screen.findViewById(R.id.moreappslist);
        // The list becomes visible only after the fetch has answered, so the helper waits for that
        // and then idles so rows are bound before it reads them.
        AppHost.waitUntil(() -> apps.getVisibility() == View.VISIBLE);
        AppHost.idle();
        assertEquals(2, apps.getAdapter().getItemCount());
        // Row 1 is the second entry, Two, whose packageurl must become the data of the Intent the
        // store button starts.
        View row = apps.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Two", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("market://details?id=two", tap(screen, row.findViewById(R.id.gostore)).getDataString());
    }

    @Test
    public void startAndExitScreensListTheServersApps() throws Exception {
        assertListsTheApps(launch(Star_AppStart1_Activity.class));
        assertListsTheApps(launch(Star_AppExit_Activity.class));
        boolean iconAsked = false;
        // Takes every recorded request in turn; at least one must be the second app's icon,
        // showing that iconurl is fetched.
        for (int i = server.getRequestCount(); i > 0; i--) iconAsked |= server.takeRequest().getPath().equals("/two.png");
        assertTrue(iconAsked);
    }

    @Test
    public void aBadListOrAFailedRequestFallsBackToTheNativeAd() throws Exception {
        // An entry holding only a name counts as a bad list.
        list = "[{\"name\":\"One\"}]";
        Star_AppStart1_Activity bad = launch(Star_AppStart1_Activity.class);
        // fbNativeAd becoming non-null marks that the fallback ran.
        AppHost.waitUntil(() -> bad.fbNativeAd != null);
        assertEquals(View.GONE, bad.findViewById(R.id.moreappslist).getVisibility());

        // From here every request fails with 500, including the list request.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        Star_AppStart1_Activity failed = launch(Star_AppStart1_Activity.class);
        AppHost.waitUntil(() -> failed.fbNativeAd != null);
    }
}
