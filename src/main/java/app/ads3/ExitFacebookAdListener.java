/*
 * Google Mobile Ads listener whose failure callback loads a Facebook native ad into the exit
 * screen instead. A successful Google load does nothing beyond the base class. On failure, a
 * NativeAd is created with the id from the fb_nativeid preference and stored in the activity's
 * facebookNativeAd field, then loaded with an inner NativeAdListener. When that ad loads, the
 * ads_nativ_fb layout is inflated into adLayout, AdChoices is attached, and text is bound through
 * a chain of AdHelper calls. The media, icon and clickable views are then registered.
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
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;

import app.helpers.AdHelper;

import java.util.ArrayList;

/**
 * Only onAdFailedToLoad does work here. It is meant to be attached to a Google ad load.
 */
public class ExitFacebookAdListener extends AdListener {

    public final Star_AppExit_Activity activity;
    public final NativeAdLayout adLayout;


    public ExitFacebookAdListener(Star_AppExit_Activity activity, NativeAdLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The new ad is stored on the activity so the inner onAdLoaded can compare the delivered
        // ad with it.
        this.activity.facebookNativeAd = new NativeAd(this.activity, Splash_Activity.memoryPrefs.getString("fb_nativeid", ""));
        this.activity.facebookNativeAd.loadAd(this.activity.facebookNativeAd
                .buildLoadAdConfig()
                .withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        NativeAd nativeAd = activity.facebookNativeAd;
                        // If a later failure has replaced facebookNativeAd, callbacks from the
                        // older ad fail this reference check and are dropped.
                        if (nativeAd == null || nativeAd != ad) {
                            return;
                        }

                        NativeAdLayout nativeAdLayout = adLayout;

                        // Clears earlier registrations so the registration at the end of this
                        // callback is the only one in effect.
                        nativeAd.unregisterView();

                        //Add the Ad view into the ad container.
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        // attachToRoot is false, so the LinearLayout itself is returned for the
                        // cast and added on the next line.
                        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ads_nativ_fb, nativeAdLayout, false);
                        nativeAdLayout.addView(adView);
                        // Add the AdChoices icon
                        RelativeLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                        // Emptying the container before adding keeps a single AdChoices view at
                        // index 0.
                        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                        //Set the Text.
                        TextView nativeAdBody = (TextView) AdHelper.bindAdvertiserName(nativeAd, nativeAdTitle, adView, R.id.native_ad_body);
                        // The three AdHelper calls run in a chain: the title step returns the view
                        // used as the body, and the body step returns the view used as social
                        // context. bindSocialContext's boolean then sets the call-to-action
                        // visibility, where false gives INVISIBLE.
                        TextView nativeAdSocialContext = (TextView) AdHelper.bindBodyText(nativeAd, nativeAdBody, adView, R.id.native_ad_social_context);
                        boolean hasCallToAction = AdHelper.bindSocialContext(nativeAd, nativeAdSocialContext);
                        // INVISIBLE keeps the call-to-action slot's space when the ad has none.
                        int callToActionVisibility = hasCallToAction ? View.VISIBLE : View.INVISIBLE;

                        // The call-to-action view is appended to the returned list, so it is
                        // always among the clickable views registered below.
                        ArrayList clickableViews = AdHelper.bindNativeAdViews(nativeAdCallToAction, callToActionVisibility, nativeAd, sponsoredLabel, nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);

                        // Register the Title and CTA button to listen for clicks.
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    }

                    // A failed Facebook load is ignored too, so when both loads fail the layout
                    // stays as it was.
                    @Override
                    public void onError(Ad ad, AdError error) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                }).build());
    }
}
