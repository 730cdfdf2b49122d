/*
 * Acts as a Google Mobile Ads listener for Language_Activity and loads a Facebook Audience Network
 * native ad when that ad fails. onAdFailedToLoad creates a NativeAd from the "fb_nativeid" id in
 * Splash_Activity.memoryPrefs and keeps it in the activity's shared fbNativeAd field. The inline
 * onAdLoaded handles only that exact instance. It inflates ads_nativ_fb into the NativeAdLayout
 * from the constructor, fills text via chained AdHelper calls and registers the clickable views.
 * Google's success callback just calls the base class.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.branotec.allserialtvchannel.guideforsony.Language_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.helpers.AdHelper;

import java.util.ArrayList;

public class LanguageFbNativeAdListener extends AdListener {
    public final Language_Activity activity;
    /**
     * Receives one newly inflated ad view per successful fallback load, added as an extra child.
     */
    public final NativeAdLayout nativeLayout;

    public LanguageFbNativeAdListener(Language_Activity activity, NativeAdLayout nativeLayout) {
        this.activity = activity;
        this.nativeLayout = nativeLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Replacing the activity's field here makes any load still in flight from a previous
        // failure stale; its callback fails the identity check below.
        activity.fbNativeAd = new NativeAd(activity, Splash_Activity.memoryPrefs.getString("fb_nativeid", ""));
        activity.fbNativeAd.loadAd(activity.fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Compares by reference, so a callback for any ad other than the current
                // fbNativeAd returns without touching the views.
                if (activity.fbNativeAd == null || activity.fbNativeAd != ad) {
                    return;
                }
                NativeAd nativeAd = activity.fbNativeAd;
                NativeAdLayout nativeAdLayout = nativeLayout;
                // Clears an earlier interaction registration before the new views are bound.
                nativeAd.unregisterView();

                // Inflated against the parent for layout params only; the explicit addView
                // attaches it.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_nativ_fb, nativeAdLayout, false);
                nativeAdLayout.addView(adView);

                // Looked up on the activity, not within adView, so the first matching id anywhere
                // in the activity's view tree is used.
                RelativeLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Evaluated inside out: advertiser name, then body text, then social context, each
                // taking the previous call's view. The final boolean sets whether the
                // call-to-action is VISIBLE or INVISIBLE.
                boolean hasCallToAction = AdHelper.bindSocialContext(nativeAd, (TextView) AdHelper.bindBodyText(nativeAd, (TextView) AdHelper.bindAdvertiserName(nativeAd, nativeAdTitle, adView, R.id.native_ad_body), adView, R.id.native_ad_social_context));

                // The list returned here is the clickable set; the call-to-action is appended so
                // taps on it also register as clicks.
                ArrayList<View> clickableViews = AdHelper.bindNativeAdViews(nativeAdCallToAction, hasCallToAction ? View.VISIBLE : View.INVISIBLE, nativeAd, sponsoredLabel, nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The SDK gets the media and icon views as separate render targets, next to the
                // clickable list.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        }).build());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
