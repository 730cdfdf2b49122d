/*
 * Entry screen that sets up shared state for the whole app. onCreate goes full screen, stores the
 * "memory" SharedPreferences and its editor in static fields that every other activity reads, and
 * then asks Volley for a remote config. That config is addressed by the stored config_url, or a
 * default, followed by the package name, and RemoteConfigListener or RemoteConfigErrorListener
 * handles the result. loadAds reads ad ids from those preferences, preloads one Audience Network
 * and two AdMob interstitials into static fields, and after four seconds opens
 * Star_AppStart1_Activity through FullScreenAdLauncher.
 */
package com.branotec.allserialtvchannel.guideforsony;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;

import app.ads.AdMobInterstitialListener;
import app.ads.AdMobSecondaryInterstitialListener;
import app.ads.FacebookInterstitialListener;
import app.ads.RemoteConfigErrorListener;
import app.ads.RemoteConfigListener;
import app.ads2.FullScreenAdLauncher;
import app.helpers.AdHelper;

public class Splash_Activity extends AppCompatActivity {

    /**
     * Both AdMob interstitials use the "admob_interid" unit; the main one is built with this
     * activity as its context, the backup with the application context.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialMain;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialBackup;
    public static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Assigned in onCreate; any screen that reads it before that point gets null.
     */
    public static SharedPreferences memoryPrefs;
    public static SharedPreferences.Editor prefsEditor;

    public void loadAds() {
        // Initializes AdMob with the stored app id; onCreate also initializes it without an id.
        MobileAds.initialize(Splash_Activity.this, memoryPrefs.getString("admob_appid", ""));
        admobInterstitialMain = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialMain.setAdUnitId(memoryPrefs.getString("admob_interid", ""));
        admobInterstitialMain.loadAd(new AdRequest.Builder().build());
        // Each interstitial gets its own listener class that is given this activity.
        admobInterstitialMain.setAdListener(new AdMobInterstitialListener(Splash_Activity.this));


        fbInterstitial = new com.facebook.ads.InterstitialAd(this, memoryPrefs.getString("fb_interid", ""));
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig()
                .withAdListener(new FacebookInterstitialListener(this)).build());

        admobInterstitialBackup = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        admobInterstitialBackup.setAdUnitId(memoryPrefs.getString("admob_interid", ""));
        admobInterstitialBackup.loadAd(new AdRequest.Builder().build());
        admobInterstitialBackup.setAdListener(new AdMobSecondaryInterstitialListener(this));
        // A Handler built with no arguments posts to the current thread's looper, which is the
        // main thread here; after 4000 ms the launcher shows an ad and starts the next screen, and
        // all its callbacks are empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new FullScreenAdLauncher().launchAfterAd(Splash_Activity.this, Star_AppStart1_Activity.class, new FullScreenAdLauncher.AdCallback() {
                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onImpression() {

                    }

                    @Override
                    public void onNoAdAvailable() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdFailed(int i) {

                    }

                    @Override
                    public void onAdDismissed() {

                    }
                });

            }
        }, 4000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.thop_splash);

        FirebaseAnalytics.getInstance(this);
        // Must come before the URL is built and before any other activity or ad listener reads the
        // static preferences.
        memoryPrefs = getSharedPreferences("memory", MODE_PRIVATE);
        prefsEditor = memoryPrefs.edit();

        // Fetch the remote configuration for this package
        RequestQueue queue = Volley.newRequestQueue(this);
        // Appends the package name to either the stored config_url or the built-in default, using
        // the AdHelper.startBuilder helper.
        String url = AdHelper.startBuilder(memoryPrefs.getString("config_url", "https://my-json-server.typicode.com/sample-dev/sample-config/")).append(getPackageName()).toString();
        // The request runs asynchronously, and both callbacks receive this activity so they can
        // act on the response or the error.
        queue.add(new StringRequest(Request.Method.GET, url, new RemoteConfigListener(this), new RemoteConfigErrorListener(this)));

        // Both ad SDKs are initialized here, independently of the remote config request.
        AudienceNetworkAds.initialize(Splash_Activity.this);
        MobileAds.initialize(Splash_Activity.this);
    }
}
