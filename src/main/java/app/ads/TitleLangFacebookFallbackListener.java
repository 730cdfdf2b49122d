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
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.branotec.allserialtvchannel.guideforsony.TitleLang_Activity;

import app.helpers.AdHelper;

import java.util.ArrayList;

/**
 * When the AdMob ad fails, a Facebook native ad is loaded into adLayout. A successful AdMob load
 * only runs the base call.
 */
public class TitleLangFacebookFallbackListener extends AdListener {

    public final NativeAdLayout adLayout;
    public final TitleLang_Activity activity;

    public TitleLangFacebookFallbackListener(TitleLang_Activity context, NativeAdLayout adLayout) {
        this.activity = context;
        this.adLayout = adLayout;
    }

    // Falls back to a Facebook native ad when the AdMob ad fails to load
    @Override
    public void onAdFailedToLoad(int i) {
        // Initialize the Facebook native ad
        activity.fbNativeAd = new NativeAd(activity, Splash_Activity.memoryPrefs.getString("fb_nativeid", ""));

        // A new NativeAd is created on every AdMob failure and stored on the activity. The
        // listener below reads that field.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Reading the field means that when a later failure has already replaced
                // fbNativeAd, the older ad's callbacks are dropped by the check below.
                NativeAd nativeAd = activity.fbNativeAd;
                // Ignore callbacks for any ad other than the one currently requested
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Inflate the ad view layout into the ad layout
                nativeAd.unregisterView();
                // unregisterView above clears the bindings of any earlier view. The new view is
                // inflated with attachToRoot false and then added explicitly.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.ads_nativ_fb, adLayout, false);
                adLayout.addView(adView);

                // Add the AdOptionsView
                RelativeLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                // Clearing first and inserting at index 0 leaves exactly one options view in the
                // container.
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                MediaView iconView = adView.findViewById(R.id.native_ad_icon);
                TextView titleView = adView.findViewById(R.id.native_ad_title);
                MediaView mediaView = adView.findViewById(R.id.native_ad_media);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                // Below, title, body and social context are bound in a nested chain. Whether the
                // ad has a call to action, returned with the social context, decides whether the
                // call-to-action is VISIBLE or INVISIBLE.
                TextView callToActionView = adView.findViewById(R.id.native_ad_call_to_action);

                // Bind the texts and collect the clickable views
                ArrayList clickableViews = AdHelper.bindNativeAdViews(callToActionView,
                        !AdHelper.bindSocialContext(nativeAd,
                                (TextView) AdHelper.bindBodyText(nativeAd,
                                        (TextView) AdHelper.bindAdvertiserName(nativeAd, titleView, adView, R.id.native_ad_body),
                                        adView, R.id.native_ad_social_context)) ? View.INVISIBLE : View.VISIBLE,
                        nativeAd, sponsoredLabel, titleView);
                clickableViews.add(callToActionView);
                // mediaView shows the main creative and iconView the icon. Only the views in
                // clickableViews respond to clicks.
                nativeAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Begin loading the ad with a load configuration that carries the listener
        activity.fbNativeAd.loadAd(activity.fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
