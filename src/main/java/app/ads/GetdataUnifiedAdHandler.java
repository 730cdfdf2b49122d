/*
 * Renders a Google unified native ad for Getdata_Activity into the RelativeLayout given at
 * construction. Each load destroys the ad held in the activity's shared unifiedAdPrimary field and
 * stores the new one there. It then inflates ad_unified, binds each asset through AdHelper or
 * directly, and replaces the layout's contents with the filled view.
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
import com.branotec.allserialtvchannel.guideforsony.Getdata_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;

import app.helpers.AdHelper;

public class GetdataUnifiedAdHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Getdata_Activity activity;
    public final RelativeLayout layout;

    public GetdataUnifiedAdHandler(Getdata_Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Destroying the old ad before overwriting the field keeps at most one live primary ad
        // referenced by the activity.
        if (activity.unifiedAdPrimary != null) activity.unifiedAdPrimary.destroy();
        activity.unifiedAdPrimary = nativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
        // Passes the media view and the headline, body and call-to-action ids to AdHelper. Its
        // result is cast to TextView and reused as the call-to-action view in the next call.
        TextView callToActionView = (TextView) AdHelper.bindMediaAndHeadline(adView, adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        AdHelper.bindCallToActionText(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
        // A null result from bindHeadline hides the body; otherwise the ad's body text is shown.
        if (AdHelper.bindHeadline(nativeAd, (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        // The call-to-action is cast to TextView here, while the banner fallback casts it to
        // Button. The cast has to match the view type in the inflated layout.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // GONE collapses the icon's space when the ad has none. The other missing assets use
        // INVISIBLE, so their slots keep their size.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdHelper.bindIconView(nativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setPriceVisibility(adView, View.VISIBLE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdHelper.setStoreVisibility(adView, View.VISIBLE)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdHelper.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        // setNativeAd follows the asset binding. Clearing the layout before adding the view means
        // repeated loads never stack views.
        adView.setNativeAd(nativeAd);
        layout.removeAllViews();
        layout.addView(adView);
    }

}
