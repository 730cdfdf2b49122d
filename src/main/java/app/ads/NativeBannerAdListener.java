/*
 * Renders a Facebook native banner ad and falls back to an AdMob unified native ad when the
 * Facebook load fails. The listener is built with the banner ad it watches, an outer container to
 * reveal, a layout for the AdMob fallback and a NativeAdLayout for the Facebook ad. On a Facebook
 * success, it inflates native_banner_ad_layout_c1 into adLayout and registers it for interaction.
 * On a Facebook error, it builds an AdLoader from the "admob_nativebannerid" preference and binds
 * the returned ad into ad_unified_banner. That ad is stored in activity.unifiedAdSecondary and
 * placed in adContainer. Either path makes container visible only once an ad has actually arrived.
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
import com.branotec.allserialtvchannel.guideforsony.Description_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.helpers.AdHelper;

public class NativeBannerAdListener implements NativeAdListener {
    public final Description_Activity activity;
    /**
     * Made VISIBLE in both load paths; nothing in this class hides it again.
     */
    public final RelativeLayout container;
    /**
     * Receives only the AdMob fallback view; the Facebook banner goes into adLayout instead.
     */
    public final RelativeLayout adContainer;
    public final NativeBannerAd bannerAd;
    public final NativeAdLayout adLayout;

    public NativeBannerAdListener(Description_Activity activity, RelativeLayout container, RelativeLayout adContainer, NativeBannerAd bannerAd, NativeAdLayout adLayout) {
        this.activity = activity;
        this.container = container;
        this.adContainer = adContainer;
        this.bannerAd = bannerAd;
        this.adLayout = adLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A new loader is built on every Facebook error, so each failure starts one fresh AdMob
        // request.
        AdLoader.Builder builder = new AdLoader.Builder(activity, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // Revealed only once the fallback ad arrives; a failed AdMob request leaves the
                // container as it was.
                container.setVisibility(View.VISIBLE);
                // Releases the previous secondary ad before the field is replaced; this slot is
                // separate from unifiedAdPrimary, so the two listeners never destroy each other's
                // ad.
                if (activity.unifiedAdSecondary != null) {
                    activity.unifiedAdSecondary.destroy();
                }
                activity.unifiedAdSecondary = ad;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified_banner, null);
                // Unlike the primary listener, headline and body views are registered directly
                // here, and the call-to-action is a Button rather than a TextView.
                View headlineView = adView.findViewById(R.id.ad_headline);
                adView.setHeadlineView(headlineView);
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
                AdHelper.bindCallToActionButton(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
                TextView headlineText = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);
                // A null result from AdHelper.bindHeadline hides the body; otherwise the body view
                // is shown with the ad's body text.
                if (AdHelper.bindHeadline(ad, headlineText) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView bodyView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
                    bodyView.setText(ad.getBody());
                }
                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    callToActionView = (Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
                    callToActionView.setText(ad.getCallToAction());
                }
                // A missing icon is GONE so the banner row closes up, while other missing assets
                // stay INVISIBLE and keep their space.
                if (ad.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    AdHelper.bindIconView(ad, (ImageView) adView.getIconView(), adView, View.VISIBLE);
                }
                if (ad.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    TextView priceView = (TextView) AdHelper.setPriceVisibility(adView, View.VISIBLE);
                    priceView.setText(ad.getPrice());
                }
                if (ad.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    TextView storeView = (TextView) AdHelper.setStoreVisibility(adView, View.VISIBLE);
                    storeView.setText(ad.getStore());
                }
                if (ad.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    AdHelper.bindStarRating(ad, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
                }
                if (ad.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    AdHelper.bindAdvertiser(ad, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
                }
                // Attaching the ad after all asset views are set, then clearing adContainer,
                // leaves exactly one bound fallback view on screen.
                adView.setNativeAd(ad);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });
        // Video in the fallback ad starts with sound on, since setStartMuted is false.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // The AdMob listener does nothing on failure, so no further fallback follows this one.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();
        // A built AdLoader requests nothing until loadAd is called; here that step is left to
        // AdHelper.loadAdRequest.
        AdHelper.loadAdRequest(adLoader);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one this listener was built with.
        if (this.bannerAd == null || this.bannerAd != ad) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Drops any earlier view registration before the new layout is registered at the end.
        this.bannerAd.unregisterView();

        // Inflated with adLayout as parent for layout params but not attached, then added
        // explicitly.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_ad_layout_c1, adLayout, false);
        adLayout.addView(adView);

        // Here the ad choices container is found inside the inflated adView, and emptied first so
        // the options view at index 0 is the only one.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, this.bannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // The boolean from AdHelper.bindBannerCallToAction selects VISIBLE or INVISIBLE for
        // bindBannerText, and setTextAndCollect returns the list passed as clickable views;
        // nativeAdIconView fills the icon slot and adView is the registered root.
        this.bannerAd.registerViewForInteraction(adView, nativeAdIconView, AdHelper.setTextAndCollect(nativeAdSponsoredLabel, AdHelper.bindBannerText(nativeAdCallToAction, AdHelper.bindBannerCallToAction(this.bannerAd, nativeAdCallToAction) ? View.VISIBLE : View.INVISIBLE, this.bannerAd, nativeAdTitle, nativeAdSocialContext), nativeAdTitle, nativeAdCallToAction));

    }


    /**
     * Left empty: clicks, impressions and media downloads trigger no app behaviour.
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
