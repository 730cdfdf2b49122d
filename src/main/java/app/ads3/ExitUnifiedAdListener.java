/*
 * Fills a Google unified native ad into the exit screen's adContainer. Each newly loaded ad
 * destroys the one held in the activity's admobAd field and takes its place. The ad_unified layout
 * is then inflated, and its media, headline, body and call-to-action views are wired through
 * AdHelper. Each optional asset is shown or hidden according to whether the ad supplies it, and
 * the finished view replaces whatever adContainer held.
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
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;

import app.helpers.AdHelper;

public class ExitUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Star_AppExit_Activity activity;
    public final RelativeLayout adContainer;

    public ExitUnifiedAdListener(Star_AppExit_Activity activity, RelativeLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        // Destroying the previous ad before replacing it keeps only one loaded ad referenced by
        // the activity.
        if (this.activity.admobAd != null) {
            this.activity.admobAd.destroy();
        }
        this.activity.admobAd = unifiedNativeAd;
        // Inflated without a parent, the view is attached only by the addView call at the end.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ad_unified, null);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The helper's result is cast to TextView and treated as the call-to-action view.
        TextView callToActionView = (TextView) AdHelper.bindMediaAndHeadline(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);

        AdHelper.bindCallToActionText(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);

        // The returned view is cast to TextView and receives the headline.
        TextView headlineView = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);
        // A null result from bindHeadline hides the body. Otherwise the body is shown and given
        // the body text.
        if (AdHelper.bindHeadline(unifiedNativeAd, headlineView) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            TextView bodyView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
            bodyView.setText(unifiedNativeAd.getBody());
        }


        // A null asset hides its view with INVISIBLE, keeping its space, while the icon uses GONE
        // and collapses. Otherwise the view is made VISIBLE and filled. For example, an ad with an
        // icon and price but no store shows the icon and price and blanks the store slot.
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            TextView callToActionText = (TextView) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
            callToActionText.setText(unifiedNativeAd.getCallToAction());
        }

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

        // The ad is attached after every asset view is set, so the SDK sees the final state.
        adView.setNativeAd(unifiedNativeAd);
        // Emptying the container means a new ad replaces the old view rather than sitting beside
        // it.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }
}
