/*
 * Starts a target activity and then tries to show one full-screen ad, taking the first ad that is
 * ready in a fixed order: the Facebook interstitial, then the AdMob interstitial, then the Unity
 * Ads placement, else it reports that no ad was available. Both launch methods follow this flow
 * and share the progressDialog field. They read the ad objects, and the preferences holding the ad
 * ids, from static fields of Splash_Activity. An error from the Facebook ad falls back to AdMob,
 * and an AdMob load failure falls back to Unity Ads. Progress reaches the caller through the
 * nested AdListener callbacks.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import com.kaopiz.kprogresshud.KProgressHUD;

public class InterstitialLauncher {

    /**
     * The dialog of the most recent launch on this instance. The ad callbacks read this field when
     * they fire rather than keeping their own dialog. If a second launch on the same instance runs
     * before the first ad finishes, the first ad's callbacks therefore dismiss the second launch's
     * dialog.
     */
    public KProgressHUD progressDialog;
    /**
     * Opens clazz through an explicit Intent with no extras, then tries to show an ad. The Intent
     * is sent before any ad is checked, so the target activity opens whatever the outcome,
     * including when the catch runs.
     */
    public void launchActivityWithAd(Activity activity, Class clazz, AdListener listener) {
        // The spinner is cancellable, so the user can close it with back before any callback
        // dismisses it; the callbacks below still call dismiss() on it later.
        KProgressHUD dialog = new KProgressHUD(activity);
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setLabel("Loading AD");
        dialog.setCancellable(true);
        dialog.setAnimationSpeed(2);
        dialog.setDimAmount(0.5f);
        dialog.show();
        progressDialog = dialog;
        activity.startActivity(new Intent(activity, clazz));
        // The catch covers only code that runs during this call, such as the NullPointerException
        // thrown when fbInterstitial, or admobInterstitialMain on the second check, is null.
        // Callbacks that fire after this method returns are outside it.
        try {
            // Only an ad that has already finished loading is used; nothing here starts a load or
            // waits for one before showing.
            if (Splash_Activity.fbInterstitial.isAdLoaded()) {
                // The listener is replaced just before show(), so this display's events reach the
                // caller's listener. The objects built on dismissal and in the no-ad branch get no
                // listener in this class, so their load events reach no AdListener until a later
                // launch attaches one.
                Splash_Activity.fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        listener.onAdsLoaded();
                    }

                    // After the ad closes, the used interstitial is destroyed and a new one is
                    // built with the id stored under fb_interid and loaded. The next launch can
                    // then find isAdLoaded() true, once that load has finished.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        listener.onAdDismissed();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (Splash_Activity.fbInterstitial != null) {
                            Splash_Activity.fbInterstitial.destroy();
                        }
                        Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                        Splash_Activity.fbInterstitial.loadAd();
                    }

                    // A Facebook error is passed on with its SDK code and then falls back to
                    // AdMob, but only if that ad is already loaded. Otherwise nothing is shown,
                    // the spinner is dismissed and the target activity stays open.
                    @Override
                    public void onError(Ad ad, AdError p2) {
                        listener.onAdError(p2.getErrorCode());
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Unlike the direct AdMob branch further down, this fallback listener also
                        // reports onAdOpened as onAdsLoaded.
                        if (Splash_Activity.admobInterstitialMain.isLoaded()) {
                            Splash_Activity.admobInterstitialMain.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLeftApplication() {
                                }

                                // show() is reached only after isLoaded() was true. The load
                                // callbacks on this listener therefore come from later loadAd
                                // calls on the same object, such as the reload in onAdClosed,
                                // while this listener is still attached.
                                @Override
                                public void onAdLoaded() {
                                    listener.onAdsLoaded();
                                }

                                // A failed AdMob load passes its error code on and then tries the
                                // Unity Ads placement whose id is stored under unity_interid.
                                @Override
                                public void onAdFailedToLoad(int i) {
                                    listener.onAdError(i);
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                        // Each call registers one more Unity Ads listener; nothing
                                        // in this class removes it.
                                        UnityAds.addListener(new IUnityAdsListener() {
                                            // In this nested fallback a Unity Ads error does
                                            // nothing and leaves the spinner up; every other Unity
                                            // listener in this class dismisses it on error.
                                            @Override
                                            public void onUnityAdsError(UnityAds.UnityAdsError state, String s) {
                                            }

                                            // When the Unity ad ends, the placement is loaded
                                            // again for the next launch and the calling activity
                                            // is finished, while the target activity started
                                            // earlier stays open. The FinishState is not checked,
                                            // and the Facebook and AdMob paths never finish the
                                            // caller.
                                            @Override
                                            public void onUnityAdsFinish(String s, UnityAds.FinishState state) {
                                                UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                                activity.finish();
                                            }

                                            @Override
                                            public void onUnityAdsReady(String s) {
                                            }

                                            @Override
                                            public void onUnityAdsStart(String s) {
                                                // dismiss() runs on the dialog once the Unity ad starts.
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }

                                            }
                                        });
                                        // The placement is checked again after the listener is
                                        // added. If it is no longer ready, nothing is shown and
                                        // this path calls no further AdListener method.
                                        if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                            UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                        }

                                    }
                                }

                                @Override
                                public void onAdOpened() {
                                    listener.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked() {
                                    listener.onAdClicked();
                                }

                                public void onAdImpression() {
                                    super.onAdImpression();
                                    listener.onAdImpression();
                                }

                                // On close, the spinner is dismissed, the caller hears
                                // onAdDismissed, and a fresh AdRequest reloads the same
                                // interstitial object. The Facebook path instead replaces its
                                // object.
                                @Override
                                public void onAdClosed() {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    listener.onAdDismissed();
                                    AdRequest adRequests = new AdRequest.Builder().build();
                                    Splash_Activity.admobInterstitialMain.loadAd(adRequests);
                                }
                            });

                            Splash_Activity.admobInterstitialMain.show();

                        }
                    }

                    // Load, click and impression events of the Facebook ad are forwarded
                    // unchanged.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        listener.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        listener.onAdImpression();
                    }
                });
                // The listener has to be set before show() for this display's events to reach it.
                Splash_Activity.fbInterstitial.show();
            } else if (Splash_Activity.admobInterstitialMain.isLoaded()) {
                // Reached only when the Facebook ad is not loaded. Here onAdOpened is empty, so
                // this branch reports onAdsLoaded only from onAdLoaded, which fires for loads
                // after show(), such as the reload in onAdClosed.
                Splash_Activity.admobInterstitialMain.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdOpened() {

                    }

                    public void onAdImpression() {
                        super.onAdImpression();
                        listener.onAdImpression();
                    }

                    @Override
                    public void onAdClosed() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        listener.onAdDismissed();
                        AdRequest adRequests = new AdRequest.Builder().build();
                        Splash_Activity.admobInterstitialMain.loadAd(adRequests);
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    // The ad was already loaded when show() ran, so this fires for a later load,
                    // such as the reload from onAdClosed, and then tries Unity Ads while this
                    // listener is still attached.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        listener.onAdError(i);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                            UnityAds.addListener(new IUnityAdsListener() {
                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError state, String s) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onUnityAdsFinish(String s, UnityAds.FinishState state) {
                                    UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                    activity.finish();
                                }

                                @Override
                                public void onUnityAdsReady(String s) {
                                }

                                @Override
                                public void onUnityAdsStart(String s) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }

                                }
                            });
                            if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                            }
                        }

                    }

                    // Also fires when the reload started in onAdClosed succeeds, so the caller can
                    // get onAdsLoaded after the ad was already dismissed.
                    @Override
                    public void onAdLoaded() {
                        listener.onAdsLoaded();
                    }
                });
                Splash_Activity.admobInterstitialMain.show();

            } else if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                // Reached only when neither interstitial is loaded. This branch reports nothing to
                // the AdListener: its callbacks only dismiss the spinner on start or error, and on
                // finish they reload the placement and finish the calling activity.
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError state, String s) {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState state) {

                        // Loading here prepares the placement for the next isReady() check. The
                        // FinishState is ignored, so every way the ad can end is handled the same.
                        UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                        activity.finish();


                    }

                    @Override
                    public void onUnityAdsReady(String s) {

                    }

                    @Override
                    public void onUnityAdsStart(String s) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }


                    }
                });
                // If readiness is lost between the two checks, nothing is shown, the spinner is
                // left showing, and this launch calls no AdListener method.
                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                    UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                }

            } else {
                // No network had an ad ready: the caller hears onNoAd, the spinner is dismissed,
                // and a fresh Facebook load starts so that a later launch may find one. AdMob and
                // Unity Ads are not reloaded here.
                listener.onNoAd();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Splash_Activity.fbInterstitial != null) {
                    Splash_Activity.fbInterstitial.destroy();
                }
                Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                Splash_Activity.fbInterstitial.loadAd();

            }
        } catch (Exception e) {
            // On any exception caught here the caller gets onNoAd, and the target activity,
            // requested before the try, stays open.
            listener.onNoAd();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }


    }

    /**
     * Same flow as launchActivityWithAd, but it takes a caller-built Intent, so extras and flags
     * pass through unchanged. One difference: on Facebook dismissal and in the catch, dismiss() runs
     * before the listener is told.
     */
    public void launchIntentWithAd(Activity activity, Intent intent, AdListener listener) {
        KProgressHUD dialog = new KProgressHUD(activity);
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setLabel("Loading AD");
        dialog.setCancellable(true);
        dialog.setAnimationSpeed(2);
        dialog.setDimAmount(0.5f);
        dialog.show();
        progressDialog = dialog;
        // Sent before the ad branch, as in launchActivityWithAd, so the target opens even when no
        // ad is shown.
        activity.startActivity(intent);
        try {
            if (Splash_Activity.fbInterstitial.isAdLoaded()) {
                Splash_Activity.fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        listener.onAdsLoaded();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Here dismiss() runs before onAdDismissed, the reverse of launchActivityWithAd.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        listener.onAdDismissed();
                        if (Splash_Activity.fbInterstitial != null) {
                            Splash_Activity.fbInterstitial.destroy();
                        }
                        Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                        Splash_Activity.fbInterstitial.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError p2) {
                        listener.onAdError(p2.getErrorCode());

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (Splash_Activity.admobInterstitialMain.isLoaded()) {
                            Splash_Activity.admobInterstitialMain.setAdListener(new com.google.android.gms.ads.AdListener() {
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    listener.onAdImpression();
                                }

                                @Override
                                public void onAdLeftApplication() {
                                }

                                @Override
                                public void onAdLoaded() {
                                    listener.onAdsLoaded();
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    listener.onAdError(i);
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                        UnityAds.addListener(new IUnityAdsListener() {
                                            // Unlike the matching nested fallback in
                                            // launchActivityWithAd, a Unity Ads error here
                                            // dismisses the spinner.
                                            @Override
                                            public void onUnityAdsError(UnityAds.UnityAdsError state, String s) {

                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }

                                            }

                                            @Override
                                            public void onUnityAdsFinish(String s, UnityAds.FinishState state) {
                                                UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                                activity.finish();
                                            }

                                            @Override
                                            public void onUnityAdsReady(String s) {
                                            }

                                            @Override
                                            public void onUnityAdsStart(String s) {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }

                                            }
                                        });
                                        if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                            UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                        }

                                    }

                                }

                                @Override
                                public void onAdClosed() {

                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    listener.onAdDismissed();
                                    AdRequest adRequests = new AdRequest.Builder().build();
                                    Splash_Activity.admobInterstitialMain.loadAd(adRequests);
                                }

                                @Override
                                public void onAdOpened() {
                                    listener.onAdsLoaded();
                                }

                                @Override
                                public void onAdClicked() {
                                    listener.onAdClicked();
                                }
                            });

                            Splash_Activity.admobInterstitialMain.show();

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad p1) {
                        listener.onAdsLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad p1) {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad p1) {
                        listener.onAdImpression();
                    }
                });
                Splash_Activity.fbInterstitial.show();
            } else if (Splash_Activity.admobInterstitialMain.isLoaded()) {
                // As in launchActivityWithAd, onAdOpened is empty in this direct branch, so
                // onAdsLoaded comes only from later loads on this object.
                Splash_Activity.admobInterstitialMain.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdOpened() {
                    }

                    public void onAdImpression() {
                        super.onAdImpression();
                        listener.onAdImpression();
                    }

                    @Override
                    public void onAdClosed() {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        listener.onAdDismissed();
                        AdRequest adRequests = new AdRequest.Builder().build();
                        Splash_Activity.admobInterstitialMain.loadAd(adRequests);
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        listener.onAdError(i);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                            UnityAds.addListener(new IUnityAdsListener() {
                                @Override
                                public void onUnityAdsError(UnityAds.UnityAdsError state, String s) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onUnityAdsFinish(String s, UnityAds.FinishState state) {
                                    UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                                    activity.finish();
                                }

                                @Override
                                public void onUnityAdsReady(String s) {
                                }

                                @Override
                                public void onUnityAdsStart(String s) {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                                UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                            }
                        }

                    }

                    @Override
                    public void onAdLoaded() {
                        listener.onAdsLoaded();
                    }
                });
                Splash_Activity.admobInterstitialMain.show();

            } else if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                UnityAds.addListener(new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError state, String s) {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }


                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState state) {

                        UnityAds.load(Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                        activity.finish();

                    }

                    @Override
                    public void onUnityAdsReady(String s) {

                    }

                    @Override
                    public void onUnityAdsStart(String s) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }


                    }
                });
                if (UnityAds.isReady(Splash_Activity.memoryPrefs.getString("unity_interid", ""))) {
                    UnityAds.show(activity, Splash_Activity.memoryPrefs.getString("unity_interid", ""));
                }

            } else {
                listener.onNoAd();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Splash_Activity.fbInterstitial != null) {
                    Splash_Activity.fbInterstitial.destroy();
                }

                Splash_Activity.fbInterstitial = new InterstitialAd(activity.getApplicationContext(), Splash_Activity.memoryPrefs.getString("fb_interid", ""));
                Splash_Activity.fbInterstitial.loadAd();

            }
        } catch (Exception e) {
            // dismiss() runs before onNoAd here, the reverse of launchActivityWithAd.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            listener.onNoAd();

        }


    }


    /**
     * Callbacks through which both launch methods report ad progress. No Unity Ads path calls any
     * of them, so a caller hears nothing from this interface when that network shows the ad.
     */
    public interface AdListener {
        /**
         * Called when an ad is displayed or opened, and from load callbacks that can fire for
         * reloads after the ad closed, so it can arrive more than once per launch.
         */
        void onAdsLoaded();

        /**
         * Called when no network had an ad ready, or when an exception is caught during the launch
         * call.
         */
        void onNoAd();

        /**
         * Called when a Facebook or AdMob ad closes; when a Unity ad ends, the calling activity is
         * finished instead.
         */
        void onAdDismissed();

        /**
         * Forwarded from clicks on Facebook and AdMob ads.
         */
        void onAdClicked();

        /**
         * Receives the Facebook AdError code or the AdMob load error code. It is called before any
         * fallback, so onAdsLoaded from the next network may follow it.
         */
        void onAdError(int error);

        /**
         * Forwarded from Facebook's logged impressions and AdMob's impression events.
         */
        void onAdImpression();
    }

}
