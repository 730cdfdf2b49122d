/*
 * Implements the Facebook interstitial callbacks for the splash screen. Every callback body is
 * empty, so load, display, error, click and dismissal events trigger no action here.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

public class FacebookInterstitialListener implements InterstitialAdListener {

    public FacebookInterstitialListener(Splash_Activity context) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    /**
     * An error is ignored, so a failed load is not retried from this listener.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
