// Stand-in for Google Mobile Ads' UnifiedNativeAd: no ad network here, see README.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final String price;
    private final String store;
    private final Double starRating;
    private final String advertiser;

    /**
     * Public here, so an ad can be built from plain values; Google Mobile Ads' UnifiedNativeAd is
     * abstract and comes only from its loader.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, Drawable icon,
                           String price, String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public String getHeadline() { return headline; }

    public String getBody() { return body; }

    public String getCallToAction() { return callToAction; }

    /** Null when the ad has no icon. */
    public Image getIcon() { return icon; }

    public String getPrice() { return price; }

    public String getStore() { return store; }

    public Double getStarRating() { return starRating; }

    public String getAdvertiser() { return advertiser; }

    public void destroy() {}

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() { return drawable; }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
