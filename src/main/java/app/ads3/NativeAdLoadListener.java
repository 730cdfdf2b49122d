package app.ads3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Playgame_Activity;

import app.helpers.AdHelper;

import java.util.ArrayList;

/**
 * When the Google ad fails to load, this loads a Facebook native ad into adLayout. A successful
 * Google load only calls super.
 */
public class NativeAdLoadListener extends AdListener {

    public final Star_Playgame_Activity activity;
    public final NativeAdLayout adLayout;

    public NativeAdLoadListener(Star_Playgame_Activity activity, final NativeAdLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;

    }

    @Override
    public void onAdFailedToLoad(int i) {
        // Each failure builds a new NativeAd and stores it in activity.nativeAd, with an empty id
        // when "fb_nativeid" is missing. A callback from an earlier request then fails the
        // identity check in onAdLoaded and is dropped.
        activity.nativeAd = new NativeAd(activity, Splash_Activity.memoryPrefs.getString("fb_nativeid", ""));


        activity.nativeAd.loadAd(activity.nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that is currently held by the activity
                if (activity.nativeAd == null || activity.nativeAd != ad) {
                    return;
                }
                NativeAd nativeAd = activity.nativeAd;

                // Unregister last ad
                nativeAd.unregisterView();


                // Add the Ad view into the ad container.
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflate the Ad view.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ads_nativ_fb, adLayout, false);
                adLayout.addView(adView);

                // Add the AdOptionsView
                RelativeLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adLayout);
                // Clearing first keeps exactly one AdOptionsView across reloads, and index 0 puts
                // it before any other child.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // The helpers run from the inside out: title first, then body, then social context
                // with the call-to-action check. The button is INVISIBLE, so it keeps its space, when
                // there is no call to action.
                int visibility = !AdHelper.bindSocialContext(nativeAd, (TextView) AdHelper.bindBodyText(nativeAd, (TextView) AdHelper.bindAdvertiserName(nativeAd, nativeAdTitle, adView, R.id.native_ad_body), adView, R.id.native_ad_social_context)) ? View.INVISIBLE : View.VISIBLE;
                ArrayList<View> clickableViews = AdHelper.bindNativeAdViews(nativeAdCallToAction, visibility, nativeAd, sponsoredLabel, nativeAdTitle);

                // The call-to-action view is added after the helper's list, so it is clickable
                // along with whatever the helper returns.
                clickableViews.add(nativeAdCallToAction);
                // Registration comes last, once every view is bound and adView is attached. Media
                // and icon go in as separate arguments.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        }).build());

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

    }
}
