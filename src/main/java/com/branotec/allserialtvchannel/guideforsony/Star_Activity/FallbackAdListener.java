/*
 * Runs when the AdMob native ad on the first start screen fails to load. It builds a Facebook
 * native ad from the stored fb_nativeid, saves it on the activity, and loads it with an
 * FbNativeAdListener that reads this listener's activity and layout.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

/**
 * AdMob listener that loads a Facebook native ad into the given layout if the AdMob native ad fails to load.
 */
public class FallbackAdListener extends AdListener {


    public final Star_AppStart1_Activity activity;
    public final NativeAdLayout layout;

    public FallbackAdListener ( Star_AppStart1_Activity activity, NativeAdLayout layout){
        this.activity = activity;
        this.layout = layout;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The activity's fbNativeAd is overwritten here because FbNativeAdListener renders an ad
        // only while it is still that reference.
        activity.fbNativeAd =  new NativeAd(activity, Splash_Activity.memoryPrefs.getString("fb_nativeid", ""));
        NativeAdListener nativeAdListener = new FbNativeAdListener(this);
        activity.fbNativeAd.loadAd(activity.fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }



    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
