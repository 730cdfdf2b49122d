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

    /** Answers after this call returns: NO_FILL unless a test queued a fill. */
    public void loadAd() {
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

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || destroyed) return;
        loaded = false;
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
        /** Attaches the listener to the ad at once. */
        public LoadConfigBuilder withAdListener(InterstitialAdListener l) {
            if (!destroyed) listener = l;
            return this;
        }
    }
}
