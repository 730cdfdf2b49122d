/*
 * Checks splash start-up: it fetches config_url followed by the package name, stores the 15 config
 * values in the memory preferences only when all are present, sets the static interstitial slots,
 * and after 4 seconds opens the first start screen. runSplash clears the static slots first so its
 * wait can tell when this splash has set them. A config with one key missing, a non-JSON body or a
 * 500 answer must store nothing, yet the app still moves on.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.branotec.allserialtvchannel.guideforsony.Main_Advertise.mApp;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * config(n) takes the first n keys, so the order matters: config(14) leaves out unity_interid.
     */
    static final String[] KEYS = {"localad_url", "check_livetv_mode", "livetv_url", "qureka_url", "check_qureka_mode",
            "admob_appid", "admob_interid", "admob_bannerid", "admob_nativebannerid", "admob_appopenid", "fb_interid",
            "fb_bannerid", "fb_native_bannerid", "fb_nativeid", "unity_interid"};
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppHost.start();
        // Written after AppHost.start so the splash uses the mock server's base URL; commit writes
        // synchronously, before the splash is built.
        prefs().edit().putString("config_url", server.url("/config/").toString()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("memory", Context.MODE_PRIVATE);
    }

    private static String config(int keys) {
        StringBuilder json = new StringBuilder("{");
        // Key i gets the value "v" followed by i, for example config(2) gives
        // {"localad_url":"v0","check_livetv_mode":"v1"}.
        for (int i = 0; i < keys; i++) json.append(i == 0 ? "" : ",").append('"').append(KEYS[i]).append("\":\"v").append(i).append('"');
        return json.append('}').toString();
    }

    /** Starts the splash, lets the config answer arrive and the 4 s pass; returns the next screen. */
    private Intent runSplash(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // Cleared so the wait below passes only after this splash has set both slots again.
        Splash_Activity.admobInterstitialMain = null;
        Splash_Activity.fbInterstitial = null;
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/config/" + RuntimeEnvironment.getApplication().getPackageName(), request.getPath());
        AppHost.waitUntil(() -> Splash_Activity.admobInterstitialMain != null && Splash_Activity.fbInterstitial != null);
        // The next screen starts only after 4 s of main-looper time, which idleFor advances
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashStoresTheConfigStartsTheAdsAndOpensTheFirstScreen() throws Exception {
        // The test application must be mApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof mApp);
        Intent next = runSplash(new MockResponse().setBody(config(15)));
        for (int i = 0; i < KEYS.length; i++) assertEquals("v" + i, prefs().getString(KEYS[i], null));
        assertNotNull(Splash_Activity.admobInterstitialBackup);
        assertEquals(Star_AppStart1_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aBadOrMissingConfigStoresNothingAndTheAppGoesOn() throws Exception {
        // Fourteen keys means one key is missing, so a config that is only partly complete is
        // dropped as a whole.
        MockResponse[] answers = {new MockResponse().setBody(config(14)), new MockResponse().setBody("not json"),
                new MockResponse().setResponseCode(500)};
        for (MockResponse answer : answers) {
            Intent next = runSplash(answer);
            // Preferences are not reset between rounds, so each round also checks that no earlier
            // round stored anything.
            for (String key : KEYS) assertFalse(key, prefs().contains(key));
            assertEquals(Star_AppStart1_Activity.class.getName(), next.getComponent().getClassName());
        }
    }
}
