/*
 * Shows seven title and description pairs in a vertical RecyclerView through TitleListAdapter. The
 * boolean extra "Langauage" picks the set: true uses str_N/desc_N, and false or a missing extra
 * uses str_N_/desc_N_. The ad setup matches the other screens, with four QurekaLauncher slots
 * here. Back ends the screen with finish().
 */
package com.branotec.allserialtvchannel.guideforsony;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.NativeBannerListener;
import app.ads.TitleLangFacebookFallbackListener;
import app.ads.TitleLangUnifiedAdListener;
import app.ads.TitleListAdapter;
import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.helpers.AdHelper;

@SuppressLint("WrongConstant")
public class TitleLang_Activity extends AppCompatActivity {
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedAdSecondary;
    public NativeAd fbNativeAd;

    public RecyclerView titleList;
    /**
     * Seven rows, each holding a title at index 0 and a description at index 1, filled from string
     * resources in onCreate.
     */
    public String[][] titleDescPairs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_title_lang);


        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {

            // Four slots, so the layout must define ids for indexes 0 to 3; a missing name
            // resolves to 0 and setVisibility fails.
            ImageView imageViews[] = new ImageView[4];
            for (int i = 0; i < 4; i++) {
                imageViews[i] = findViewById(getResources().getIdentifier(AdHelper.concatStringInt("ad", i), "id", getPackageName()));
                imageViews[i].setVisibility(View.VISIBLE);
                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new QurekaLauncher().launch(TitleLang_Activity.this);
                    }
                });
            }
        }

        NativeAdLayout nativeLayout = findViewById(R.id.native_ad_container);
        RelativeLayout admobNativeViewSmall = findViewById(R.id.native_ADmobAds_Layout);

        AdLoader.Builder builder = new AdLoader.Builder(this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // TitleLangUnifiedAdListener receives the loaded native ad, and
        // TitleLangFacebookFallbackListener receives load events with the Audience Network
        // container.
        builder.forUnifiedNativeAd(new TitleLangUnifiedAdListener(this, admobNativeViewSmall))
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(false)
                                .build()).build())
                .withAdListener(new TitleLangFacebookFallbackListener(this, nativeLayout))
                .build().loadAd(new AdRequest.Builder().build());


        NativeAdLayout nativeBannerLayout = findViewById(R.id.native_banner_ad_container);
        RelativeLayout banner = findViewById(R.id.banner);
        RelativeLayout banner_250 = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // Same Audience Network native banner load as the other screens, with NativeBannerListener
        // given both slots.
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig()
                .withAdListener(new NativeBannerListener(this, banner, banner_250, fbNativeBannerAd, nativeBannerLayout)).build());


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleLang_Activity.this.onBackPressed();
            }
        });
        titleList = findViewById(R.id.rv_title);
        // A vertical list in normal order (reverseLayout false).
        titleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // Defaults to false, so a launch without the extra shows the underscored set; the
        // misspelled key must match Language_Activity.
        if (getIntent().getBooleanExtra("Langauage", false)) {
            titleDescPairs = new String[][]{
                    {getResources().getString(R.string.str_1), getResources().getString(R.string.desc_1)},
                    {getResources().getString(R.string.str_2), getResources().getString(R.string.desc_2)},
                    {getResources().getString(R.string.str_3), getResources().getString(R.string.desc_3)},
                    {getResources().getString(R.string.str_4), getResources().getString(R.string.desc_4)},
                    {getResources().getString(R.string.str_5), getResources().getString(R.string.desc_5)},
                    {getResources().getString(R.string.str_6), getResources().getString(R.string.desc_6)},
                    {getResources().getString(R.string.str_7), getResources().getString(R.string.desc_7)},
            };
        } else {
            titleDescPairs = new String[][]{
                    {getResources().getString(R.string.str_1_), getResources().getString(R.string.desc_1_)},
                    {getResources().getString(R.string.str_2_), getResources().getString(R.string.desc_2_)},
                    {getResources().getString(R.string.str_3_), getResources().getString(R.string.desc_3_)},
                    {getResources().getString(R.string.str_4_), getResources().getString(R.string.desc_4_)},
                    {getResources().getString(R.string.str_5_), getResources().getString(R.string.desc_5_)},
                    {getResources().getString(R.string.str_6_), getResources().getString(R.string.desc_6_)},
                    {getResources().getString(R.string.str_7_), getResources().getString(R.string.desc_7_)},
            };
        }
        // The adapter receives the pair array and this activity; what happens on an item tap is up
        // to TitleListAdapter.
        TitleListAdapter titleListAdapter = new TitleListAdapter(titleDescPairs, this);
        titleList.setAdapter(titleListAdapter);
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of delegating to super.
        finish();
    }
}
