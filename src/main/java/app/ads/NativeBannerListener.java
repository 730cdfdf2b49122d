/*
 * Renders a Facebook Audience Network native banner into a supplied layout and, if that banner
 * reports an error, loads an AdMob unified native ad into a second container instead. The listener
 * is built with the activity, both containers, the banner and its NativeAdLayout. onAdLoaded
 * inflates and binds the Facebook view, while onError builds an AdLoader whose load callback binds
 * each asset of the AdMob ad and swaps it into unifiedAdContainer. The activity's
 * unifiedAdSecondary field is shared state: each AdMob load destroys the ad held there before
 * storing the new one.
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
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.branotec.allserialtvchannel.guideforsony.TitleLang_Activity;
import app.helpers.AdHelper;

public class NativeBannerListener implements NativeAdListener {

    /**
     * Supplies the inflation context and owns unifiedAdSecondary, the AdMob ad kept between
     * fallback loads.
     */
    public final TitleLang_Activity activity;
    /**
     * Both the Facebook and the AdMob path make this visible, and nothing here hides it again.
     */
    public final RelativeLayout adContainer;
    /**
     * Takes only the AdMob fallback view; it is cleared before each insertion, so it holds at most
     * one ad view.
     */
    public final RelativeLayout unifiedAdContainer;
    /**
     * The only Ad whose load event this listener accepts.
     */
    public final NativeBannerAd bannerAd;
    /**
     * Parent of the inflated Facebook view and the anchor passed to AdOptionsView.
     */
    public final NativeAdLayout adLayout;

    public NativeBannerListener(TitleLang_Activity activity,
                                RelativeLayout adContainer,
                                RelativeLayout unifiedAdContainer,
                                NativeBannerAd ad,
                                NativeAdLayout adLayout) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.unifiedAdContainer = unifiedAdContainer;
        this.bannerAd = ad;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The comparison is by reference, so an event for any other Ad object, or any event while
        // bannerAd is null, leaves the views untouched.
        if (bannerAd == null || bannerAd != ad) return;

        // Bring container into view
        adContainer.setVisibility(View.VISIBLE);

        // Clears any earlier view registration of this banner before the freshly inflated view is
        // registered below.
        bannerAd.unregisterView();

        // Inflate Facebook banner layout
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.native_banner_ad_layout_c1, adLayout, false);
        adLayout.addView(adView);

        // Put the AdChoices view into its container
        RelativeLayout choicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Emptying the choices container before adding keeps exactly one AdOptionsView in it if
        // this method runs again.
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, adLayout);
        choicesContainer.removeAllViews();
        choicesContainer.addView(adOptionsView, 0);

        // Each lookup yields null if native_banner_ad_layout_c1 has no view with that id.
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView socialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView icon = adView.findViewById(R.id.native_icon_view);
        TextView callToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Register the ad view (clickables etc.)
        bannerAd.registerViewForInteraction(adView, icon,
                AdHelper.setTextAndCollect(sponsoredLabel,
                        AdHelper.bindBannerText(callToAction,
                                AdHelper.bindBannerCallToAction(bannerAd, callToAction) ? View.VISIBLE : View.INVISIBLE,
                                bannerAd, title, socialContext),
                        title, callToAction));
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // AdMob native banner id from the stored settings
        AdLoader.Builder builder = new AdLoader.Builder(
                activity,
                Splash_Activity.memoryPrefs.getString("admob_nativebannerid", "")
        );

        // Runs only once an AdMob ad arrives, so if the fallback fails too, adContainer keeps
        // whatever visibility it had.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            adContainer.setVisibility(View.VISIBLE);

            // Destroy previous admob ad if present
            if (activity.unifiedAdSecondary != null) {
                activity.unifiedAdSecondary.destroy();
            }
            activity.unifiedAdSecondary = unifiedNativeAd;

            // Inflate the AdMob unified native banner layout
            UnifiedNativeAdView adView = (UnifiedNativeAdView)
                    LayoutInflater.from(activity).inflate(R.layout.ad_unified_banner, null);

            // Headline and body must be registered on adView before getBodyView is used further
            // down.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            // Receives the call-to-action view plus the icon, price and star ids; the adView
            // getters used below read these views back.
            AdHelper.bindCallToActionButton(
                    adView,
                    adView.findViewById(R.id.ad_call_to_action),
                    R.id.ad_app_icon,
                    R.id.ad_price,
                    R.id.ad_stars
            );

            // A null result from bindHeadline hides the body; any other result makes the body
            // visible and fills it with the ad's body text.
            if (AdHelper.bindHeadline(unifiedNativeAd,
                    (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser)) == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
            }

            // Each optional asset follows one rule: a null value hides its view, a non-null one
            // makes it visible and fills it. INVISIBLE keeps the hidden view's space, so missing
            // fields do not shift the rest of the layout.
            if (unifiedNativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                ((Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
            }

            if (unifiedNativeAd.getIcon() == null) {
                // The icon alone uses GONE, so a missing icon gives its space to the neighbouring
                // views.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                AdHelper.bindIconView(unifiedNativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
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

            if (unifiedNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                AdHelper.bindStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
            }

            if (unifiedNativeAd.getAdvertiser() != null) {
                AdHelper.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
            } else {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }

            // Comes after every asset view is bound; setNativeAd ties this ad to adView so the SDK
            // can track it.
            adView.setNativeAd(unifiedNativeAd);

            // Insert AdMob view into container
            unifiedAdContainer.removeAllViews();
            unifiedAdContainer.addView(adView);
        });

        // Video assets in the fallback ad start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // A load failure is ignored and onAdLoaded only defers to the superclass, so a failed
        // fallback shows nothing and is not retried.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // The AdLoader requests nothing until it is handed to AdHelper.loadAdRequest here.
        AdHelper.loadAdRequest(builder.build());
    }

    /**
     * Click, impression and media events need no handling in this listener.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
