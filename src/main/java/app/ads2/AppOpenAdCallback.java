/*
 * Keeps AppOpenPreLoadAds in step with its app-open ad: showing sets the static suppressAppOpenAd
 * flag, and dismissal clears both the held ad and the flag, then loads the next ad.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.branotec.allserialtvchannel.guideforsony.Main_Advertise.AppOpenPreLoadAds;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenPreLoadAds preLoadAds;

    public AppOpenAdCallback(AppOpenPreLoadAds preLoadAds) {
        this.preLoadAds = preLoadAds;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The held ad is dropped before loadAppOpenAd requests its replacement.
        preLoadAds.appOpenAd = null;
        AppOpenPreLoadAds.suppressAppOpenAd = false;
        preLoadAds.loadAppOpenAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenPreLoadAds.suppressAppOpenAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
