// Stand-in for Audience Network's InterstitialAd: no ad network here, see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private static int pendingFills;

    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {}

    // Test hook: the next Facebook interstitial load succeeds (queued, consumed once).
    public static synchronized void fillNextLoad() {
        pendingFills++;
    }

    private static synchronized boolean takeFill() {
        if (pendingFills == 0) return false;
        pendingFills--;
        return true;
    }

    /** Loads with no listener: only a config passed to loadAd(LoadConfig) attaches one. */
    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    /** Answers the config's listener after this call returns: NO_FILL unless a test queued a fill. */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        boolean fill = takeFill();
        main.post(() -> {
            if (destroyed) return;
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(this);
            else listener.onError(this, AdError.NO_FILL);
        });
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Sets the listener that show() and later events answer, as on an ad that is already loaded. */
    public void setAdListener(InterstitialAdListener l) {
        listener = l;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || destroyed) return;
        loaded = false;
        // All three events are posted back to back, so one looper run shows and dismisses the ad.
        // Audience Network sends onInterstitialDismissed only when the user closes it.
        main.post(() -> { if (listener != null) listener.onInterstitialDisplayed(this); });
        main.post(() -> { if (listener != null) listener.onLoggingImpression(this); });
        main.post(() -> { if (listener != null) listener.onInterstitialDismissed(this); });
    }

    /** Drops the listener; nothing is delivered afterwards. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    public class LoadConfigBuilder {
        private InterstitialAdListener listener;

        /** Keeps the listener for the config; the ad gets it only when the config is passed to loadAd. */
        public LoadConfigBuilder withAdListener(InterstitialAdListener l) {
            listener = l;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
