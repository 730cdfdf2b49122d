// Stand-in for Google Mobile Ads' AdLoader: no ad network here, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.LinkedList;

public final class AdLoader {
    private static final LinkedList<UnifiedNativeAd> FILLS = new LinkedList<>();

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    // Test hook: the next AdLoader.loadAd delivers this ad, or no fill for null (FIFO, consumed once).
    public static synchronized void fillNextLoad(UnifiedNativeAd ad) {
        FILLS.add(ad);
    }

    private static synchronized UnifiedNativeAd takeFill() {
        return FILLS.poll();
    }

    /** Answers after this call returns: no fill (code 3) unless a test queued an ad. */
    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                if (adListener != null) adListener.onAdFailedToLoad(3);
                return;
            }
            if (nativeListener != null) nativeListener.onUnifiedNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are dropped here; Google Mobile Ads loads from that ad unit.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        /**
         * Drops the options, unlike Google Mobile Ads, which applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
