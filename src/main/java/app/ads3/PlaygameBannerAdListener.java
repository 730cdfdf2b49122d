/*
 * Shows a Facebook native banner on the play-game screen and switches to AdMob when it fails.
 * onAdLoaded checks that the callback is for nativeBannerAd, then inflates
 * native_banner_ad_layout_c1 into nativeAdLayout, adds the ad-choices view and registers the
 * clickable views. onError builds an AdLoader whose callback replaces and destroys the ad held in
 * the activity's unifiedAdSecondary, then starts the load with a default AdRequest. The two paths
 * render into different containers, and each reveals bannerContainer only once its own ad is in
 * hand.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Playgame_Activity;

import app.helpers.AdHelper;

/**
 * Renders a Facebook native banner into nativeAdLayout. On error it falls back to an AdMob unified
 * native ad with the id "admob_nativebannerid", shown in adContainer.
 */
public class PlaygameBannerAdListener implements NativeAdListener {

    /**
     * Context for inflation and for AdOptionsView, and owner of unifiedAdSecondary, which persists
     * across fallback loads.
     */
    public final Star_Playgame_Activity activity;
    /**
     * This class only ever sets bannerContainer VISIBLE and never hides it; adContainer receives
     * the fallback view and is emptied before each add.
     */
    public final RelativeLayout bannerContainer, adContainer;
    /**
     * Compared by reference in onAdLoaded, so a callback carrying any other Ad instance renders
     * nothing.
     */
    public final NativeBannerAd nativeBannerAd;
    /**
     * Receives the inflated banner view and anchors the AdOptionsView.
     */
    public final NativeAdLayout nativeAdLayout;

    /**
     * Only stores references; nothing loads or renders until the SDK calls back.
     */
    public PlaygameBannerAdListener(Star_Playgame_Activity activity, RelativeLayout bannerContainer, RelativeLayout adContainer, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {

        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.nativeBannerAd = nativeBannerAd;
        this.nativeAdLayout = nativeAdLayout;
    }

    /**
     * Media download completion starts nothing; rendering happens in onAdLoaded.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets.
    }

    /**
     * adError is never inspected, so every kind of Facebook failure triggers the same AdMob
     * fallback, and each call builds a fresh AdLoader.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

        // Fall back to an AdMob native banner
        AdLoader.Builder builder = new AdLoader.Builder(activity, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));

        // The callback is registered before build(), so every fallback ad the loader delivers
        // passes through it.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // OnUnifiedNativeAdLoadedListener implementation.
                bannerContainer.setVisibility(View.VISIBLE);
                // The previous fallback ad is destroyed before it is replaced, so
                // activity.unifiedAdSecondary holds at most one live UnifiedNativeAd.
                if (activity.unifiedAdSecondary != null) {
                    activity. unifiedAdSecondary.destroy();
                }
                // Stored before rendering starts, so the field already points at the new ad while
                // its view is being built.
                activity.unifiedAdSecondary = unifiedNativeAd;

                // The layout is inflated with no parent, so its root layout_ attributes are
                // ignored. It gets adContainer's default params when added.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified_banner, null);

                // getBodyView() and the other getters below return the views registered on adView,
                // so these set calls must come before them.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));

                // Found by id and handed to the helper along with the icon, price and stars ids;
                // ad_unified_banner must define it as a Button, or this line throws
                // ClassCastException.
                Button nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);
                AdHelper.bindCallToActionButton(adView, nativeAdCallToAction, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);


                // The body's visibility follows the helper's return value, not getBody(). A null
                // result hides the body and leaves its space empty.
                if (AdHelper.bindHeadline(unifiedNativeAd, (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView textView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
                    textView.setText(unifiedNativeAd.getBody());
                }

                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);

                } else {
                    // This cast on the helper's result also relies on the call-to-action being a
                    // Button.
                    Button button = (Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
                    button.setText(unifiedNativeAd.getCallToAction());
                }

                // The icon uses GONE so its space collapses. The other missing assets use
                // INVISIBLE, so the layout keeps their space and does not shift.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    AdHelper.bindIconView(unifiedNativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);

                }

                // Price, store, rating and advertiser all follow one pattern: a null asset hides
                // its view, otherwise the view is made VISIBLE and filled.
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {

                    TextView textView = (TextView) AdHelper.setPriceVisibility(adView, View.VISIBLE);
                    textView.setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {

                    TextView textView = (TextView) AdHelper.setStoreVisibility(adView, View.VISIBLE);
                    textView.setText(unifiedNativeAd.getStore());
                }

                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {

                    // Rating, like icon and advertiser, is bound through AdHelper with the target
                    // visibility instead of a direct setText.
                    AdHelper.bindStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {

                    AdHelper.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
                }

                // setNativeAd runs after every asset view is set. The old view is then removed so
                // adContainer holds only this ad.
                adView.setNativeAd(unifiedNativeAd);
                adContainer.removeAllViews();

                adContainer.addView(adView);


            }

        });

        // The fallback ad's video starts with sound.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        // Attached to the builder before build(), so the loader is created with these options.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // onAdLoaded only defers to the superclass; the ad itself is rendered by the unified-ad
        // callback above.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            // If the fallback also fails, nothing is added and bannerContainer keeps its current
            // visibility.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }


        }).build();

        // A default AdRequest with no extras starts the load; unlike the other fallback paths, it
        // is not routed through AdHelper.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only show the ad that this listener was created for
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // The banner container is shown only after the loaded ad matches this listener's own
        // nativeBannerAd.
        bannerContainer.setVisibility(View.VISIBLE);
        // Local alias of the field, used for inflation, for adding the view and for the options
        // view.
        NativeAdLayout adLayout = PlaygameBannerAdListener.this.nativeAdLayout;

        // The ad is unregistered from earlier views before new ones are registered.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout_c1, adLayout, false);
        // attachToRoot was false, so the view is added here explicitly and keeps the layout params
        // taken from adLayout.
        adLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Built for nativeBannerAd and adLayout, the same pair whose views are registered at the
        // end of this method.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 places the options view before any other child.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        // Passed separately as the icon view in registerViewForInteraction rather than in the
        // clickable list.
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        // These views feed one nested call. The call-to-action check sets the button's visibility,
        // then the banner views are bound, then the clickable list is collected.
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the texts and register the clickable views
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                AdHelper.setTextAndCollect(sponsoredLabel, AdHelper.bindBannerText(nativeAdCallToAction, !AdHelper.bindBannerCallToAction(nativeBannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE, nativeBannerAd, nativeAdTitle, nativeAdSocialContext), nativeAdTitle, nativeAdCallToAction));
    }

    /**
     * Clicks and impressions need no app-side handling here; both callbacks are empty.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked.
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
