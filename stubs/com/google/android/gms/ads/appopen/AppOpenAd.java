// Stand-in for Google Mobile Ads' AppOpenAd: no ad network here, see README.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private static int pendingFills;

    private AppOpenAd() {}

    // Test hook: the next AppOpenAd.load delivers a new ad instead of no fill (queued, consumed once).
    public static synchronized void fillNextLoad() {
        pendingFills++;
    }

    private static synchronized boolean takeFill() {
        if (pendingFills == 0) return false;
        pendingFills--;
        return true;
    }

    /** Answers after this call returns: no fill (code 3) unless a test queued a fill. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        boolean fill = takeFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (fill) callback.onAppOpenAdLoaded(new AppOpenAd());
            else callback.onAppOpenAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        });
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (callback == null) return;
        // The activity is ignored and both callbacks come on the next looper run. Google Mobile
        // Ads shows the ad in that activity and dismisses it when the user leaves.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onAdShowedFullScreenContent);
        main.post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {}

        public void onAppOpenAdFailedToLoad(LoadAdError error) {}
    }
}
