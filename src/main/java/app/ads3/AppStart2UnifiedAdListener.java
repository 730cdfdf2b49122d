/*
 * Shows each AdMob unified native ad delivered to the start 2-1 screen. The callback destroys the
 * ad held in the activity's admobAd field, stores the new ad there and inflates ad_unified. It
 * wires the asset views through AdHelper, fills or hides each asset, then attaches the ad and
 * swaps the view into adContainer. Because admobAd is shared with the activity, only the most
 * recently delivered ad is kept alive.
 */
package app.ads3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart2_1_Activity;

import app.helpers.AdHelper;

/** Renders an AdMob unified native ad into the start 2-1 screen's adContainer, destroying the one it replaces. */
public class AppStart2UnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Owns the admobAd field and serves as the Context for inflation.
     */
    public final Star_AppStart2_1_Activity activity;
    /**
     * Holds at most one ad view, because it is cleared before every add.
     */
    public final RelativeLayout adContainer;

    public AppStart2UnifiedAdListener(Star_AppStart2_1_Activity activity, RelativeLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Null on the first delivery; after that, the ad currently on screen is destroyed before
        // its replacement is stored.
        if (activity.admobAd != null) {
            activity.admobAd.destroy();
        }
        activity.admobAd = unifiedNativeAd;
        // Inflated without a parent; the view is attached to adContainer only after every asset
        // has been bound.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // These AdHelper calls take the view IDs of the asset slots, and each returns the view the
        // next step uses, cast to the type needed here.
        TextView callToActionView = (TextView) AdHelper.bindMediaAndHeadline(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        AdHelper.bindCallToActionText(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
        TextView headlineView = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);
        // A null result from bindHeadline hides the body; otherwise the body is made visible and
        // given the ad's body text.
        if (AdHelper.bindHeadline(unifiedNativeAd, headlineView) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            TextView bodyView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
            bodyView.setText(unifiedNativeAd.getBody());
        }
        // Each optional asset follows the same rule: a null value hides its view as INVISIBLE, so
        // the slot keeps its space.
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            TextView ctaView = (TextView) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
            ctaView.setText(unifiedNativeAd.getCallToAction());
        }
        // A missing icon uses GONE, unlike the other assets, so the layout closes up the icon's
        // space.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdHelper.bindIconView(unifiedNativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            TextView priceView = (TextView) AdHelper.setPriceVisibility(adView, View.VISIBLE);
            priceView.setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            TextView storeView = (TextView) AdHelper.setStoreVisibility(adView, View.VISIBLE);
            storeView.setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        // Called only after every asset view has been set, so the ad is linked to a fully
        // populated view.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first leaves adContainer with exactly this one ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
