// Stand-in for Google Mobile Ads' InterstitialAd: no ad network here, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private static int pendingFills;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    // Test hook: the next loadAd on any instance succeeds (queued, consumed once).
    public static synchronized void fillNextLoad() {
        pendingFills++;
    }

    private static synchronized boolean takeFill() {
        if (pendingFills == 0) return false;
        pendingFills--;
        return true;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers after this call returns: no fill (code 3) unless a test queued a fill. */
    public void loadAd(AdRequest request) {
        boolean fill = takeFill();
        main.post(() -> {
            loaded = fill;
            if (listener == null) return;
            if (fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // All three events are posted at once, so one looper run opens and closes the ad. Google
        // Mobile Ads sends onAdClosed only when the user closes it.
        main.post(() -> { if (listener != null) listener.onAdOpened(); });
        main.post(() -> { if (listener != null) listener.onAdImpression(); });
        main.post(() -> { if (listener != null) listener.onAdClosed(); });
    }
}
