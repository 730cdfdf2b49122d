/*
 * Shows an app update screen that loads the same pair of ads as the other Star screens, shows the
 * app name and a version label, and offers an update link and a back button. The AdMob native
 * loader and the Facebook native banner each take their unit id from Splash_Activity.memoryPrefs
 * and report to listener objects built with the matching containers. With "check_qureka_mode" on,
 * one promo image is shown and opens QurekaLauncher. The on-screen back button moves on to
 * Star_Setting_Activity through FullScreenAdLauncher, while the system back key returns to the
 * previous screen.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import app.ads2.FullScreenAdLauncher;
import app.ads3.AppUpdateAdListener;
import app.ads3.AppUpdateNativeBannerListener;
import app.ads3.AppUpdateUnifiedAdListener;
import app.helpers.AdHelper;

@SuppressLint({"WrongConstant"})
public class Star_AppUpdate_Activity extends AppCompatActivity {

    public NativeAd nativeAd;
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedAdSecondary;
    // Both text fields are filled once in onCreate and not changed afterward.
    public TextView versionNameText;
    public TextView appNameText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_updateee);

        NativeAdLayout nativeFbAdContainer = findViewById(R.id.native_ad_container);
        RelativeLayout adMobAdContainer = findViewById(R.id.native_ADmobAds_Layout);

        AdLoader.Builder admobLoader = new AdLoader.Builder(Star_AppUpdate_Activity.this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // The AdMob loader hands each loaded unified native ad to this listener, built with the
        // AdMob container.
        admobLoader.forUnifiedNativeAd(new AppUpdateUnifiedAdListener(this, adMobAdContainer));

        // Native video plays with sound from the start, because startMuted is false.
        admobLoader.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());

        // This listener gets the loader's lifecycle events and holds the Facebook native
        // container.
        AdLoader admobAdLoader = admobLoader.withAdListener(new AppUpdateAdListener(this, nativeFbAdContainer)).build();

        // Only starts the request; the ad views change later, when the listeners are called back.
        admobAdLoader.loadAd(new AdRequest.Builder().build());

        NativeAdLayout fbBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        RelativeLayout promoContainer = findViewById(R.id.banner);
        RelativeLayout admobBannerContainer = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(Star_AppUpdate_Activity.this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // The listener holds the banner ad and all three containers, so it can reach them when
        // Facebook reports back.
        NativeAdListener listener = new AppUpdateNativeBannerListener(this, promoContainer, admobBannerContainer, fbNativeBannerAd, fbBannerAdContainer);
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());

        // Case-insensitive check; an absent key gives the default, which never equals "on".
        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {
            // Unlike the other Star screens, only the single view ad0 is used, so it must exist in
            // thop_updateee.
            ImageView appOpenPopup = findViewById(R.id.ad0);
            appOpenPopup.setVisibility(View.VISIBLE);
            appOpenPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new QurekaLauncher().launch(Star_AppUpdate_Activity.this);
                }
            });
        }
        versionNameText = findViewById(R.id.versionName);
        appNameText = findViewById(R.id.appname);
        // The version label is a fixed string and is not read from the installed package.
        versionNameText.setText("Version Name : 1.0");
        // Produces "App Name : " followed by the app_name string resource.
        appNameText.setText(AdHelper.startBuilder("App Name : ").append(getString(R.string.app_name)).toString());

        // Unlike the system back key, this button opens Star_Setting_Activity through
        // FullScreenAdLauncher; all callbacks are empty, so this screen does nothing on any ad
        // event.
        findViewById(R.id.back).setOnClickListener(view -> new FullScreenAdLauncher().launchAfterAd(Star_AppUpdate_Activity.this, Star_Setting_Activity.class, new FullScreenAdLauncher.AdCallback() {
            @Override
            public void onImpression() {
            }
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdDismissed() {
            }
            @Override
            public void onAdFailed(int code) {
            }
            @Override
            public void onAdsLoaded() {
            }
            @Override
            public void onNoAdAvailable() {
            }

        }));

        findViewById(R.id.update).setOnClickListener(view -> {
            try {
                // The market URI is built from getPackageName, so it always points at the
                // installed package's store page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app handles the market scheme; the user gets a long
                // toast instead of a crash.
                Toast.makeText(Star_AppUpdate_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        });

    }

}
