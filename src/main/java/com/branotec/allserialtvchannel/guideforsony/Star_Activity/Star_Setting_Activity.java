/*
 * Runs the settings screen. It loads the same AdMob native ad and Facebook native banner pair as
 * the other Star screens, may reveal ten promo images, and wires five cards to share, privacy
 * policy, rate, update and more apps actions. Ad unit ids and the promo flag come from
 * Splash_Activity.memoryPrefs, and the ad results arrive later through the listener objects built
 * here. Only the update card goes through InterstitialLauncher; the other cards start their
 * intents directly.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import app.ads2.InterstitialLauncher;
import app.ads3.SettingBannerAdListener;
import app.ads3.SettingFbAdListener;
import app.ads3.SettingUnifiedAdListener;
import app.helpers.AdHelper;

@SuppressLint({"WrongConstant"})
public class Star_Setting_Activity extends AppCompatActivity {

    public NativeAd nativeAd;
    public UnifiedNativeAd unifiedAdPrimary;
    public UnifiedNativeAd unifiedAdSecondary;
    // Each card field is assigned from thop_setting in onCreate and drives one click action.
    public CardView policyCard;
    public CardView rateCard;
    public CardView shareCard;
    public CardView moreAppsCard;
    public CardView updateCard;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_setting);


        NativeAdLayout nativeFbAdContainer = findViewById(R.id.native_ad_container);
        RelativeLayout adMobAdContainer = findViewById(R.id.native_ADmobAds_Layout);

        // The unit id comes from memoryPrefs, with an empty default when the key is absent.
        AdLoader.Builder admobLoader = new AdLoader.Builder(Star_Setting_Activity.this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        // The AdMob loader hands each loaded unified native ad to this listener, built with the
        // AdMob container.
        admobLoader.forUnifiedNativeAd(new SettingUnifiedAdListener(this, adMobAdContainer));

        // Native video starts with sound, because startMuted is false.
        admobLoader.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());

        // Receives the loader's lifecycle events and holds the Facebook native container.
        AdLoader admobAdLoader = admobLoader.withAdListener(new SettingFbAdListener(this, nativeFbAdContainer)).build();

        // Starts the request only; the ad views are filled later by the listeners.
        admobAdLoader.loadAd(new AdRequest.Builder().build());

        NativeAdLayout fbBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        RelativeLayout promoContainer = findViewById(R.id.banner);
        RelativeLayout admobBannerContainer = findViewById(R.id.banner_250);

        NativeBannerAd fbNativeBannerAd = new NativeBannerAd(Star_Setting_Activity.this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // Holds the banner ad and all three containers so it can reach them when Facebook reports
        // back.
        NativeAdListener listener = new SettingBannerAdListener(this, promoContainer, admobBannerContainer, fbNativeBannerAd, fbBannerAdContainer);
        fbNativeBannerAd.loadAd(fbNativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());

        // Case-insensitive; an absent key gives the default, which never equals "on".
        if (Splash_Activity.memoryPrefs.getString("check_qureka_mode", "").equalsIgnoreCase("on")) {
            // Ten slots, so thop_setting must define a view for each of the ten id names built
            // below.
            ImageView[] adImageViews = new ImageView[10];
            for (int i = 0; i < adImageViews.length; i++) {
                // getIdentifier returns 0 for an unknown name, and then the lookup finds no view,
                // so each generated id name must exist in the layout.
                int resId = getResources().getIdentifier(AdHelper.concatStringInt("ad", i), "id", getPackageName());
                adImageViews[i] = findViewById(resId);
                adImageViews[i].setVisibility(View.VISIBLE);
                adImageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every promo image opens the same QurekaLauncher action.
                        new QurekaLauncher().launch(Star_Setting_Activity.this);
                    }
                });
            }
        }

        // These lookups must succeed, because each card gets a click listener right after.
        shareCard = findViewById(R.id.share);
        policyCard = findViewById(R.id.policy);
        rateCard = findViewById(R.id.rate);
        updateCard = findViewById(R.id.update_txt);
        moreAppsCard = findViewById(R.id.moreads);

        // The on-screen back button uses the same path as the system back key.
        findViewById(R.id.back).setOnClickListener(view -> Star_Setting_Activity.this.onBackPressed());

        shareCard.setOnClickListener(view -> {
            // A plain-text send intent carrying the app name as subject and the store page URL as
            // text.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The store URL is built from getPackageName, so the shared link always matches the
            // installed package.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, AdHelper.startBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
            // Wrapping the intent in a chooser makes the system ask for a target app on each
            // share.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        });

        // Opens the privacy screen directly, with no ad step.
        policyCard.setOnClickListener(view -> startActivity(new Intent(Star_Setting_Activity.this, Star_AppPrivacy_Policy_Activity.class)));

        // Opens the store page through the market scheme for the current package.
        rateCard.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdHelper.startBuilder("market://details?id=").append(getPackageName()).toString()))));

        // The only card routed through InterstitialLauncher; its callbacks are empty, so reaching
        // Star_AppUpdate_Activity on a missing ad or an error rests with the launcher.
        updateCard.setOnClickListener(view -> new InterstitialLauncher().launchActivityWithAd(Star_Setting_Activity.this, Star_AppUpdate_Activity.class, new InterstitialLauncher.AdListener() {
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

        // The moreapps string resource is parsed as the URI, so its value decides which app
        // handles the view intent.
        moreAppsCard.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreapps)))));

    }

}
