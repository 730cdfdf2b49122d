/*
 * Listens to the first start screen's Facebook native banner and renders either that banner or an
 * AdMob replacement. A load of that same banner makes bannerContainer visible, inflates the banner
 * layout into adLayout, adds an AdOptionsView and registers the views through AdHelper. Any error
 * instead builds an AdLoader whose unified listener renders a banner-style ad into adContainer.
 * That ad is kept in the activity's pendingAdmobAd field, and the one it replaces is destroyed.
 * Media downloads, clicks and impressions are ignored.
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
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;

import app.helpers.AdHelper;

/** Facebook native banner for the first start screen, rendered into adLayout; on error an AdMob unified banner is shown in adContainer. */
public class AppStart1BannerAdListener implements NativeAdListener {
    public final Star_AppStart1_Activity activity;
    public final RelativeLayout bannerContainer;
    /**
     * Receives only the AdMob fallback view and is emptied before each one is added.
     */
    public final RelativeLayout adContainer;
    /**
     * The banner this listener serves; onAdLoaded accepts only this exact instance.
     */
    public final NativeBannerAd bannerAd;
    public final NativeAdLayout adLayout;

    /**
     * Only stores references; the Facebook SDK's callbacks do all the work.
     */
    public AppStart1BannerAdListener(Star_AppStart1_Activity activity, RelativeLayout bannerContainer, RelativeLayout adContainer, NativeBannerAd bannerAd, NativeAdLayout adLayout) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.bannerAd = bannerAd;
        this.adLayout = adLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for any other ad, or a call made when no banner was given, ends here without
        // touching the views.
        if (bannerAd == null || bannerAd != ad) {
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        // Earlier view bindings of the banner are dropped before the new view is registered below.
        bannerAd.unregisterView();
        // Inflated without attaching, so it takes adLayout's layout params, and then added
        // explicitly.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_ad_layout_c1, adLayout, false);
        adLayout.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, adLayout);
        // Clearing first and adding at index 0 leaves exactly one options view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Arguments run in order. bindBannerCallToAction runs first, and its boolean chooses
        // VISIBLE or INVISIBLE. bindBannerText then gets that visibility with the title and
        // social-context views. setTextAndCollect runs last, and its result is the clickable list
        // registered with nativeAdIconView as the icon.
        bannerAd.registerViewForInteraction(adView, nativeAdIconView, AdHelper.setTextAndCollect(sponsoredLabel, AdHelper.bindBannerText(nativeAdCallToAction, AdHelper.bindBannerCallToAction(bannerAd, nativeAdCallToAction) ? View.VISIBLE : View.INVISIBLE, bannerAd, nativeAdTitle, nativeAdSocialContext), nativeAdTitle, nativeAdCallToAction));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any Facebook error, whatever its details, starts one AdMob request for the unit stored
        // under admob_nativebannerid.
        AdLoader.Builder builder = new AdLoader.Builder(activity, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                bannerContainer.setVisibility(View.VISIBLE);
                // The previously delivered ad is destroyed before its reference in pendingAdmobAd
                // is overwritten and lost.
                if (activity.pendingAdmobAd != null) {
                    activity.pendingAdmobAd.destroy();
                }
                activity.pendingAdmobAd = unifiedNativeAd;
                // Inflated with no parent; adContainer supplies layout params when the view is
                // added at the end.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified_banner, null);
                // Headline and body views are registered on adView before the helpers and the
                // getters below need them.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
                AdHelper.bindCallToActionButton(adView, callToActionView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
                TextView headlineView = (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser);
                // A null from bindHeadline, given the view that bindStoreAndAdvertiser returned,
                // hides the body; otherwise the body is shown with getBody.
                if (AdHelper.bindHeadline(unifiedNativeAd, headlineView) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    TextView bodyView = (TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE);
                    bodyView.setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    Button button = (Button) AdHelper.setCallToActionVisibility(adView, View.VISIBLE);
                    button.setText(unifiedNativeAd.getCallToAction());
                }
                // The icon alone uses GONE and frees its space; other missing assets stay
                // INVISIBLE and keep theirs.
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
                // setNativeAd comes only after every asset view is registered and filled.
                adView.setNativeAd(unifiedNativeAd);
                // Clearing first keeps only the newest ad view in adContainer.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });
        // Video assets start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // The AdListener adds nothing beyond its superclass, and a failed AdMob load is ignored,
        // leaving adContainer as it was.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {}
        }).build();
        AdHelper.loadAdRequest(adLoader);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
