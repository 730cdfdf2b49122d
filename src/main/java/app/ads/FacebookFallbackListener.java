/*
 * Acts as an AdMob ad listener whose work is falling back to a Facebook native ad when the AdMob
 * request fails. On failure it creates a NativeAd from the placement id stored under "fb_nativeid"
 * in Splash_Activity.memoryPrefs, keeps it in activity.fbNativeAd and loads it. When that load
 * succeeds, the ad is rendered into the NativeAdLayout given to the constructor. Facebook errors,
 * clicks and impressions trigger nothing, and a successful AdMob load only calls the superclass.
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
import com.branotec.allserialtvchannel.guideforsony.Description_Activity;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import app.helpers.AdHelper;

import java.util.ArrayList;

public class FacebookFallbackListener extends AdListener {
    public final Description_Activity activity;
    public final NativeAdLayout adLayout;

    public FacebookFallbackListener(Description_Activity activity, NativeAdLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Storing the ad on the activity rather than locally is what lets onAdLoaded check that a
        // callback belongs to the current ad.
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
                // Ignores callbacks for an ad that has since been replaced in activity.fbNativeAd,
                // so a stale load cannot draw into the layout.
                if (activity.fbNativeAd == null || activity.fbNativeAd != ad) {
                    return;
                }
                final NativeAdLayout adRoot = adLayout;
                // Clears any earlier registration before the views are registered again at the
                // end.
                activity.fbNativeAd.unregisterView();

                // Inflated against adRoot for layout params but not attached, then added
                // explicitly on the next line.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_nativ_fb, adRoot, false);
                adRoot.addView(adView);

                // Create native UI using the ad metadata.

                RelativeLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                // The ad choices container is looked up in the whole activity, not inside adView,
                // and emptied before the options view goes in at index 0, so repeated loads do not
                // stack icons.
                AdOptionsView adOptionsView = new AdOptionsView(activity, activity.fbNativeAd, adRoot);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // The nested helper calls fill title, body and social context; the boolean from
                // AdHelper.bindSocialContext picks VISIBLE or INVISIBLE for bindNativeAdViews,
                // whose returned list becomes the clickable views, with the call-to-action
                // appended after.
                ArrayList clickableViews = AdHelper.bindNativeAdViews(nativeAdCallToAction, AdHelper.bindSocialContext(activity.fbNativeAd, (TextView) AdHelper.bindBodyText(activity.fbNativeAd, (TextView) AdHelper.bindAdvertiserName(activity.fbNativeAd, nativeAdTitle, adView, R.id.native_ad_body), adView, R.id.native_ad_social_context)) ? View.VISIBLE : View.INVISIBLE, activity.fbNativeAd, sponsoredLabel, nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Registers adView with nativeAdMedia and nativeAdIcon as the media and icon slots
                // and clickableViews as the click targets.
                activity.fbNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
