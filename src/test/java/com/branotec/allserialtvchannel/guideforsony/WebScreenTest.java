/*
 * Checks under Robolectric how WebviewActivity handles the URL it is launched with and the links
 * its WebView is asked to follow. open passes the address in the "url" extra. follow asserts
 * whether the WebView's client takes over a link, then returns the next intent the activity
 * started, or null if it started none. The second test turns on activity resolution partway, so
 * earlier links find a handler and later ones do not.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.branotec.allserialtvchannel.guideforsony.livetv.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=x";

    private static WebviewActivity open(String url) {
        return launch(WebviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("url", url));
    }

    private static Intent follow(WebviewActivity web, String link, boolean handled) {
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        assertEquals(handled, client.shouldOverrideUrlLoading(web.webView, link));
        return shadowOf(web).getNextStartedActivity();
    }

    @Test
    public void loadsTheUrlHandsStoreLinksToAnAppAndMailAndPhoneToTheirApps() {
        WebviewActivity web = open("https://example.org/guide");
        assertEquals("https://example.org/guide", shadowOf(web.webView).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        Intent mail = follow(web, "mailto:a@example.org", true);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@example.org", mail.getDataString());
        assertEquals(Intent.ACTION_DIAL, follow(web, "tel:123", true).getAction());

        WebviewActivity store = open(STORE);
        Intent app = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(STORE, app.getDataString());
        assertTrue(store.isFinishing());
    }

    @Test
    public void linkBranches() {
        WebviewActivity web = open("https://example.org/guide");
        assertEquals(STORE, follow(web, STORE, true).getDataString());
        // An ordinary web link starts nothing: the activity still reports it handled, but it loads
        // the link in its own WebView.
        assertEquals(null, follow(web, "https://example.org/next", true));
        assertEquals("https://example.org/next", shadowOf(web.webView).getLastLoadedUrl());
        // With no dialer, a phone link is dropped; with no app for store links, the link opens as a web page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(null, follow(web, "tel:123", true));
        follow(web, STORE, true);
        // The https store link falls back as its http form, so the scheme change is pinned too.
        assertEquals("http://play.google.com/store/apps/details?id=x", shadowOf(web.webView).getLastLoadedUrl());
    }
}
