/*
 * Detail screen for one entry that forwards its title and description to Description_Activity. It
 * uses the same ad setup as the other screens: an AdMob native ad with an Audience Network
 * listener, an Audience Network native banner, and, when the mode is on, five QurekaLauncher
 * images. The save button hands the next screen to InterstitialLauncher, which shows an
 * interstitial before starting it. The launching Intent must carry extras and
 * Splash_Activity.memoryPrefs must be set, or onCreate throws.
 */
package com.branotec.allserialtvchannel.guideforsony;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.GetdataFbNativeAdListener;
import app.ads.GetdataNativeBannerListener;
import app.ads.GetdataUnifiedAdHandler;
import app.ads2.InterstitialLauncher;
import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.helpers.AdHelper;

@SuppressLint("WrongConstant")
public class Getdata_Activity extends AppCompatActivity {
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedBannerAd;
    public NativeAd fbNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_getdata);


        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {

            // These views are found by resource name at runtime, using names built by
            // AdHelper.concatStringInt from "ad" and indexes 0 to 4. getIdentifier returns 0 for a
            // missing name, so no view is found and setVisibility then fails; the layout must
            // define all five ids.
            ImageView imageViews[] = new ImageView[5];
            for (int i = 0; i < 5; i++) {
                imageViews[i] = findViewById(getResources().getIdentifier(AdHelper.concatStringInt("ad", i), "id", getPackageName()));
                imageViews[i].setVisibility(View.VISIBLE);
                // Every image shares the same action, and the listener does not depend on the
                // index.
                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new QurekaLauncher().launch(Getdata_Activity.this);
                    }
                });
            }
        }

        NativeAdLayout nativeLayout = findViewById(R.id.native_ad_container);
        RelativeLayout admobNativeViewSmall = findViewById(R.id.native_ADmobAds_Layout);

        AdLoader.Builder builder = new AdLoader.Builder(this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // Same pattern as the other screens: GetdataUnifiedAdHandler receives the loaded native
        // ad, and GetdataFbNativeAdListener receives the load events with the Audience Network
        // container.
        builder.forUnifiedNativeAd(new GetdataUnifiedAdHandler(this, admobNativeViewSmall))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(false)
                                .build()).build())
                .withAdListener(new GetdataFbNativeAdListener(this, nativeLayout))
                .build().loadAd(new AdRequest.Builder().build());


        NativeAdLayout nativeBannerLayout = findViewById(R.id.native_banner_ad_container);
        RelativeLayout banner = findViewById(R.id.banner);
        RelativeLayout banner_250 = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig()
                .withAdListener(new GetdataNativeBannerListener(this, banner, banner_250, fbNativeBannerAd, nativeBannerLayout)).build());


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Getdata_Activity.this.onBackPressed();
            }
        });
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with them. The two values are read once here and captured as finals for the click
        // handler.
        final Bundle extras = getIntent().getExtras();
        final String title = extras.getString("title");
        final String description = extras.getString("description");
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent uses the application context and copies both extras under the same
                // keys that Description_Activity reads; InterstitialLauncher decides when the
                // activity actually starts.
                new InterstitialLauncher().launchIntentWithAd(Getdata_Activity.this, new Intent(Getdata_Activity.this.getApplicationContext(), Description_Activity.class).putExtra("title", title).putExtra("description", description), new InterstitialLauncher.AdListener() {
                    // All six callbacks are empty, so this screen takes no action of its own on
                    // any ad event.
                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onNoAd() {

                    }

                    @Override
                    public void onAdError(int i) {

                    }

                    @Override
                    public void onAdDismissed() {

                    }
                });

            }
        });

    }
}
