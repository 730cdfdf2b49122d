/*
 * First start screen: it fills several ad slots and wires buttons to the following screens. On
 * create it either requests an AdMob native ad with a Facebook native fallback, or, when a
 * local-ad URL is stored, fetches that URL with Volley and leaves parsing to StartAppsParser. It
 * also loads a Facebook native banner, can show a live-TV button and fourteen quiz image slots,
 * and routes the start button through InterstitialLauncher. Every id, URL and mode comes from
 * Splash_Activity.memoryPrefs. The ad fields are public so the separate listener classes can
 * replace and render them, and onDestroy releases them.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;
import com.branotec.allserialtvchannel.guideforsony.livetv.PlayerTvActivity;
import com.branotec.allserialtvchannel.guideforsony.livetv.WebviewActivity;

import app.helpers.AdHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.ads.core.callbacks.quiz.QurekaLauncher;
import app.ads2.InterstitialLauncher;
import app.ads2.ItemData;
import app.ads3.AppStart1AdCallback;
import app.ads3.AppStart1BannerAdListener;
import app.ads3.StartAppsParser;

import java.util.ArrayList;

/**
 * Suppresses lint's WrongConstant check for every member of this class.
 */
@SuppressLint("WrongConstant")
public class Star_AppStart1_Activity extends AppCompatActivity{

    

    /**
     * The current Facebook native ad: FallbackAdListener replaces it, and FbNativeAdListener
     * renders only an ad that is still this reference.
     */
    public NativeAd fbNativeAd;
    /**
     * admobAd is the AdMob ad on screen and is destroyed when a newer one arrives. pendingAdmobAd
     * is released in onDestroy as well.
     */
    public UnifiedNativeAd admobAd, pendingAdmobAd;
    public final static int DEFAULT_MODE = 0;

    public TextView liveTvButton;
    public ArrayList<ItemData> items = new ArrayList<>();
    public RecyclerView moreAppsList;

   

