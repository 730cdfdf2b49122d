/*
 * Shows a title and description passed in the launching Intent and surrounds them with ads. An
 * AdMob unified native ad loads into a small RelativeLayout, and its ad events go to
 * FacebookFallbackListener, which holds the Audience Network layout. An Audience Network native
 * banner loads separately, and a QurekaLauncher image can be switched on. Every ad id and the mode
 * switch are read from the static Splash_Activity.memoryPrefs, so Splash_Activity.onCreate must
 * already have run in this process or onCreate fails on a null field.
 */
package com.branotec.allserialtvchannel.guideforsony;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.AdmobNativeListener;
import app.ads.FacebookFallbackListener;
import app.ads.NativeBannerAdListener;
import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.helpers.AdHelper;

@SuppressLint("WrongConstant")
public class Description_Activity extends AppCompatActivity {
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedAdSecondary;
    public NativeAd fbNativeAd;
    /**
     * Both text views are filled once, at the end of onCreate, from the Intent extras.
     */
    public AppCompatTextView titleView;
    public AppCompatTextView descView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_description);


        NativeAdLayout nativeLayout = findViewById(R.id.native_ad_container);
        RelativeLayout admobNativeViewSmall = findViewById(R.id.native_ADmobAds_Layout);

        // A missing id key falls back to an empty string rather than null, so the builder always
        // receives a String.
        AdLoader.Builder builder = new AdLoader.Builder(this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // Loaded native ads go to AdmobNativeListener with the small AdMob container, and load
        // events go to FacebookFallbackListener with the Audience Network container;
        // setStartMuted(false) lets video ads start with sound.
        builder.forUnifiedNativeAd(new AdmobNativeListener(this, admobNativeViewSmall))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(false)
                                .build()).build())
                .withAdListener(new FacebookFallbackListener(this, nativeLayout))
                .build().loadAd(new AdRequest.Builder().build());


        NativeAdLayout nativeBannerLayout = findViewById(R.id.native_banner_ad_container);
        RelativeLayout banner = findViewById(R.id.banner);
        RelativeLayout banner_250 = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // The listener receives both banner containers and the ad itself, so it can place the
        // banner once the load finishes.
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig()
                .withAdListener(new NativeBannerAdListener(this, banner, banner_250, fbNativeBannerAd, nativeBannerLayout)).build());


        // The comparison ignores case, so "ON" also enables it; a missing key reads as "" and
        // leaves the image hidden.
        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {
            ImageView qureka = findViewById(R.id.ad0);
            qureka.setVisibility(View.VISIBLE);
            qureka.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new QurekaLauncher().launch(Description_Activity.this);
                }
            });
        }


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Description_Activity.this.onBackPressed();
            }
        });
        titleView = findViewById(R.id.title_desc);
        descView = findViewById(R.id.desc_tv);

        // Each text is built through AdHelper.startBuilder seeded with an empty string, then the
        // extra is appended and converted back to a String.
        titleView.setText(AdHelper.startBuilder("").append(getIntent().getStringExtra("title")).toString());
        descView.setText(AdHelper.startBuilder("").append(getIntent().getStringExtra("description")).toString());
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, unlike the other screens, which call
        // finish() directly.
        super.onBackPressed();
    }
}
