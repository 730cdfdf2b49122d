/*
 * Shows a Facebook native banner ad in the back-screen layout and falls back to a Google unified
 * native ad when the Facebook ad reports an error. On a Facebook load, a banner layout is inflated
 * into adLayout, the AdChoices view is attached, text and call to action are filled through
 * AdHelper, and the views are registered for clicks. On an error, a Google AdLoader is built with
 * the ad unit id from Splash_Activity.memoryPrefs. Its loaded ad is kept in the activity's
 * admobBackupAd field, and its filled view replaces the contents of adContainer. Both success
 * paths set bannerContainer to VISIBLE.
 */
package app.ads3;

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
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppBack_Activity;

import app.helpers.AdHelper;

import java.util.List;

/**
 * onAdLoaded compares the delivered ad with bannerAd by reference. The listener must therefore be
 * built around the same NativeBannerAd object it is attached to, or every load callback returns
 * early.
 */
public class BackBannerAdListener implements NativeAdListener {
    public final Star_AppBack_Activity activity;
    /**
     * Set to VISIBLE by both the Facebook and the Google success path.
     */
    public final RelativeLayout bannerContainer;
    /**
     * Holds only the fallback Google ad view. It is cleared before each new view is added.
     */
    public final RelativeLayout adContainer;
    public final NativeBannerAd bannerAd;
    /**
     * Host for the Facebook banner: the inflated layout is added to it, and it is also passed to
     * AdOptionsView.
     */
    public final NativeAdLayout adLayout;

    public BackBannerAdListener(Star_AppBack_Activity activity, RelativeLayout bannerContainer, RelativeLayout adContainer, NativeBannerAd bannerAd, NativeAdLayout adLayout) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.bannerAd = bannerAd;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeBannerAd nativeBannerAd = this.bannerAd;
        // Callbacks for any ad other than bannerAd are ignored, as is the case where no ad was
        // supplied.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        this.bannerContainer.setVisibility(View.VISIBLE);

        NativeAdLayout nativeAdLayout = this.adLayout;

        // Detaches any views registered earlier for this ad, so the registerViewForInteraction
        // call at the end starts from a clean state.
        nativeBannerAd.unregisterView();

        //Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so inflate returns the LinearLayout itself and the cast holds. If
        // it were true, inflate would return the NativeAdLayout root and the cast would fail.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout_c1, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Add the AdChoices icon

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is tied to this ad and layout. Clearing the container first keeps a
        // single options view at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        boolean hasCTA = AdHelper.bindBannerCallToAction(bannerAd, nativeAdCallToAction);
        // If the call to action is missing, the mode is INVISIBLE rather than GONE, so its slot
        // keeps its space. The list AdHelper builds from these views is what
        // registerViewForInteraction makes clickable, and the icon MediaView is passed to it
        // separately.
        int ctaMode = !hasCTA ? View.INVISIBLE : View.VISIBLE;

        // Create a list of clickable views
        List<View> clickableViews = AdHelper.setTextAndCollect(sponsoredLabel,
                AdHelper.bindBannerText(nativeAdCallToAction, ctaMode, bannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        bannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Any Facebook error starts the Google fallback. The error value itself is not examined.
     */
    @Override
    public void onError(Ad ad, final AdError error) {
        // The unit id is read under the admob_nativebannerid key and defaults to an empty string
        // when the key is absent.
        AdLoader.Builder nativebanner_builder = new AdLoader.Builder(this.activity, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", "")).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {

                // The container is shown as soon as the fallback ad arrives, before its view is
                // built.
                bannerContainer.setVisibility(View.VISIBLE);

                // The previous fallback ad is destroyed before it is replaced, so the activity
                // holds only one Google banner ad at a time.
                if (activity.admobBackupAd != null) {
                    activity.admobBackupAd.destroy();
                }

                activity.admobBackupAd = unifiedNativeAd;
                // Inflated with a null parent, the view becomes part of the screen only when it is
                // added to adContainer at the end.
                final UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified_banner, null);

                // The headline and body must be registered on the UnifiedNativeAdView first,
                // because getBodyView and the other getters below read those registrations back.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));

                Button callToActionView = adView.findViewById(R.id.ad_call_to_action);

                AdHelper.bindCallToActionButton(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);


                // The view AdHelper returns is cast to TextView and used as the target for the
                // headline.
                TextView headlineView = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);
                // When bindHeadline returns null, the body view is hidden. Otherwise it is shown
                // and filled with the body text.
                if (AdHelper.bindHeadline(unifiedNativeAd, headlineView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView bodyView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
                    bodyView.setText(unifiedNativeAd.getBody());
                }


                // Each optional asset below follows the same rule. A null value hides its view
                // with INVISIBLE, keeping its space, except the icon, which uses GONE and
                // collapses. Otherwise the view is made VISIBLE and filled. For example, an ad
                // with a price but no store shows the price text and leaves the store slot blank.
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button button = (Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
                    button.setText(unifiedNativeAd.getCallToAction());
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

                // setNativeAd runs only after every asset view has been set and filled, so the SDK
                // sees the final view state.
                adView.setNativeAd(unifiedNativeAd);
                // Clearing first makes a later fallback ad replace the earlier view instead of
                // stacking beside it.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });

        // setStartMuted(false) makes video in the fallback ad start with sound on.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build())
                .build();
        nativebanner_builder.withNativeAdOptions(adOptions);
        // This listener adds no behaviour, so a failed fallback load leaves bannerContainer and
        // adContainer as they were.
        final AdLoader adLoader = nativebanner_builder.withAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // AdHelper sends the request, and a loaded ad arrives in onUnifiedNativeAdLoaded above.
        AdHelper.loadAdRequest(adLoader);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