    /**
     * Requests one AdMob native ad with the stored admob_nativebannerid. On success it is bound
     * into native_ADmobAds_Layout. On failure FallbackAdListener loads a Facebook native ad into
     * the given layout. An empty stored id is passed to the builder as is.
     */
    public final void loadNativeAd(final NativeAdLayout layout) {
        // Looked up once and captured by the load callback, which empties it before adding each
        // new ad view.
        final RelativeLayout relative = findViewById(R.id.native_ADmobAds_Layout);
        AdLoader.Builder builder = new AdLoader.Builder(Star_AppStart1_Activity.this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid", ""));
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Destroy the previous ad before replacing it.
                        if (admobAd != null) {
                            admobAd.destroy();
                        }
                        // Kept so that the next load and onDestroy can release it.
                        admobAd = unifiedNativeAd;
						// Inflated with no parent, so the view has no layout params until it is
						// added to relative at the end.
						UnifiedNativeAdView adView = (UnifiedNativeAdView)LayoutInflater.from(Star_AppStart1_Activity.this).inflate(R.layout.ad_unified, null);
                        // The nested AdHelper calls receive the asset view ids. Each inner result,
                        // cast to TextView, is handed to the outer call, and the getter calls
                        // below read the views these calls set up.
                        AdHelper.bindCallToActionText(adView,
                                (TextView) AdHelper.bindMediaAndHeadline(adView, adView.findViewById(R.id.ad_media),
                                        R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action),
                                R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars);
                        // The body branch tests what bindHeadline returns, not getBody(). When
                        // that is null the body view is hidden, otherwise it is shown with the
                        // body text.
                        if (AdHelper.bindHeadline(unifiedNativeAd, (TextView) AdHelper.bindStoreAndAdvertiser(adView, R.id.ad_store, R.id.ad_advertiser)) == null) {
                            adView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) AdHelper.setBodyVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
                        }
                        // Each asset from here on follows one rule: a null value hides its view,
                        // otherwise the view is shown and filled. Text slots use INVISIBLE and
                        // keep their space, while the icon uses GONE and collapses.
                        if (unifiedNativeAd.getCallToAction() == null) {
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) AdHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
                        }
                        if (unifiedNativeAd.getIcon() == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            AdHelper.bindIconView(unifiedNativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
                        }
                        if (unifiedNativeAd.getPrice() == null) {
                            adView.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) AdHelper.setPriceVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getPrice());
                        }
                        if (unifiedNativeAd.getStore() == null) {
                            adView.getStoreView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) AdHelper.setStoreVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getStore());
                        }
                        if (unifiedNativeAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            AdHelper.bindStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
                        }
                        if (unifiedNativeAd.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            AdHelper.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
                        }
						// The ad is attached after its views are filled. Clearing relative before
						// adding keeps only the newest ad view in the slot.
						adView.setNativeAd(unifiedNativeAd);
						relative.removeAllViews();
						relative.addView(adView);
                    }

                });

        // Video content in this native slot starts with sound on.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build())
                .build();
        builder.withNativeAdOptions(adOptions);
        // Falls back to a Facebook native ad when the AdMob ad fails to load.
        AdLoader adLoader =
                builder
                        .withAdListener(
                                new FallbackAdListener(Star_AppStart1_Activity.this, layout)
                        )
                        .build();

        // A plain AdRequest. Loading is asynchronous, and results come back through the two
        // listeners built above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        // The ads this screen holds are released with it.
        if (admobAd != null) admobAd.destroy();
        // A null check on each field, because any of the three may never have been loaded.
        if (pendingAdmobAd != null) pendingAdmobAd.destroy();
        if (fbNativeAd != null) fbNativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens the exit screen instead of finishing. super is not called, so this activity stays
        // on the back stack.
        Intent intent = new Intent(getApplicationContext(), Star_AppExit_Activity.class);
        startActivity(intent);
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_start1);
        
        moreAppsList = findViewById(R.id.moreappslist);
        liveTvButton = findViewById(R.id.liveTv);

        // An empty or missing localad_url selects the AdMob/Facebook path. Any other value is
        // fetched with a GET, with StartAppsParser handling the response and AppStart1AdCallback
        // the error.
        if (Splash_Activity.memoryPrefs.getString("localad_url", "").equalsIgnoreCase("")) {
            // native_ad_container is used only as the Facebook fallback target of loadNativeAd.
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
            loadNativeAd(nativeAdLayout);
        } else {
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest request = new StringRequest(Request.Method.GET, Splash_Activity.memoryPrefs.getString("localad_url", ""), new StartAppsParser(this), new AppStart1AdCallback(this));
            queue.add(request);
        }

       
                

            // Matches "on" ignoring case. Any other value leaves the button with the visibility
            // the layout gives it and no click handler.
            if(Splash_Activity.memoryPrefs.getString("check_livetv_mode","").equalsIgnoreCase("on")) {

                liveTvButton.setVisibility(View.VISIBLE);
                // Read once and captured by the click listener, so a later change to the stored
                // URL is not seen until the screen is recreated.
                String tvurl = Splash_Activity.memoryPrefs.getString("livetv_url", "");

                liveTvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvurl.contains(".m3u8")) {
                            Intent intent = new Intent(Star_AppStart1_Activity.this, PlayerTvActivity.class);
                            intent.putExtra("video_url", tvurl);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Star_AppStart1_Activity.this, WebviewActivity.class);
                            intent.putExtra("url", tvurl);
                            startActivity(intent);
                        }
                    }
                });
            }

        // The native banner is requested on every create, whichever branch was taken above.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        RelativeLayout relative = findViewById(R.id.banner);
        
        RelativeLayout rel_ad250 = findViewById(R.id.banner_250);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));

        // AppStart1BannerAdListener receives the three containers and the banner itself, and
        // decides where the banner is shown.
        NativeAdListener nativeAdListener = new AppStart1BannerAdListener(Star_AppStart1_Activity.this, relative, rel_ad250, nativeBannerAd, nativeAdLayout);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());



        if(Splash_Activity.memoryPrefs.getString("check_qureka_mode","").equalsIgnoreCase("on")) {
            // The fourteen ids are resolved by name at runtime from "ad" and the index. Each
            // resolved id must name a view in this layout, or setVisibility fails on a null view.
            ImageView[] imageAd = new ImageView[14];
            for (int i = 0; i < 14; i++) {
                    imageAd[i] = findViewById(getResources().getIdentifier(AdHelper.concatStringInt("ad",i), "id", getPackageName()));
                imageAd[i].setVisibility(View.VISIBLE);
                imageAd[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // Each tap creates a new QurekaLauncher for this activity.
                            new QurekaLauncher().launch(Star_AppStart1_Activity.this);
                    }
                });
            }
        }

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialLauncher launcher = new InterstitialLauncher();
                // The start button leads to Star_AppStart2_Activity through InterstitialLauncher.
                // Every callback below is empty, so this screen reacts to none of the ad events.
                launcher.launchActivityWithAd(Star_AppStart1_Activity.this, Star_AppStart2_Activity.class, new InterstitialLauncher.AdListener() {
                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onNoAd() {

                    }

                    @Override
                    public void onAdError(int errCode) {

                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
            }
        });
    }


}
