/*
 * Reacts to events of the main AdMob interstitial, which lives in a static field of
 * Splash_Activity. Only closing the ad does anything: it starts a new load so another ad can be
 * ready for the next show.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

public class AdMobInterstitialListener extends AdListener {

    public AdMobInterstitialListener(Splash_Activity context) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    /**
     * A closed interstitial cannot be shown again, so each close builds a fresh request.
     */
    @Override
    public void onAdClosed() {
        // Reload the main interstitial once it is closed
        Splash_Activity.admobInterstitialMain.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
    @Override
    public void onAdClicked() {
    }
}
