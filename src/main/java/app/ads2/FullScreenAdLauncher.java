/*
 * Shows an interstitial ad while navigating to another screen, trying networks in a fixed order:
 * the shared AdMob interstitial on Splash_Activity, then the shared Facebook interstitial, then a
 * Unity placement, and reporting outcomes through AdCallback. Both public methods show a progress
 * dialog, start the destination activity at once and then pick the first network whose ad is
 * ready. The dialog is kept in progressDialog so the asynchronous listeners can close it later. Ad
 * unit ids come from Splash_Activity.memoryPrefs, and a dismissed Facebook ad, or finding nothing
 * ready, replaces the static fbInterstitial with a freshly loading one.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.kaopiz.kprogresshud.KProgressHUD;

public class FullScreenAdLauncher {

    /**
     * Holds the dialog from the most recent launch call. Listeners read this field when they fire,
     * not the local dialog, so a listener from an older call dismisses whichever dialog the latest
     * call stored.
     */
    public KProgressHUD progressDialog;

    /**
     * Every network's listener reports into this without a null check, and the no-ad path calls it
     * directly, so callers must pass a non-null instance.
     */
    public interface AdCallback {
        void onAdDismissed();
        /**
         * errorCode is AdMob's int code or the Facebook AdError code, depending on which network
         * failed; the two sets of codes are not told apart.
         */
        void onAdFailed(int errorCode);
        void onAdClicked();
        void onImpression();
        /**
         * Fired from load events and also when a Facebook interstitial is displayed, since the
         * interface has no separate shown event.
         */
        void onAdsLoaded();
        /**
         * Called when no network is ready or the cascade throws; the destination activity has
         * already been started by then.
         */
        void onNoAdAvailable();
    }

    /**
     * Builds a plain Intent from targetActivity, so the destination gets no extras;
     * launchIntentAfterAd takes a prepared Intent instead.
     */
    public void launchAfterAd(Activity activity, Class<?> targetActivity, AdCallback callback) {
        // The dialog is cancellable, so the user can close it before any ad listener dismisses it.
        KProgressHUD dialog = new KProgressHUD(activity);
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setLabel("Loading AD");
        dialog.setCancellable(true);
        dialog.setAnimationSpeed(2);
        dialog.setDimAmount(0.5f);
        dialog.show();
        progressDialog = dialog;

        // The destination starts before any network is consulted, so navigation neither waits for
        // nor depends on an ad.
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);

        // Any exception in the cascade, such as calling isLoaded on a null static interstitial,
        // lands in the catch at the end.
        try {
            // First choice is an AdMob interstitial that is already loaded; its listener is
            // replaced before show so this showing's events reach this call's callback.
            if (Splash_Activity.admobInterstitialMain.isLoaded()) {
                Splash_Activity.admobInterstitialMain.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        // After the user closes the ad, the dialog goes, the caller is told, and
                        // the same shared interstitial starts loading with a fresh request for the
                        // next launch.
                        if (progressDialog != null) progressDialog.dismiss();
                        callback.onAdDismissed();
                        Splash_Activity.admobInterstitialMain.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        callback.onAdFailed(errorCode);
                        if (progressDialog != null) progressDialog.dismiss();

                        if (Splash_Activity.fbInterstitial.isAdLoaded()) {
                            Splash_Activity.fbInterstitial
                                    .setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            callback.onAdsLoaded();
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // The shown Facebook ad is destroyed and the static
                                            // field gets a new InterstitialAd for fb_interid,
                                            // built on the application context rather than the
                                            // activity, which starts loading for later launches.
                                            callback.onAdDismissed();
                                            if (progressDialog != null) progressDialog.dismiss();

                                            if (Splash_Activity.fbInterstitial != null) {
                                                Splash_Activity.fbInterstitial.destroy();
                                            }
                                            Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                                            Splash_Activity.fbInterstitial.loadAd();
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // A Facebook error passes on to Unity only if the
                                            // unity_interid placement is already ready; otherwise
                                            // the cascade stops here with the dialog closed.
                                            callback.onAdFailed(adError.getErrorCode());
                                            if (progressDialog != null) progressDialog.dismiss();

                                            if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                                UnityAds.addListener(new IUnityAdsListener() {
                                                    @Override
                                                    public void onUnityAdsReady(String placementId) {}

                                                    @Override
                                                    public void onUnityAdsStart(String placementId) {
                                                        if (progressDialog != null) progressDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                                        // Whatever the finish state, the placement is loaded
                                                        // again and the activity passed in, the one that
                                                        // began the launch, is finished; the destination
                                                        // started earlier stays open.
                                                        UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                                        activity.finish();
                                                    }

                                                    @Override
                                                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}
                                                });

                                                // Readiness is checked again right before show,
                                                // after the listener is in place.
                                                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                                    UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            callback.onAdsLoaded();
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            callback.onAdClicked();
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            callback.onImpression();
                                        }
                                    });
                            Splash_Activity.fbInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        callback.onAdsLoaded();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        callback.onImpression();
                    }
                });

                Splash_Activity.admobInterstitialMain.show();
            } else if (Splash_Activity.fbInterstitial.isAdLoaded()) {
                Splash_Activity.fbInterstitial
                        .setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                callback.onAdsLoaded();
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                callback.onAdDismissed();
                                if (progressDialog != null) progressDialog.dismiss();

                                if (Splash_Activity.fbInterstitial != null) {
                                    Splash_Activity.fbInterstitial.destroy();
                                }
                                Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                                Splash_Activity.fbInterstitial.loadAd();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                callback.onAdFailed(adError.getErrorCode());
                                if (progressDialog != null) progressDialog.dismiss();

                                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                    UnityAds.addListener(new IUnityAdsListener() {
                                        @Override
                                        public void onUnityAdsReady(String placementId) {}

                                        @Override
                                        public void onUnityAdsStart(String placementId) {
                                            if (progressDialog != null) progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                            UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                            activity.finish();
                                        }

                                        @Override
                                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                            if (progressDialog != null) progressDialog.dismiss();
                                        }
                                    });

                                    if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                        UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                    }
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                callback.onAdsLoaded();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                callback.onAdClicked();
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                callback.onImpression();
                            }
                        });
                Splash_Activity.fbInterstitial.show();
            } else if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String placementId) {}

                    @Override
                    public void onUnityAdsStart(String placementId) {
                        if (progressDialog != null) progressDialog.dismiss();
                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                        UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                        activity.finish();
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        // A Unity error here just closes the dialog, and the caller is left to its
                        // own state.
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });

                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                    UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                }
            } else {
                // Nothing is ready: the caller is told, the dialog closes, and the Facebook
                // interstitial is rebuilt so a later launch may find one; the AdMob interstitial
                // is not reloaded on this path.
                callback.onNoAdAvailable();
                if (progressDialog != null) progressDialog.dismiss();

                if (Splash_Activity.fbInterstitial != null) {
                    Splash_Activity.fbInterstitial.destroy();
                }
                Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                Splash_Activity.fbInterstitial.loadAd();
            }
        } catch (Exception e) {
            // The destination was started before the try, so even when the cascade throws,
            // navigation has already happened and only the ad is skipped.
            callback.onNoAdAvailable();
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    /**
     * Uses the same network order and listener behaviour as launchAfterAd but starts the caller's
     * Intent, so extras, flags or a component the caller set are kept.
     */
    public void launchIntentAfterAd(Activity activity, Intent intent, AdCallback callback) {
        KProgressHUD dialog = new KProgressHUD(activity);
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setLabel("Loading AD");
        dialog.setCancellable(true);
        dialog.setAnimationSpeed(2);
        dialog.setDimAmount(0.5f);
        dialog.show();
        progressDialog = dialog;

        // As in launchAfterAd, the Intent is started before any ad is chosen.
        activity.startActivity(intent);

        try {
            // A loaded AdMob interstitial wins even if Facebook and Unity are also ready; the
            // other networks are consulted only through the branches below or the failure handler.
            if (Splash_Activity.admobInterstitialMain.isLoaded()) {
                Splash_Activity.admobInterstitialMain.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        if (progressDialog != null) progressDialog.dismiss();
                        callback.onAdDismissed();
                        // The reload reuses this listener, so its success later fires onAdsLoaded
                        // and its failure can trigger the Facebook fallback even after the user
                        // has moved on.
                        Splash_Activity.admobInterstitialMain.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        callback.onAdFailed(errorCode);
                        if (progressDialog != null) progressDialog.dismiss();

                        // The Facebook fallback is taken only when fbInterstitial already holds a
                        // loaded ad; otherwise the failure ends with the dialog closed and nothing
                        // shown.
                        if (Splash_Activity.fbInterstitial.isAdLoaded()) {
                            Splash_Activity.fbInterstitial
                                    .setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            callback.onAdsLoaded();
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // In this method the dialog is dismissed before
                                            // onAdDismissed runs, the reverse of launchAfterAd's
                                            // Facebook handler.
                                            if (progressDialog != null) progressDialog.dismiss();
                                            callback.onAdDismissed();

                                            if (Splash_Activity.fbInterstitial != null) {
                                                Splash_Activity.fbInterstitial.destroy();
                                            }
                                            // Swapping the static instance means later launches
                                            // from any screen see the new, still loading ad, and
                                            // isAdLoaded stays false until it finishes.
                                            Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                                            Splash_Activity.fbInterstitial.loadAd();
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            callback.onAdFailed(adError.getErrorCode());
                                            if (progressDialog != null) progressDialog.dismiss();

                                            // The Unity fallback needs the placement to be ready
                                            // at this moment; no load is started for it when it is
                                            // not.
                                            if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                                UnityAds.addListener(new IUnityAdsListener() {
                                                    @Override
                                                    public void onUnityAdsReady(String placementId) {}

                                                    @Override
                                                    public void onUnityAdsStart(String placementId) {
                                                        if (progressDialog != null) progressDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                                        UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                                        // Finishing the starting activity means that, once
                                                        // the Unity ad ends, back navigation from the
                                                        // destination skips it.
                                                        activity.finish();
                                                    }

                                                    @Override
                                                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                                        // Unlike the matching nested handler in
                                                        // launchAfterAd, a Unity error here also closes the
                                                        // dialog.
                                                        if (progressDialog != null) progressDialog.dismiss();
                                                    }
                                                });

                                                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                                    UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            callback.onAdsLoaded();
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                            callback.onAdClicked();
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                            callback.onImpression();
                                        }
                                    });
                            // Shown straight away from inside the AdMob failure handler, with no
                            // check that the dialog is still on screen.
                            Splash_Activity.fbInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                        callback.onAdsLoaded();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        callback.onImpression();
                    }
                });

                // show is called only after the listener swap above, so close and click events
                // reach this launch's callback.
                Splash_Activity.admobInterstitialMain.show();
            } else if (Splash_Activity.fbInterstitial.isAdLoaded()) {
                Splash_Activity.fbInterstitial
                        .setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                callback.onAdsLoaded();
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                if (progressDialog != null) progressDialog.dismiss();
                                // Dismissal of a directly shown Facebook ad reports to the caller
                                // after the dialog closes, then replaces the ad.
                                callback.onAdDismissed();

                                if (Splash_Activity.fbInterstitial != null) {
                                    Splash_Activity.fbInterstitial.destroy();
                                }
                                // The replacement reads fb_interid again at this point, so a
                                // changed stored id takes effect on the next ad.
                                Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                                Splash_Activity.fbInterstitial.loadAd();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                callback.onAdFailed(adError.getErrorCode());
                                if (progressDialog != null) progressDialog.dismiss();

                                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                    UnityAds.addListener(new IUnityAdsListener() {
                                        @Override
                                        public void onUnityAdsReady(String placementId) {}

                                        @Override
                                        public void onUnityAdsStart(String placementId) {
                                            if (progressDialog != null) progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                            UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                            activity.finish();
                                        }

                                        @Override
                                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                            if (progressDialog != null) progressDialog.dismiss();
                                        }
                                    });

                                    if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                        UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                    }
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                callback.onAdsLoaded();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                callback.onAdClicked();
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                callback.onImpression();
                            }
                        });
                Splash_Activity.fbInterstitial.show();
            } else if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String placementId) {}

                    @Override
                    public void onUnityAdsStart(String placementId) {
                        if (progressDialog != null) progressDialog.dismiss();
                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                        UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                        // The finish targets the activity argument, not the one opened by the
                        // Intent.
                        activity.finish();
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });

                // Show happens only when the second readiness check passes.
                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                    UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                }
            } else {
                // Same outcome as launchAfterAd when no network is ready.
                callback.onNoAdAvailable();
                if (progressDialog != null) progressDialog.dismiss();

                if (Splash_Activity.fbInterstitial != null) {
                    Splash_Activity.fbInterstitial.destroy();
                }
                // Only the Facebook slot is refilled here; Unity and AdMob keep their current
                // state.
                Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                Splash_Activity.fbInterstitial.loadAd();
            }
        } catch (Exception e) {
            // The dialog is dismissed before onNoAdAvailable here, the reverse order of the catch
            // in launchAfterAd.
            if (progressDialog != null) progressDialog.dismiss();
            callback.onNoAdAvailable();
        }
    }

}
