/*
 * Language picker that opens TitleLang_Activity after a full-screen ad from FullScreenAdLauncher.
 * The boolean extra under the key "Langauage" is true for the English button and false for the
 * Hindi button; TitleLang_Activity reads the same spelling, so the key must stay identical in both
 * files. The ad setup matches the other screens, but this one has seven QurekaLauncher image
 * slots. Back ends the screen with finish().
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

import app.ads.LanguageFbNativeAdListener;
import app.ads.LanguageUnifiedAdHandler;
import app.ads.LanguageNativeBannerListener;
import app.ads2.FullScreenAdLauncher;
import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.helpers.AdHelper;

@SuppressLint("WrongConstant")
public class Language_Activity extends AppCompatActivity {
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedAdSecondary;
    public NativeAd fbNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_language);


        NativeAdLayout nativeLayout = findViewById(R.id.native_ad_container);
        RelativeLayout admobNativeViewSmall = findViewById(R.id.native_ADmobAds_Layout);

        // Ids come from the shared memoryPrefs; the unified ad goes to LanguageUnifiedAdHandler,
        // and load events go to LanguageFbNativeAdListener with the Audience Network container.
        AdLoader.Builder builder = new AdLoader.Builder(this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        builder.forUnifiedNativeAd(new LanguageUnifiedAdHandler(this, admobNativeViewSmall))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(false)
                                .build()).build())
                .withAdListener(new LanguageFbNativeAdListener(this, nativeLayout))
                .build().loadAd(new AdRequest.Builder().build());


        NativeAdLayout nativeBannerLayout = findViewById(R.id.native_banner_ad_container);
        RelativeLayout banner = findViewById(R.id.banner);
        RelativeLayout banner_250 = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // The banner listener receives both RelativeLayout slots, the ad and the NativeBannerAd
        // layout.
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig()
                .withAdListener(new LanguageNativeBannerListener(this, banner, banner_250, fbNativeBannerAd, nativeBannerLayout)).build());


        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {

            // Seven slots, so names for indexes 0 through 6 must exist as ids in this layout; a
            // missing one resolves to 0 and makes setVisibility fail.
            ImageView imageViews[] = new ImageView[7];
            for (int i = 0; i < 7; i++) {
                imageViews[i] = findViewById(getResources().getIdentifier(AdHelper.concatStringInt("ad", i), "id", getPackageName()));
                imageViews[i].setVisibility(View.VISIBLE);
                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new QurekaLauncher().launch(Language_Activity.this);
                    }
                });
            }
        }


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Language_Activity.this.onBackPressed();
            }
        });

        findViewById(R.id.btn_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects the first string set in TitleLang_Activity; FullScreenAdLauncher
                // starts that Intent after its ad, and every callback here is empty.
                new FullScreenAdLauncher().launchIntentAfterAd(Language_Activity.this, new Intent(Language_Activity.this, TitleLang_Activity.class).putExtra("Langauage", true), new FullScreenAdLauncher.AdCallback() {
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
        });

        findViewById(R.id.btn_hindi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false selects the underscored string set, which is also what TitleLang_Activity
                // shows when the extra is absent.
                new FullScreenAdLauncher().launchIntentAfterAd(Language_Activity.this, new Intent(Language_Activity.this, TitleLang_Activity.class).putExtra("Langauage", false), new FullScreenAdLauncher.AdCallback() {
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
        });

    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of delegating to super.
        finish();
    }
}
