/*
 * Handles a Facebook native banner load for Getdata_Activity and falls back to a Google unified
 * native ad when Facebook reports an error. On success it shows bannerLayout, inflates
 * native_banner_ad_layout_c1 into nativeAdLayout and registers it for interaction. On error it
 * builds an AdLoader from the "admob_nativebannerid" id in Splash_Activity.memoryPrefs. The
 * loader's callback, the inner NativeBanner_UnifiedAd, fills ad_unified_banner and places it in
 * unifiedLayout. The fallback keeps its ad in the activity's shared unifiedBannerAd field and
 * destroys the previous one first.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.Getdata_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.helpers.AdHelper;

public class GetdataNativeBannerListener implements NativeAdListener {
    public final Getdata_Activity activity;
    /**
     * Outer wrapper, made visible by whichever path succeeds, Facebook or the fallback.
     */
    public final RelativeLayout bannerLayout;
    /**
     * Target for the fallback ad; it is handed to NativeBanner_UnifiedAd as its frameLayout.
     */
    public final RelativeLayout unifiedLayout;
    /**
     * The one ad this listener serves; onAdLoaded ignores callbacks carrying any other ad
     * instance.
     */
    public final NativeBannerAd bannerAd;
    public final NativeAdLayout nativeAdLayout;

    public GetdataNativeBannerListener(Getdata_Activity activity, RelativeLayout bannerLayout,
                                       RelativeLayout unifiedLayout, NativeBannerAd bannerAd, NativeAdLayout nativeAdLayout) {
        this.activity = activity;
        this.bannerLayout = bannerLayout;
        this.unifiedLayout = unifiedLayout;
        this.bannerAd = bannerAd;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (bannerAd != null && bannerAd == ad) {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerAd.unregisterView();

            // Attached with an explicit addView after inflation. Unlike the Facebook fallbacks in
            // the other listeners, the AdChoices container here is looked up inside adView itself.
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_ad_layout_c1, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            // Innermost first: bindBannerCallToAction's boolean chooses VISIBLE or INVISIBLE,
            // bindBannerText's result feeds setTextAndCollect, and that result becomes the
            // clickable list registered together with the icon view.
            bannerAd.registerViewForInteraction(adView, nativeAdIconView,
                    AdHelper.setTextAndCollect(sponsoredLabel,
                            AdHelper.bindBannerText(nativeAdCallToAction,
                                    AdHelper.bindBannerCallToAction(bannerAd, nativeAdCallToAction) ? View.VISIBLE : View.INVISIBLE,
                                    bannerAd, nativeAdTitle, nativeAdSocialContext),
                            nativeAdTitle, nativeAdCallToAction));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // setStartMuted(false) makes any video in the fallback ad start with sound. The loader's
        // own listener adds nothing to the base class, so a failed fallback leaves unifiedLayout
        // unchanged.
        AdLoader adLoader = new AdLoader.Builder(activity, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", "")).forUnifiedNativeAd(new GetdataNativeBannerListener.NativeBanner_UnifiedAd(unifiedLayout)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build()).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();
        // Each Facebook error builds and sends a fresh loader; the request itself goes through
        // AdHelper.
        AdHelper.loadAdRequest(adLoader);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }


    /**
     * A non-static inner class, so it can reach the outer activity and bannerLayout. frameLayout
     * is the unifiedLayout given by onError.
     */
    private class NativeBanner_UnifiedAd implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

        private final RelativeLayout frameLayout;

        NativeBanner_UnifiedAd(RelativeLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
            bannerLayout.setVisibility(View.VISIBLE);
            // Destroys the earlier fallback ad before the field is overwritten, so the activity
            // holds only the newest one.
            if (activity.unifiedBannerAd != null) {
                activity.unifiedBannerAd.destroy();
            }

            activity.unifiedBannerAd = nativeAd;
            // Inflated without a parent; it is attached to frameLayout only after every asset view
            // has been bound.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified_banner, null);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            // The helper receives the call-to-action view plus the icon, price and star ids. The
            // getter calls below return whatever views have been set on adView by this point.
            AdHelper.bindCallToActionButton(adView, adView.findViewById(R.id.ad_call_to_action), R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
            // A null result from bindHeadline hides the body. Otherwise the body is made visible
            // and filled with nativeAd.getBody().
            if (AdHelper.bindHeadline(nativeAd, (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser)) == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
            }
            // The blocks below follow one rule: a null asset hides its view, otherwise the view is
            // made visible and filled. Only the icon uses GONE, which collapses its space; the
            // others use INVISIBLE and keep theirs.
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                ((Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
            }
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
            // setNativeAd runs after all asset views are assigned so the SDK sees them. Clearing
            // frameLayout first leaves only this ad view in it.
            adView.setNativeAd(nativeAd);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

}
