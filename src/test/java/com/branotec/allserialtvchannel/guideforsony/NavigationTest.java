/*
 * Walks the app's screen-to-screen links by tapping buttons and checking which class each returned
 * Intent targets. The start chain runs Start1, Start2, Start2_1, Start3 and ends at the language
 * screen, with side links to settings and the game screen, and back on Start1 opens the exit
 * screen. Settings links share, rate, update, more apps and the privacy policy. The exit and back
 * screens choose between rating, going home and finishing. The local ad URL is left empty and quiz
 * and live TV modes are set off before each test.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.open;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppBack_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppPrivacy_Policy_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart2_1_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart2_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart3_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppUpdate_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Playgame_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Setting_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The share text must be the store page for the app's own package.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.branotec.allserialtvchannel.guideforsony";
    /**
     * The market form used by the rate and update intents.
     */
    private static final String MARKET = "market://details?id=com.branotec.allserialtvchannel.guideforsony";

    @Before
    public void setUp() throws Exception {
        AppHost.start("localad_url", "", "check_qureka_mode", "off", "check_livetv_mode", "off");
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startChainLeadsThroughEveryStartScreen() throws Exception {
        Activity start1 = launch(Star_AppStart1_Activity.class);
        Intent toStart2 = tap(start1, R.id.btnStart);
        assertOpens(Star_AppStart2_Activity.class, toStart2);
        // Start2 uses the same btnStart id for its forward button as Start1.
        Intent toStart21 = tap(open(toStart2), R.id.btnStart);
        assertOpens(Star_AppStart2_1_Activity.class, toStart21);
        Activity start21 = open(toStart21);
        assertOpens(Star_Setting_Activity.class, tap(start21, R.id.btn_setting));
        Intent toStart3 = tap(start21, R.id.btnStart);
        assertOpens(Star_AppStart3_Activity.class, toStart3);
        Activity start3 = open(toStart3);
        assertOpens(Star_Playgame_Activity.class, tap(start3, R.id.btn_Playgame));
        assertOpens(Language_Activity.class, tap(start3, R.id.btnStart));
        // Back on the first start screen starts the exit screen, which is read from the shadow's
        // queue of started activities.
        start1.onBackPressed();
        assertOpens(Star_AppExit_Activity.class, shadowOf(start1).getNextStartedActivity());
    }

    @Test
    public void settingsShareRateUpdateMoreAppsAndPolicy() throws Exception {
        Activity settings = launch(Star_Setting_Activity.class);
        Intent share = tap(settings, R.id.share);
        // Share goes through a chooser; the inner Intent, taken from EXTRA_INTENT, carries the
        // store page as its text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(STORE, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MARKET, tap(settings, R.id.rate).getDataString());
        assertOpens(Star_AppUpdate_Activity.class, tap(settings, R.id.update_txt));
        // More apps opens the moreapps string resource as its data.
        assertEquals(settings.getString(R.string.moreapps), tap(settings, R.id.moreads).getDataString());
        Intent toPolicy = tap(settings, R.id.policy);
        assertOpens(Star_AppPrivacy_Policy_Activity.class, toPolicy);
        Activity policy = open(toPolicy);
        // The policy screen loads the privacypolicy resource into its WebView and leaves a
        // ProgressDialog showing after creation.
        assertEquals(policy.getString(R.string.privacypolicy), shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void updateScreenShowsTheVersionAndOpensTheStore() throws Exception {
        Activity update = launch(Star_AppUpdate_Activity.class);
        // Both labels put fixed text in front of the value they show.
        assertEquals("Version Name : 1.0", ((TextView) update.findViewById(R.id.versionName)).getText().toString());
        assertEquals("App Name : " + update.getString(R.string.app_name), ((TextView) update.findViewById(R.id.appname)).getText().toString());
        Intent store = tap(update, R.id.update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MARKET, store.getDataString());
        assertOpens(Star_Setting_Activity.class, tap(update, R.id.back));
    }

    @Test
    public void exitFlowRatesExitsOrGoesHome() throws Exception {
        Activity exit = launch(Star_AppExit_Activity.class);
        Intent rate = tap(exit, R.id.btnHome);
        assertEquals(MARKET, rate.getDataString());
        // Rating from the exit screen replaces the task: the flags must be exactly NEW_TASK and
        // CLEAR_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());
        Intent toBack = tap(exit, R.id.btnExit);
        assertOpens(Star_AppBack_Activity.class, toBack);

        Activity back = open(toBack);
        // Back on this screen neither finishes it nor starts anything, so only its buttons lead
        // away.
        back.onBackPressed();
        assertFalse(back.isFinishing());
        assertNull(shadowOf(back).getNextStartedActivity());
        assertOpens(Star_AppStart1_Activity.class, tap(back, R.id.btnHome));
        // Exit finishes this screen instead of starting another one.
        tap(back, R.id.Exit);
        assertTrue(back.isFinishing());
    }
}
