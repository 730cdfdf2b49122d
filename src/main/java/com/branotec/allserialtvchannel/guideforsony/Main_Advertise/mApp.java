/*
 * Runs once per process. After the framework's onCreate, it builds appOpenAds with this instance
 * as both arguments and keeps it in a public field.
 */
package com.branotec.allserialtvchannel.guideforsony.Main_Advertise;

import android.app.Application;

/**
 * The app's Application: it creates the one AppOpenPreLoadAds, which registers itself for the
 * activity and foreground events.
 */
public class mApp extends Application {
    public AppOpenPreLoadAds appOpenAds;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAds = new AppOpenPreLoadAds(this, this);
    }
}
