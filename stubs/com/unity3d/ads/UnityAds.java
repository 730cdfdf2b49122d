// Stand-in for Unity Ads' UnityAds: no ad network here, see README.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR, SHOW_ERROR }

    private static final Set<String> READY = new HashSet<>();
    private static final List<IUnityAdsListener> LISTENERS = new CopyOnWriteArrayList<>();

    private UnityAds() {}

    // Test hook: isReady(placementId) is true until that placement is shown.
    public static synchronized void makeReady(String placementId) {
        READY.add(placementId);
    }

    public static synchronized boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) LISTENERS.add(listener);
    }

    /** Nothing to fetch here, so a placement never becomes ready by loading. */
    public static void load(String placementId) {}

    /**
     * Ignores activity and displays nothing; listeners get start, then a COMPLETED finish, whereas
     * the library plays the ad and reports its actual outcome.
     */
    public static void show(Activity activity, String placementId) {
        synchronized (UnityAds.class) {
            if (!READY.remove(placementId)) return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> { for (IUnityAdsListener l : LISTENERS) l.onUnityAdsStart(placementId); });
        main.post(() -> {
            for (IUnityAdsListener l : LISTENERS) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }
}
