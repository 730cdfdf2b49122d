/*
 * When an AdMob load fails, this listener falls back to a Facebook NativeAd built from the stored
 * fb_nativeid placement and kept in the activity's nativeAd field. An inner listener draws that ad
 * into adLayout, fills the ad choices container and the text views through AdHelper, and registers
 * the views for clicks. The activity field is the shared state. Each failure replaces it, and the
 * identity check drops loads that arrive for an ad it no longer holds.
 */
package app.ads3;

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
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Setting_Activity;

import app.helpers.AdHelper;

import java.util.ArrayList;

/** AdMob AdListener for the settings screen: a failed load loads a Facebook native ad into adLayout instead. */
public class SettingFbAdListener extends AdListener {
    public final Star_Setting_Activity activity;
    public final NativeAdLayout adLayout;

    public SettingFbAdListener(Star_Setting_Activity activity, NativeAdLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdLoaded() {
        // A successful AdMob load needs no action; only a failure starts the Facebook fallback.
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The ad is stored on the activity before loading, so the onAdLoaded check below can
        // compare the loaded ad against it.
        activity.nativeAd = new NativeAd(activity, Splash_Activity.memoryPrefs.getString("fb_nativeid", ""));
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAd nativeAd = activity.nativeAd;
                // This skips a load for an ad the field no longer holds. For example, a second
                // failure may have replaced the field before the first ad arrived.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                nativeAd.unregisterView();
                LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_nativ_fb, adLayout, false);
                adLayout.addView(adView);
                // The lookup runs through the activity's whole view tree, which since the addView
                // above also contains the new adView.
                RelativeLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adLayout);
                adChoicesContainer.removeAllViews();
                // Index 0 puts the options view first in a container that was just emptied, so
                // repeated loads leave only one options view.
                adChoicesContainer.addView(adOptionsView, 0);
                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Each AdHelper call returns the view that a later call fills, so these lines must
                // keep their order.
                TextView nativeAdBody = (TextView) AdHelper.bindAdvertiserName(nativeAd, nativeAdTitle, adView, R.id.native_ad_body);
                TextView nativeAdSocialContext = (TextView) AdHelper.bindBodyText(nativeAd, nativeAdBody, adView, R.id.native_ad_social_context);
                boolean hasCallToAction = AdHelper.bindSocialContext(nativeAd, nativeAdSocialContext);
                // A true result shows the call-to-action view. False makes it INVISIBLE, which
                // keeps its space in the layout.
                ArrayList<View> clickableViews = AdHelper.bindNativeAdViews(nativeAdCallToAction, hasCallToAction ? View.VISIBLE : View.INVISIBLE, nativeAd, sponsoredLabel, nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // This hands the SDK the whole adView with its media and icon views;
                // clickableViews is the list it makes clickable.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        };
        // The load runs asynchronously and results arrive at the listener above. onError does
        // nothing, so a failed fallback leaves adLayout as it was.
        activity.nativeAd.loadAd(activity.nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
