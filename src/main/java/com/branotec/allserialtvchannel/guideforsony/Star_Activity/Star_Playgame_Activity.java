/*
 * Shows the play game screen. On create it starts an AdMob native ad request and a Facebook native
 * banner load, each with a unit id from Splash_Activity.memoryPrefs and with listener objects that
 * hold the containers they may fill. When "check_qureka_mode" is on, twenty-five promo image views
 * are made visible and each opens QurekaLauncher. The back button calls onBackPressed, so the
 * on-screen button and the system back key follow the same route.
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
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.ads3.NativeAdLoadListener;
import app.ads3.PlaygameBannerAdListener;
import app.ads3.PlaygameUnifiedAdListener;
import app.helpers.AdHelper;

@SuppressLint({"WrongConstant"})
public class Star_Playgame_Activity extends AppCompatActivity {

    public NativeAd nativeAd;
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedAdSecondary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_playgame);

        NativeAdLayout nativeFbAdContainer = findViewById(R.id.native_ad_container);
        RelativeLayout adMobAdContainer = findViewById(R.id.native_ADmobAds_Layout);

        // A missing unit id key passes the empty default to the builder.
        AdLoader.Builder admobLoader = new AdLoader.Builder(Star_Playgame_Activity.this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // Receives each loaded unified native ad, together with the AdMob container it was built
        // with.
        admobLoader.forUnifiedNativeAd(new PlaygameUnifiedAdListener(this, adMobAdContainer));

        // Native video is not muted at start.
        admobLoader.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());

        // Gets the loader's lifecycle events, such as a failed load, and holds the Facebook native
        // container.
        AdLoader admobAdLoader = admobLoader.withAdListener(new NativeAdLoadListener(this, nativeFbAdContainer)).build();

        // Asynchronous; the containers change only when the listeners are called back.
        admobAdLoader.loadAd(new AdRequest.Builder().build());

        NativeAdLayout fbBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        RelativeLayout promoContainer = findViewById(R.id.banner);
        RelativeLayout admobBannerContainer = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(Star_Playgame_Activity.this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // Built with the banner ad itself and three containers so it can reach them when the load
        // finishes.
        NativeAdListener listener = new PlaygameBannerAdListener(this, promoContainer, admobBannerContainer, fbNativeBannerAd, fbBannerAdContainer);
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());

        // Case-insensitive; an absent key gives the default, which never equals "on".
        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {
            // Twenty-five slots, so thop_playgame must define a view for each of the twenty-five
            // id names.
            ImageView[] adImageViews = new ImageView[25];
            for (int i = 0; i < adImageViews.length; i++) {
                // getIdentifier returns 0 for a name with no matching id, and then the lookup
                // finds no view, so every generated name must exist in the layout.
                int resId = getResources().getIdentifier(AdHelper.concatStringInt("ad", i), "id", getPackageName());
                adImageViews[i] = findViewById(resId);
                adImageViews[i].setVisibility(View.VISIBLE);
                adImageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every promo image opens the same QurekaLauncher action.
                        new QurekaLauncher().launch(Star_Playgame_Activity.this);
                    }
                });
            }
        }

        findViewById(R.id.back).setOnClickListener(view -> Star_Playgame_Activity.this.onBackPressed());
    }

    // Only defers to the default; the on-screen back button also calls this method, so any change
    // here affects both.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
