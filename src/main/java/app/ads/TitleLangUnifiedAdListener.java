package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.TitleLang_Activity;

import app.helpers.AdHelper;

/**
 * Shows each loaded AdMob unified native ad in adContainer and keeps it as the activity's primary
 * ad.
 */
public class TitleLangUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final RelativeLayout adContainer;
    public final TitleLang_Activity activity;
    public TitleLangUnifiedAdListener(TitleLang_Activity context, RelativeLayout adContainer) {
        this.activity = context;
        this.adContainer = adContainer;
        }
    // This listener is triggered when an ad is loaded
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Check if there's already loaded ad to destroy before assigning a new one
        if (activity.unifiedAdPrimary != null) {
            // Once the reference is overwritten below, nothing else holds the old ad, so it is
            // released here.
            activity.unifiedAdPrimary.destroy();
        }

        // Assign the newly loaded ad to the activity's primary ad reference
        activity.unifiedAdPrimary = unifiedNativeAd;

        // Inflate the unified ad view layout
        UnifiedNativeAdView unifiedAdView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);

        // Bind the necessary views
        AdHelper.bindCallToActionText(unifiedAdView,(TextView) AdHelper.bindMediaAndHeadline(unifiedAdView,unifiedAdView.findViewById(R.id.ad_media),R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action), R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);

        // Store and advertiser views are registered here. Every asset view has to be registered
        // before setNativeAd below.
        TextView adBodyTextView = (TextView) AdHelper.bindStoreAndAdvertiser(unifiedAdView,R.id.ad_store, R.id.ad_advertiser);

        // Check and set ad body
        if (AdHelper.bindHeadline(unifiedNativeAd, adBodyTextView) == null) {
            // The body's visibility follows bindHeadline's result, and INVISIBLE keeps its space
            // reserved.
            unifiedAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setBodyVisibility(unifiedAdView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
        }

        // Check and set call-to-action
        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setCallToActionVisibility(unifiedAdView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
        }

        // Check and set icon
        if (unifiedNativeAd.getIcon() == null) {
            // A missing icon uses GONE, unlike the other assets, so the layout collapses that
            // slot.
            unifiedAdView.getIconView().setVisibility(View.GONE);
        } else {
            AdHelper.bindIconView(unifiedNativeAd,(ImageView) unifiedAdView.getIconView(), unifiedAdView, View.VISIBLE);
        }

        // Check and set price
        if (unifiedNativeAd.getPrice() == null) {
            // Price, store, rating and advertiser may each be null. A missing one is hidden but
            // keeps its space.
            unifiedAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setPriceVisibility(unifiedAdView, View.VISIBLE)).setText(unifiedNativeAd.getPrice());
        }

        // Check and set store info
        if (unifiedNativeAd.getStore() == null) {
            unifiedAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setStoreVisibility(unifiedAdView, View.VISIBLE)).setText(unifiedNativeAd.getStore());
        }

        // Check and set star rating
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindStarRating(unifiedNativeAd,(RatingBar) unifiedAdView.getStarRatingView(), unifiedAdView, View.VISIBLE);
        }

        // Check and set advertiser
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindAdvertiser(unifiedNativeAd,(TextView) unifiedAdView.getAdvertiserView(), unifiedAdView, View.VISIBLE);
        }

        // Set the native ad for the view
        unifiedAdView.setNativeAd(unifiedNativeAd);

        // Remove any previous ads and add the newly loaded ad view to the container
        adContainer.removeAllViews();
        // Clearing first leaves only the newest ad view in the container.
        adContainer.addView(unifiedAdView);
    }
}
