/*
 * Reacts to events of the backup AdMob interstitial, kept in a static field of Splash_Activity.
 * Every callback is empty except the close, which reloads that same backup ad.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

public class AdMobSecondaryInterstitialListener extends AdListener {

    public AdMobSecondaryInterstitialListener(Splash_Activity context) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    /**
     * Each close starts a new load with a fresh request, because a shown interstitial cannot be
     * shown twice.
     */
    @Override
    public void onAdClosed() {
        // Reload the backup interstitial once it is closed
        Splash_Activity.admobInterstitialBackup.loadAd(new AdRequest.Builder().build());
    }
}
