/*
 * Builds the third start screen, which starts two ad loads as soon as it is created and offers two
 * buttons that lead to the next screens through InterstitialLauncher. An AdMob native ad request
 * takes its unit id from Splash_Activity.memoryPrefs and reports to a binder and a listener built
 * with the containers they may use. A Facebook native banner is loaded separately with a listener
 * that holds the promo, 250 banner and Facebook banner containers. When the "check_qureka_mode"
 * flag is on, fourteen promo images are shown. All ad results arrive asynchronously after onCreate
 * returns.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.branotec.allserialtvchannel.guideforsony.Language_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.ads2.InterstitialLauncher;
import app.ads3.AppStart3BannerAdListener;
import app.ads3.Start3FbFallbackAdListener;
import app.ads3.Start3UnifiedAdBinder;
import app.helpers.AdHelper;

@SuppressLint({"WrongConstant"})
public class Star_AppStart3_Activity extends AppCompatActivity {

    public UnifiedNativeAd unifiedAdPrimary;
    // Kept as a field; its click listener, set at the end of onCreate, opens Language_Activity
    // through InterstitialLauncher.
    public LinearLayout startButton;
    public NativeAd nativeAd;
    public UnifiedNativeAd unifiedAdSecondary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_start3);

        startButton = findViewById(R.id.btnStart);

        // The flag is compared ignoring case, so "ON" also enables it; an absent key yields the
        // default, which never equals "on", so the images keep their layout state.
        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {
            // Fourteen slots, so the layout must hold a view for each of the fourteen id names
            // built below.
            ImageView[] adImageViews = new ImageView[14];
            for (int i = 0; i < adImageViews.length; i++) {
                // The id name is built by AdHelper from "ad" and the index; getIdentifier returns
                // 0 when no id of that name exists, and then the lookup finds no view, so every
                // name must exist in thop_start3.
                int resId = getResources().getIdentifier(AdHelper.concatStringInt("ad", i), "id", getPackageName());
                adImageViews[i] = findViewById(resId);
                // The promo images are only made visible here, so with the flag off they keep
                // whatever visibility the layout gives them.
                adImageViews[i].setVisibility(View.VISIBLE);
                adImageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every promo image has the same action, with a new QurekaLauncher for
                        // each tap.
                        new QurekaLauncher().launch(Star_AppStart3_Activity.this);
                    }
                });
            }
        }

        NativeAdLayout nativeFbAdContainer = findViewById(R.id.native_ad_container);
        RelativeLayout adMobAdContainer = findViewById(R.id.native_ADmobAds_Layout);

        // The AdMob unit id comes from memoryPrefs; a missing key passes the empty default to the
        // builder as is.
        AdLoader.Builder admobLoader = new AdLoader.Builder(Star_AppStart3_Activity.this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // The AdMob loader hands each loaded unified native ad to this object, which was given the
        // AdMob container.
        admobLoader.forUnifiedNativeAd(new Start3UnifiedAdBinder(this, adMobAdContainer));

        // Video in the native ad starts with sound, because startMuted is false.
        admobLoader.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());

        // The AdListener receives the loader's lifecycle events such as a failed load; it was
        // built with the Facebook native container, so whatever it does with those events works on
        // that view.
        AdLoader admobAdLoader = admobLoader.withAdListener(new Start3FbFallbackAdListener(this, nativeFbAdContainer)).build();

        // Only starts the request; nothing is shown until the binder or listener is called back
        // later.
        admobAdLoader.loadAd(new AdRequest.Builder().build());

        NativeAdLayout fbBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        RelativeLayout promoContainer = findViewById(R.id.banner);
        RelativeLayout admobBannerContainer = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(Star_AppStart3_Activity.this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // The listener gets the banner ad object itself plus three containers, so it can reach the
        // ad and those views when Facebook reports back.
        NativeAdListener listener = new AppStart3BannerAdListener(this, promoContainer, admobBannerContainer, fbNativeBannerAd, fbBannerAdContainer);
        // The listener is attached through the load config; loadAd returns at once and results
        // come through that listener.
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());

        // Every callback here is empty, so this screen reacts to no ad event; reaching
        // Star_Playgame_Activity on a missing ad or an error rests with InterstitialLauncher.
        findViewById(R.id.btn_Playgame).setOnClickListener(view -> new InterstitialLauncher().launchActivityWithAd(Star_AppStart3_Activity.this, Star_Playgame_Activity.class, new InterstitialLauncher.AdListener() {
            @Override
            public void onNoAd() {
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdDismissed() {
            }
            @Override
            public void onAdError(int code) {
            }
            @Override
            public void onAdsLoaded() {
            }
            @Override
            public void onAdImpression() {
            }

        }));

        // Same pattern as the play button, with Language_Activity as the target and empty
        // callbacks.
        startButton.setOnClickListener(view -> new InterstitialLauncher().launchActivityWithAd(Star_AppStart3_Activity.this, Language_Activity.class, new InterstitialLauncher.AdListener() {
            @Override
            public void onNoAd() {
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdDismissed() {
            }
            @Override
            public void onAdError(int code) {
            }
            @Override
            public void onAdsLoaded() {
            }
            @Override
            public void onAdImpression() {
            }
        }));

    }

}
