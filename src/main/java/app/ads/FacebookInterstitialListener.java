package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

/**
 * Listener for a Facebook interstitial. None of its callbacks changes any state, and the
 * constructor argument is not kept.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {

    public FacebookInterstitialListener(Splash_Activity context) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        InterstitialAd interstitialAd = Splash_Activity.admobInterstitialMain;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAd interstitialAd = Splash_Activity.admobInterstitialMain;
    }

    @Override
    public void onAdClicked(Ad ad) {
        InterstitialAd interstitialAd = Splash_Activity.admobInterstitialMain;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        InterstitialAd interstitialAd = Splash_Activity.admobInterstitialMain;
    }
}
