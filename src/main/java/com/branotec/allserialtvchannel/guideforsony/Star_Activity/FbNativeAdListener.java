/*
 * Renders a Facebook native ad into the layout held by a FallbackAdListener, reaching the activity
 * and the layout only through that listener. onAdLoaded inflates the ad view and places an
 * AdOptionsView in the choices container. It then binds the texts through AdHelper and registers
 * the views so the SDK handles taps. The error, click, impression and media callbacks do nothing.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.branotec.allserialtvchannel.guideforsony.R;

import app.helpers.AdHelper;

import java.util.ArrayList;

public class FbNativeAdListener implements NativeAdListener {

    public FbNativeAdListener ( FallbackAdListener outer ){
        // The outer listener gives access to both the activity, whose fbNativeAd field is read on
        // each load, and the target layout.
        fallbackListener = outer;
    }
    public final FallbackAdListener fallbackListener;



    @Override
    public void onAdLoaded(Ad ad) {
        if (fallbackListener.activity.fbNativeAd == null || fallbackListener.activity.fbNativeAd != ad) {
            // Only the ad currently held by the activity is shown
            return;
        }
        // Clears any earlier view registration on this ad before the new view is registered at the
        // end of this method.
        fallbackListener.activity.fbNativeAd.unregisterView();
        // Inflated with attachToRoot false, so the container's layout params are applied but the
        // view is only attached by the explicit addView below.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(fallbackListener.activity).inflate(R.layout.ads_nativ_fb, fallbackListener.layout, false);
        // adView is added before the lookup below so that activity.findViewById can reach an
        // ad_choices_container inside the inflated layout.
        fallbackListener.layout.addView(adView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = fallbackListener.activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fallbackListener.activity, fallbackListener.activity.fbNativeAd, fallbackListener.layout);
        // Clearing first keeps the container to a single AdOptionsView, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Nested AdHelper calls: the inner call's result, cast to TextView, is the view the outer
        // call binds, and the outer result is used as the social-context view.
        TextView nativeAdSocialContext = (TextView)AdHelper.bindBodyText(fallbackListener.activity.fbNativeAd,
                (TextView)AdHelper.bindAdvertiserName(fallbackListener.activity.fbNativeAd, nativeAdTitle, adView, R.id.native_ad_body), adView,
                R.id.native_ad_social_context);
			// The social-context result picks the visibility passed on: VISIBLE when
			// bindSocialContext returns true, otherwise INVISIBLE.
			int visibility = !AdHelper.bindSocialContext(fallbackListener.activity.fbNativeAd, nativeAdSocialContext) ? View.INVISIBLE : View.VISIBLE;
        ArrayList<View> clickableViews = AdHelper.bindNativeAdViews(nativeAdCallToAction, visibility, fallbackListener.activity.fbNativeAd, sponsoredLabel, nativeAdTitle);
            // Appended after AdHelper returns, so the call-to-action view is always in the
            // clickable list, whatever bindNativeAdViews put there.
            clickableViews.add(nativeAdCallToAction);

            // Registers adView with the media view, the icon view and the clickable list, so the
            // Facebook SDK handles impressions and taps for this ad.
            fallbackListener.activity.fbNativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, nativeAdIcon, clickableViews);


    }

    @Override
    public void onError(Ad ad, AdError adError) {


        // Native ad failed to load.
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad media downloaded
    }
}
