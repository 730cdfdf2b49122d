/*
 * Reacts to the outcome of Language_Activity's Facebook native banner and renders either that
 * banner or an AdMob replacement. onAdLoaded inflates the banner layout into adLayout, adds an
 * options view and registers the clickable views through AdHelper. onError builds an AdLoader
 * whose unified listener builds a new unified-ad view on each delivery and swaps it into
 * unifiedContainer. Both paths make bannerContainer visible, and the AdMob path keeps each
 * delivered ad in the activity's unifiedAdSecondary field, destroying the ad held there when it
 * replaces it.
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
import com.branotec.allserialtvchannel.guideforsony.Language_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.helpers.AdHelper;

/**
 * Backs the Facebook native banner on Language_Activity. A failed load falls back to an AdMob
 * unified native ad in unifiedContainer, and a successful load fills adLayout.
 */
public class LanguageNativeBannerListener implements NativeAdListener {

    /**
     * The one banner this listener serves; onAdLoaded matches incoming ads against it by
     * reference, not by content.
     */
    public final NativeBannerAd nativeBannerAd;
    /**
     * Holds only the AdMob fallback view, because it is emptied before each fallback view is
     * added.
     */
    public final RelativeLayout unifiedContainer;
    /**
     * Parent of the inflated Facebook banner, and also the layout passed to AdOptionsView.
     */
    public final NativeAdLayout adLayout;
    /**
     * Set VISIBLE by both the banner path and the fallback path; this class never hides it.
     */
    public final RelativeLayout bannerContainer;
    /**
     * Inflation context and owner of the unifiedAdSecondary field that the fallback reads and
     * replaces.
     */
    public final Language_Activity activity;

    /**
     * Only keeps references; nothing is loaded or shown until the Facebook SDK calls one of the
     * callbacks below.
     */
    public LanguageNativeBannerListener(Language_Activity context, RelativeLayout bannerContainer, RelativeLayout unifiedContainer, NativeBannerAd nativeBannerAd, NativeAdLayout adLayout) {
        this.activity = context;
        this.bannerContainer = bannerContainer;
        this.unifiedContainer = unifiedContainer;
        this.nativeBannerAd = nativeBannerAd;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Neither the failed ad nor the error details are checked, so any Facebook error starts one
     * AdMob request.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

        // Create an AdLoader and set listeners for Unified Native Ad
        AdLoader.Builder builder = new AdLoader.Builder(activity, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));

        // Runs only when the Facebook banner fails. The AdMob unit id is read from the
        // "admob_nativebannerid" preference that RemoteConfigListener stores.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // May run again if the loader delivers again; each call builds the view anew from the
            // delivered ad.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the container for the ad
                bannerContainer.setVisibility(View.VISIBLE);

                // Clean up the previous ad (if any)
                if (activity.unifiedAdSecondary != null) {
                    // The old secondary ad is destroyed before its reference is overwritten,
                    // because nothing else holds it afterwards to release it.
                    activity.unifiedAdSecondary.destroy();
                }

                // Assign the newly loaded ad
                activity.unifiedAdSecondary = unifiedNativeAd;

                // Inflate the unified ad view layout
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
                        .inflate(R.layout.ad_unified_banner, null);

                // Each asset view is registered on the ad view before setNativeAd below, so the
                // SDK tracks the final views.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));

                // The call-to-action view and the icon, price and star ids go to AdHelper. The
                // getIconView, getPriceView, getStarRatingView and getCallToActionView calls below
                // read whatever this helper call and the next one leave registered on adView.
                AdHelper.bindCallToActionButton(adView,adView.findViewById(R.id.ad_call_to_action), R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);

                // The view returned here is cast to TextView, and it is the one handed to
                // bindHeadline in the check below.
                TextView adBodyTextView = (TextView) AdHelper.bindStoreAndAdvertiser(adView,R.id.ad_store, R.id.ad_advertiser);

                // Missing text assets are set INVISIBLE so the layout keeps its spacing. The
                // body's visibility follows bindHeadline's result, not getBody.
                if (AdHelper.bindHeadline(unifiedNativeAd, adBodyTextView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
                }

                // The remaining assets share one pattern: a null asset hides its view, otherwise
                // the view is made VISIBLE through an AdHelper call and then filled with the
                // asset.
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
                }

                // A missing icon uses GONE instead of INVISIBLE, so the icon gives up its space
                // while absent text assets keep theirs.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    AdHelper.bindIconView(unifiedNativeAd,(ImageView) adView.getIconView(), adView, View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdHelper.setPriceVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdHelper.setStoreVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getStore());
                }

                // getStarRating returns a boxed value, so a null rating is caught here before it
                // reaches the RatingBar.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    AdHelper.bindStarRating(unifiedNativeAd,(RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    AdHelper.bindAdvertiser(unifiedNativeAd,(TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
                }

                // setNativeAd comes after every asset view is registered and filled.
                adView.setNativeAd(unifiedNativeAd);

                // Add the unified ad view to the unified container
                unifiedContainer.removeAllViews();
                // Clearing the container just before means repeated loads leave only the newest ad
                // view in it.
                unifiedContainer.addView(adView);
            }
        });

        // Video assets start with sound on.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());

        // This AdListener only forwards onAdLoaded to its superclass; all rendering happens in the
        // unified listener.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            // A failed AdMob load does nothing, so no ad view is added and bannerContainer is left
            // as it was.
            @Override
            public void onAdFailedToLoad(int i) {
            }
        }).build();

        // The loaded ad arrives through the unified listener above, which builds and shows the
        // view.
        AdHelper.loadAdRequest(adLoader);
    }

    /**
     * Called by the Facebook SDK when a load completes; it runs the full inflate-and-register
     * sequence on every matching call.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        // Callbacks for any other ad, or calls with no banner given, are ignored.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        // Adjust the bannerContainer visibility
        bannerContainer.setVisibility(View.VISIBLE);

        // Inflate the banner ad view into the ad layout
        nativeBannerAd.unregisterView();
        // unregisterView above drops earlier view bindings first. The view is inflated with
        // attachToRoot false, so it takes adLayout's layout params, and is then added explicitly.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.native_banner_ad_layout_c1, adLayout, false);
        adLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Clearing first and inserting at index 0 leaves exactly one options view in the
        // container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Asset views are looked up inside the newly inflated adView, so they belong to this
        // load's layout and not to any earlier one.
        TextView titleView = adView.findViewById(R.id.native_ad_title);
        TextView socialContextView = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView iconView = adView.findViewById(R.id.native_icon_view);
        // In the call below, the call-to-action is bound first and its result picks VISIBLE or
        // INVISIBLE for the button. The texts are bound next, then the clickable views are
        // collected and registered with iconView as the icon.
        TextView callToActionView = adView.findViewById(R.id.native_ad_call_to_action);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adView, iconView,
                AdHelper.setTextAndCollect(sponsoredLabel,
                        AdHelper.bindBannerText(callToActionView,
                                !AdHelper.bindBannerCallToAction(nativeBannerAd, callToActionView) ? View.INVISIBLE : View.VISIBLE,
                                nativeBannerAd, titleView, socialContextView),
                        titleView, callToActionView));
    }

    /**
     * Clicks, impressions and media downloads are not acted on by this listener.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
