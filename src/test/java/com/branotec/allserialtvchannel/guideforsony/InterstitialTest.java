/*
 * Checks which full-screen ad is shown when a screen moves on, and that the next screen opens
 * either way. Each test fills the static slots on Splash_Activity, the Facebook interstitial and
 * the AdMob main interstitial, through the stubs' fillNextLoad. It then taps or clicks a button
 * and checks which ad was consumed, that the progress HUD was closed and which screen comes next.
 * The slots are static, so what one step loads or replaces is what the next step sees.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart2_Activity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.kaopiz.kprogresshud.KProgressHUD;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Before
    public void setUp() throws Exception {
        // The Facebook and Unity placement ids given here match the ones the helpers and the Unity
        // test load with.
        AppHost.start("localad_url", "", "check_qureka_mode", "off", "fb_interid", "fb-inter", "unity_interid", "unity-inter");
    }

    private static InterstitialAd loadedFacebookAd() {
        // fillNextLoad makes the next loadAd succeed, and idling lets that load finish, so the ad
        // is already loaded when it is returned.
        InterstitialAd.fillNextLoad();
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), "fb-inter");
        ad.loadAd();
        AppHost.idle();
        return ad;
    }

    private static void loadAdMob() {
        // Loads into the existing static main slot, so Splash_Activity.admobInterstitialMain must
        // already be non-null when this runs.
        com.google.android.gms.ads.InterstitialAd.fillNextLoad();
        Splash_Activity.admobInterstitialMain.loadAd(new AdRequest.Builder().build());
        AppHost.idle();
    }

    /**
     * The newest dialog must be the KProgressHUD the ad path showed, and it must already be
     * closed.
     */
    private static void assertHudDismissed() {
        assertTrue(ShadowDialog.getLatestDialog() instanceof KProgressHUD);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFacebookAdShowsOverTheNextScreen() {
        InterstitialAd facebook = loadedFacebookAd();
        Splash_Activity.fbInterstitial = facebook;
        loadAdMob();
        Intent next = tap(launch(Star_AppStart1_Activity.class), R.id.btnStart);
        assertEquals(Star_AppStart2_Activity.class.getName(), next.getComponent().getClassName());
        // On the Star start screen the Facebook ad is shown and so is no longer loaded, while
        // AdMob stays loaded; the slot then holds a different InterstitialAd object.
        assertFalse(facebook.isAdLoaded());
        assertTrue(Splash_Activity.admobInterstitialMain.isLoaded());
        assertHudDismissed();
        assertNotSame(facebook, Splash_Activity.fbInterstitial);
    }

    @Test
    public void fullScreenAdLauncherShowsAdMobFirst() {
        InterstitialAd facebook = loadedFacebookAd();
        Splash_Activity.fbInterstitial = facebook;
        loadAdMob();
        Activity language = launch(Language_Activity.class);
        language.findViewById(R.id.btn_english).performClick();
        // The language screen takes the opposite order: AdMob is consumed first and Facebook is
        // left loaded.
        assertFalse(Splash_Activity.admobInterstitialMain.isLoaded());
        assertTrue(facebook.isAdLoaded());
        // Posted work after the click is run before the started activity is read.
        AppHost.idle();
        assertEquals(TitleLang_Activity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertHudDismissed();
    }

    @Test
    public void fullScreenAdLauncherShowsFacebookWhenAdMobIsNotLoaded() {
        InterstitialAd facebook = loadedFacebookAd();
        Splash_Activity.fbInterstitial = facebook;
        // No AdMob ad was loaded in this test, so the Facebook ad is the one used, and the slot
        // then holds a new object.
        Intent next = tap(launch(Language_Activity.class), R.id.btn_english);
        assertEquals(TitleLang_Activity.class.getName(), next.getComponent().getClassName());
        assertNotSame(facebook, Splash_Activity.fbInterstitial);
        assertHudDismissed();
    }

    @Test
    public void withNoAdReadyTheNextScreenStillOpensAndFacebookReloads() {
        // Whatever the slot holds from setup, the tap must still put a new object there and open
        // the next screen.
        InterstitialAd before = Splash_Activity.fbInterstitial;
        Intent next = tap(launch(Star_AppStart1_Activity.class), R.id.btnStart);
        assertEquals(Star_AppStart2_Activity.class.getName(), next.getComponent().getClassName());
        assertNotSame(before, Splash_Activity.fbInterstitial);
        assertHudDismissed();
    }

    @Test
    public void aReadyUnityAdShowsWhenNoOtherIsAndFinishesTheCallingScreen() {
        // Only Unity is ready here; showing it consumes it, and the screen that asked for it is
        // finished rather than left under the next one.
        UnityAds.makeReady("unity-inter");
        Activity start1 = launch(Star_AppStart1_Activity.class);
        tap(start1, R.id.btnStart);
        assertFalse(UnityAds.isReady("unity-inter"));
        assertTrue(start1.isFinishing());
        assertHudDismissed();
    }
}
