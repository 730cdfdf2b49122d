/*
 * Displays a Google unified native ad for Language_Activity inside the RelativeLayout supplied at
 * construction. On each load it destroys the previous ad in the activity's shared unifiedAdPrimary
 * field and stores the new one. It then inflates ad_unified and binds headline, body,
 * call-to-action, icon, price, store, stars and advertiser. Finally it swaps that view into the
 * layout.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.Language_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;

import app.helpers.AdHelper;

public class LanguageUnifiedAdHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Language_Activity activity;
    public final RelativeLayout layout;

    public LanguageUnifiedAdHandler(Language_Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Only the newest ad stays referenced; the earlier one is destroyed before the field is
        // replaced.
        if (activity.unifiedAdPrimary != null) activity.unifiedAdPrimary.destroy();
        activity.unifiedAdPrimary = nativeAd;
        // Inflated with no parent, so it is detached until it is added to the layout at the end.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);

        // AdHelper gets the media view and the headline, body and call-to-action ids. Its return
        // value, cast to TextView, serves as the call-to-action view for the following call.
        TextView callToActionView = (TextView) AdHelper.bindMediaAndHeadline(unifiedNativeAdView, unifiedNativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        // The icon, price and star ids are passed on, so that the getters used further down return
        // views set on this adView.
        AdHelper.bindCallToActionText(unifiedNativeAdView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);

        // When bindHeadline returns null the body is hidden; otherwise it is made visible and
        // given the ad's body text.
        if (AdHelper.bindHeadline(nativeAd, (TextView) AdHelper.bindStoreAndAdvertiser(unifiedNativeAdView, R.id.ad_store, R.id.ad_advertiser)) == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setBodyVisibility(unifiedNativeAdView, View.VISIBLE)).setText(nativeAd.getBody());
        }

        // For each asset from here on, a null value hides the view, and a non-null value makes it
        // visible and fills it.
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setCallToActionVisibility(unifiedNativeAdView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // The icon alone uses GONE, so its space collapses. Missing price, store, stars or
        // advertiser use INVISIBLE and keep their layout space.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            AdHelper.bindIconView(nativeAd, (ImageView) unifiedNativeAdView.getIconView(), unifiedNativeAdView, View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setPriceVisibility(unifiedNativeAdView, View.VISIBLE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setStoreVisibility(unifiedNativeAdView, View.VISIBLE)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindStarRating(nativeAd, (RatingBar) unifiedNativeAdView.getStarRatingView(), unifiedNativeAdView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindAdvertiser(nativeAd, (TextView) unifiedNativeAdView.getAdvertiserView(), unifiedNativeAdView, View.VISIBLE);
        }

        // Called only after every asset view has been assigned, so the SDK can see each one.
        unifiedNativeAdView.setNativeAd(nativeAd);

        // Clearing the layout first ensures that repeated loads leave exactly one ad view in it.
        this.layout.removeAllViews();
        this.layout.addView(unifiedNativeAdView);
    }

}
