/*
 * Second-stage start screen with start and settings buttons. On create it can show fourteen quiz
 * image slots. It sends the settings button to Star_Setting_Activity and the start button to
 * Star_AppStart3_Activity through InterstitialLauncher. It then requests an AdMob native ad,
 * rendered by AppStart2UnifiedAdListener with AppStart2FallbackAdListener on failure, and loads a
 * Facebook native banner through AppStart2BannerAdListener. Every id and mode is read from
 * Splash_Activity.memoryPrefs.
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
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.helpers.AdHelper;
import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.ads2.InterstitialLauncher;
import app.ads3.AppStart2BannerAdListener;
import app.ads3.AppStart2FallbackAdListener;
import app.ads3.AppStart2UnifiedAdListener;

/**
 * Suppresses lint's WrongConstant check for every member of this class.
 */
@SuppressLint("WrongConstant")
public class Star_AppStart2_1_Activity extends AppCompatActivity {


    /**
     * Both are bound in onCreate from btnStart and btn_setting, which must be LinearLayouts in
     * this layout.
     */
    public LinearLayout startButton,settingButton;
    /**
     * Public, like the first start screen's fields, so code handed this activity can reach the
     * ads.
     */
    public NativeAd fbNativeAd;

    public UnifiedNativeAd admobAd, pendingAdmobAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_app_start2_1);

        startButton = findViewById(R.id.btnStart);
        settingButton = findViewById(R.id.btn_setting);



        // Quiz slots are shown only when check_qureka_mode equals "on", ignoring case.
        if(Splash_Activity.memoryPrefs.getString("check_qureka_mode","").equalsIgnoreCase("on")) {
            ImageView[] imageAd = new ImageView[14];
            for (int i = 0; i < 14; i++) {
                // The id is resolved by name from "ad" and the index, and must exist in
                // thop_app_start2_1, or the next line fails on a null view.
                imageAd[i] = findViewById(getResources().getIdentifier(AdHelper.concatStringInt("ad",i), "id", getPackageName()));
                imageAd[i].setVisibility(View.VISIBLE);
                imageAd[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new QurekaLauncher().launch(Star_AppStart2_1_Activity.this);
                    }
                });
            }
        }


        // Settings go through the same interstitial path as start. Every callback is empty, so
        // this screen ignores the ad events.
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialLauncher launcher = new InterstitialLauncher();
                launcher.launchActivityWithAd(Star_AppStart2_1_Activity.this,Star_Setting_Activity.class, new InterstitialLauncher.AdListener() {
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

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
            }
        });
       

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 InterstitialLauncher launcher = new InterstitialLauncher();
                // Start leads to Star_AppStart3_Activity, with a new InterstitialLauncher for each
                // tap.
                launcher.launchActivityWithAd(Star_AppStart2_1_Activity.this, Star_AppStart3_Activity.class, new InterstitialLauncher.AdListener() {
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

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
            }
        });


        // native_ad_container is the target of the Facebook fallback, and native_ADmobAds_Layout
        // the target of the AdMob ad.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        RelativeLayout relative = findViewById(R.id.native_ADmobAds_Layout);
        // An empty stored admob_nativebannerid is passed to the builder as is.
        AdLoader.Builder builder = new AdLoader.Builder(Star_AppStart2_1_Activity.this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // AppStart2UnifiedAdListener receives this activity and the AdMob container to render a
        // loaded ad.
        builder.forUnifiedNativeAd(new AppStart2UnifiedAdListener(Star_AppStart2_1_Activity.this, relative));
        // Video content in the native slot starts with sound on.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build())
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader =
                builder
                        .withAdListener(
                                new AppStart2FallbackAdListener(Star_AppStart2_1_Activity.this, nativeAdLayout)
                        )
                        .build();

        // Loading is asynchronous, and the listeners above receive the result after onCreate
        // returns.
        adLoader.loadAd(new AdRequest.Builder().build());

        NativeAdLayout nativeAdLayout_banner = findViewById(R.id.native_banner_ad_container);


        RelativeLayout relative_banner = findViewById(R.id.banner);


        RelativeLayout rel_ad250 = findViewById(R.id.banner_250);

        // The Facebook native banner is requested on each create, independent of the AdMob result.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(Star_AppStart2_1_Activity.this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));

        // The banner listener receives both banner containers, the banner and its NativeAdLayout,
        // and decides where the banner is shown.
        NativeAdListener nativeAdListener = new AppStart2BannerAdListener(Star_AppStart2_1_Activity.this, relative_banner, rel_ad250, nativeBannerAd, nativeAdLayout_banner);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }



}
