/*
 * Keeps one preloaded app-open ad and shows it whenever the whole app process comes to the
 * foreground. The constructor registers the object in two ways: for per-activity callbacks, which
 * track the visible activity, and as a process lifecycle observer, whose ON_START handler either
 * shows the stored ad on that activity or starts a load. A load begins only when no ad is held. A
 * successful load stores the ad for the next foreground event.
 */
package com.branotec.allserialtvchannel.guideforsony.Main_Advertise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.ads2.AppOpenAdCallback;

public class AppOpenPreLoadAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so any code can set it to skip the ad. While it is true, onStart loads instead of
     * showing.
     */
    public static boolean suppressAppOpenAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Activity currentActivity;

    public AppOpenPreLoadAds(mApp myApplication, Context context) {
        this.application=myApplication;
        // Both registrations happen here, so activity tracking and foreground events start as soon
        // as the object is built.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAppOpenAd() {
        // Guard keeps at most one ad held. Calling this while an ad is stored does nothing.
        if (appOpenAd == null) {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback(){
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    AppOpenPreLoadAds.this.appOpenAd=ad;
                }

                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            // The ad unit id is read under "admob_appopenid" and falls back to the literal "no
            // data" when the key is absent.
            AppOpenAd.load(application, Splash_Activity.memoryPrefs.getString("admob_appopenid", "no data") , request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    public final mApp application;
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public void onActivityResumed(Activity activity) {
        // Started and resumed both set the field, so it follows whichever activity came to the
        // front most recently.
        currentActivity = activity;
    }
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityPaused(Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows only when not suppressed and an ad is held. In every other case it starts a load
        // for a later foreground event.
        if (!suppressAppOpenAd && appOpenAd != null) {
            appOpenAd.show(currentActivity, new AppOpenAdCallback(this));
        } else {
            loadAppOpenAd();
        }
    }
}
