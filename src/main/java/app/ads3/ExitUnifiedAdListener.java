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

/**
 * Renders an AdMob unified native ad, with a media view, into the exit screen's adContainer,
 * replacing any earlier one.
 */
public class ExitUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Star_AppExit_Activity activity;
    public final RelativeLayout adContainer;

    public ExitUnifiedAdListener(Star_AppExit_Activity activity, RelativeLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        // Keeps one live AdMob ad on the activity. The previous one is destroyed before the
        // reference is replaced.
        if (this.activity.admobAd != null) {
            this.activity.admobAd.destroy();
        }
        this.activity.admobAd = unifiedNativeAd;
        // Inflated with no parent; layout params are applied when it is added to adContainer.
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ad_unified, null);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The returned view is cast to TextView, so R.id.ad_call_to_action must be a TextView in
        // R.layout.ad_unified.
        TextView callToActionView = (TextView) AdHelper.bindMediaAndHeadline(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);

        AdHelper.bindCallToActionText(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);

        TextView storeView = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);

        TextView bodyView;
        // A null result from bindHeadline hides the body. Otherwise the body is shown (0 is
        // View.VISIBLE) and given the body text.
        if (AdHelper.bindHeadline(unifiedNativeAd, storeView) == null) {
            View bodyView2 = adView.getBodyView();
            bodyView2.setVisibility(View.INVISIBLE);
        } else {
            bodyView = (TextView) AdHelper.setBodyVisibility(adView, 0);
            bodyView.setText(unifiedNativeAd.getBody());
        }


        Object callToAction = unifiedNativeAd.getCallToAction();
        if (callToAction == null) {
            View callToActionView2 = adView.getCallToActionView();
            // Missing assets are hidden with INVISIBLE so the layout keeps its positions; only the
            // icon below uses GONE.
            callToActionView2.setVisibility(View.INVISIBLE);
        } else {
            TextView callToActionText = (TextView) AdHelper.setCallToActionVisibility(adView, 0);
            callToActionText.setText(unifiedNativeAd.getCallToAction());
        }

        Object icon = unifiedNativeAd.getIcon();
        if (icon == null) {
            View iconView = adView.getIconView();
            iconView.setVisibility(View.GONE);
        } else {
            AdHelper.bindIconView(unifiedNativeAd, (ImageView) adView.getIconView(), adView, 0);
        }

        Object price = unifiedNativeAd.getPrice();
        if (price == null) {
            View priceView2 = adView.getPriceView();
            priceView2.setVisibility(View.INVISIBLE);
        } else {
            TextView priceView3 = (TextView) AdHelper.setPriceVisibility(adView, 0);
            priceView3.setText(unifiedNativeAd.getPrice());
        }

        Object store = unifiedNativeAd.getStore();
        if (store == null) {
            View storeView2 = adView.getStoreView();
            storeView2.setVisibility(View.INVISIBLE);
        } else {
            TextView storeView3 = (TextView) AdHelper.setStoreVisibility(adView, 0);
            storeView3.setText(unifiedNativeAd.getStore());
        }

        Object starRating = unifiedNativeAd.getStarRating();
        if (starRating == null) {
            View starRatingView = adView.getStarRatingView();
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
        }

        Object advertiser = unifiedNativeAd.getAdvertiser();
        if (advertiser == null) {
            View advertiserView = adView.getAdvertiserView();
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
        }

        // Must follow all asset bindings so the SDK tracks the registered views.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first leaves exactly one ad view in adContainer.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adView);
    }
}
