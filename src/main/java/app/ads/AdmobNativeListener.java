/*
 * Renders a loaded AdMob unified native ad into a container owned by Description_Activity. When an
 * ad arrives, the listener swaps it into activity.unifiedAdPrimary and inflates the ad_unified
 * layout. It then wires the asset views through AdHelper and fills or hides each optional asset.
 * Finally it attaches the ad and replaces whatever the container showed before. The activity field
 * is the shared state: it holds the latest ad from this listener, so the next load can destroy it.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.Description_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;

import app.helpers.AdHelper;

public class AdmobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Description_Activity activity;
    public final RelativeLayout container;

    public AdmobNativeListener(Description_Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // Destroys the previously stored ad before its reference is overwritten; once replaced,
        // nothing here could release it.
        if (activity.unifiedAdPrimary != null) {
            activity.unifiedAdPrimary.destroy();
        }
        activity.unifiedAdPrimary = unifiedNativeAd;
        // Inflated with no parent; it is attached to the container only after every asset is
        // bound.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        TextView callToActionView = (TextView) AdHelper.bindMediaAndHeadline(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        AdHelper.bindCallToActionText(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
        TextView headlineView = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);
        // A null result from AdHelper.bindHeadline hides the body view; otherwise the body view is
        // made visible and given the ad's body text.
        if (AdHelper.bindHeadline(unifiedNativeAd, headlineView) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            TextView bodyView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
            bodyView.setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            callToActionView = (TextView) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
            callToActionView.setText(unifiedNativeAd.getCallToAction());
        }
        // A missing icon uses GONE rather than INVISIBLE, so the icon slot takes no layout space,
        // while the other missing assets keep their space.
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
        // The AdMob SDK expects asset views to be set before setNativeAd, so this comes after
        // every binding above.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first keeps a single ad view in the container even when several loads arrive.
        container.removeAllViews();
        container.addView(adView);
    }
}
