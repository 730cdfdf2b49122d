/*
 * Shows a back screen with a native ad, a native banner ad, an optional quiz icon, and buttons
 * that leave the app or return to the start screen behind an interstitial. Ad unit ids and the
 * quiz switch are read from Splash_Activity.memoryPrefs. Both ad loads are fired once in onCreate.
 * Each listener object is built with this activity and the containers it is to fill. Back is
 * swallowed, so the screen is left only through its buttons.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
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
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.ads3.AdmobUnifiedAdListener;
import app.ads3.AppBackFbAdListener;
import app.ads3.BackBannerAdListener;
import app.ads2.InterstitialLauncher;
import app.ads.core.callbacks.quiz.QurekaLauncher;

@SuppressLint("WrongConstant")
public class Star_AppBack_Activity extends AppCompatActivity {
    public NativeAd facebookNativeAd;
    public UnifiedNativeAd admobAd;
    public UnifiedNativeAd admobBackupAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_game_back);
        NativeAdLayout fbAdContainer = findViewById(R.id.native_ad_container);
        RelativeLayout admobadlayout = findViewById(R.id.native_ADmobAds_Layout);
        // The AdMob native loader uses the id stored under "admob_nativebannerid", or an empty
        // string if absent.
        AdLoader.Builder builder = new AdLoader.Builder(this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid",""));
        // AdmobUnifiedAdListener receives each loaded unified native ad together with the
        // RelativeLayout it is built with.
        builder.forUnifiedNativeAd(new AdmobUnifiedAdListener(this, admobadlayout));
         // Video in the ad starts unmuted. The general ad listener is an AppBackFbAdListener built
         // with the Facebook container, so load events of this AdMob request reach code holding
         // that layout.
         builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build()).withAdListener(new AppBackFbAdListener(this, fbAdContainer)).build().loadAd(new AdRequest.Builder().build());
        NativeAdLayout nativebanner = findViewById(R.id.native_banner_ad_container);
        RelativeLayout banner = findViewById(R.id.banner);
        RelativeLayout Banner50_250 = findViewById(R.id.banner_250);
        // The Facebook native banner uses the id under "fb_native_bannerid", or an empty string if
        // absent.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid",""));
            // The listener is given both banner layouts, the ad object and its container, so it
            // can fill whichever one it chooses once loading ends.
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new BackBannerAdListener(this, banner, Banner50_250, nativeBannerAd, nativebanner)).build());
        // The icon is shown only when the preference equals "on", ignoring case. Otherwise ad0
        // keeps its layout visibility and gets no click handler.
        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {
            ImageView ad = findViewById(R.id.ad0);
            ad.setVisibility(View.VISIBLE);
            ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new QurekaLauncher().launch(Star_AppBack_Activity.this);
                }
            });
        }
        findViewById(R.id.Exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this screen, and finishAffinity then also closes the activities
                // below it in the same task.
                Star_AppBack_Activity.this.finish();
                Star_AppBack_Activity.this.finishAffinity();
            }
        });
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Star_AppStart1_Activity through InterstitialLauncher. Every callback is
                // empty, so this screen takes no action on ad events.
                new InterstitialLauncher().launchActivityWithAd(Star_AppBack_Activity.this, Star_AppStart1_Activity.class, new InterstitialLauncher.AdListener() {
                    @Override
                    public void onAdDismissed() {  }

                    @Override
                    public void onAdError(int i) { }

                    @Override
                    public void onAdImpression() {  }

                    @Override
                    public void onNoAd() { }

                    @Override
                    public void onAdsLoaded() {  }

                    @Override
                    public void onAdClicked() { }


                });
            }
        });
    }

    /**
     * An empty override with no super call makes the Back key do nothing here.
     */
    @Override
    public void onBackPressed() {
    }
}
