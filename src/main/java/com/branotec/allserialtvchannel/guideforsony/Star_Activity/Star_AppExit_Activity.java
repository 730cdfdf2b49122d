/*
 * Exit screen that fetches a "more apps" list over HTTP when a URL is configured, and loads a
 * native ad and a native banner ad the same way the back screen does. Its buttons open the app's
 * store page or continue to Star_AppBack_Activity. The HTTP response goes to ExitAppsParser and
 * failures go to ExitErrorListener; both are built with this activity, so they can reach its
 * public fields. Pressing Back and tapping the exit button both lead to Star_AppBack_Activity, but
 * only the button goes through an interstitial.
 */
package com.branotec.allserialtvchannel.guideforsony.Star_Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.ads2.InterstitialLauncher;
import app.ads2.ItemData;
import app.ads3.ExitAppsParser;
import app.ads3.ExitBannerAdListener;
import app.ads3.ExitErrorListener;
import app.ads3.ExitFacebookAdListener;
import app.ads3.ExitUnifiedAdListener;

import java.util.ArrayList;

@SuppressLint("WrongConstant")

public class Star_AppExit_Activity extends AppCompatActivity {
    public ArrayList<ItemData> moreAppsItems = new ArrayList<>();
    public LinearLayout homeButton, exitButton;
    public NativeAd facebookNativeAd;
    public  UnifiedNativeAd admobAd;
    public  UnifiedNativeAd admobBackupAd;
    /**
     * Assigned in onCreate before the request is queued, so the field is already set when a
     * response is delivered.
     */
    public RecyclerView moreAppsList;

    @Override
    public void onBackPressed() {
        // Starts Star_AppBack_Activity on top without finishing this screen and without an
        // interstitial.
        startActivity(new Intent(this, Star_AppBack_Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.thop_exit);
        moreAppsList = findViewById(R.id.moreappslist);
        // A missing or empty URL skips the request entirely, so the list stays as the layout
        // defines it.
        if (!Splash_Activity.memoryPrefs.getString("localad_url", "").equalsIgnoreCase("")) {
            // A new Volley queue is created here. The GET response string is handed to
            // ExitAppsParser and errors to ExitErrorListener, both delivered on the main thread.
            Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, Splash_Activity.memoryPrefs.getString("localad_url", ""), new ExitAppsParser(this), new ExitErrorListener(this)));
        }
        NativeAdLayout fbadView = findViewById(R.id.native_ad_container);
        RelativeLayout admobadlayout = findViewById(R.id.native_ADmobAds_Layout);
        // Same AdMob native setup as the back screen, keyed by "admob_nativebannerid", with an
        // empty-string fallback.
        AdLoader.Builder builder = new AdLoader.Builder(this, Splash_Activity.memoryPrefs.getString("admob_nativebannerid",""));
        builder.forUnifiedNativeAd(new ExitUnifiedAdListener(this, admobadlayout));
        // Video starts unmuted. General ad events go to ExitFacebookAdListener, which is built
        // with the Facebook container.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build()).withAdListener(new ExitFacebookAdListener(this, fbadView)).build().loadAd(new AdRequest.Builder().build());
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        RelativeLayout banner = findViewById(R.id.banner);
        RelativeLayout Banner50_250 = findViewById(R.id.banner_250);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, Splash_Activity.memoryPrefs.getString("fb_native_bannerid", ""));
        // ExitBannerAdListener gets both banner layouts, the banner ad and its container to choose
        // where the ad is placed.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new ExitBannerAdListener(this, banner, Banner50_250, nativeBannerAd, nativeAdLayout)).build());
        homeButton = findViewById(R.id.btnHome);
        exitButton = findViewById(R.id.btnExit);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market URI with this app's package name opens its store page. NEW_TASK with
                // CLEAR_TASK starts the store in a fresh task, clearing any task it would have
                // joined.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Star_AppExit_Activity.this.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    Star_AppExit_Activity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Star_AppExit_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues to Star_AppBack_Activity through InterstitialLauncher. Every callback
                // is empty, so ad events change nothing here.
                new InterstitialLauncher().launchActivityWithAd(Star_AppExit_Activity.this, Star_AppBack_Activity.class, new InterstitialLauncher.AdListener() {
                    @Override
                    public void onAdDismissed() { }

                    @Override
                    public void onAdError(int i) {  }

                    @Override
                    public void onAdImpression() {  }

                    @Override
                    public void onNoAd() { }

                    @Override
                    public void onAdsLoaded() {  }

                    @Override
                    public void onAdClicked() { }


                });
            }
        });
    }

}
