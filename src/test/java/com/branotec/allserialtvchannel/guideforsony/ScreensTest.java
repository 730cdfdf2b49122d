/*
 * Runs every ad-bearing screen through three checks. First, ads handed to the AdMob and Facebook
 * stubs show in their native and native-banner slots. Second, a missing AdMob fill makes the
 * screen fall back to a Facebook native ad, with a second AdMob ad in the 250 slot. Third, the
 * quiz tiles follow qureka mode. Screens are built directly with Robolectric, and SCREENS and
 * TILES are read side by side by index.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppBack_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart1_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart2_1_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart2_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppStart3_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppUpdate_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Playgame_Activity;
import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_Setting_Activity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every ad screen's three ad slots and its quiz tiles, each screen through its own listeners. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final Class<?>[] SCREENS = {Star_AppStart1_Activity.class, Star_AppStart2_Activity.class,
            Star_AppStart2_1_Activity.class, Star_AppStart3_Activity.class, Star_Playgame_Activity.class,
            Star_Setting_Activity.class, Star_AppUpdate_Activity.class, Star_AppExit_Activity.class,
            Star_AppBack_Activity.class, Language_Activity.class, TitleLang_Activity.class, Getdata_Activity.class,
            Description_Activity.class};
    /**
     * Number of quiz tiles named ad0, ad1 and so on for the screen at the same index in SCREENS;
     * for example Star_Playgame_Activity has 25 and the exit screen 0, so nothing is checked or
     * tapped there. Both arrays must have the same length, 13.
     */
    private static final int[] TILES = {14, 14, 14, 14, 25, 10, 1, 0, 1, 7, 4, 5, 1};

    private static Activity create(Class<?> screen) {
        // Both extras are added for every screen, so one helper can build all thirteen, including
        // the ones that read a title and a description.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "T").putExtra("description", "D");
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /**
     * Asserts the container holds exactly one child, the inflated ad view, names the screen in the
     * failure message, and returns that child.
     */
    private static View onlyChild(Activity screen, int container) {
        ViewGroup group = screen.findViewById(container);
        assertEquals(screen.getClass().getSimpleName(), 1, group.getChildCount());
        return group.getChildAt(0);
    }

    @Test
    public void handedAdsShowInTheNativeAndBannerSlots() throws Exception {
        AppHost.start("localad_url", "", "check_qureka_mode", "off");
        for (Class<?> screen : SCREENS) {
            // One AdMob native ad and one Facebook native banner are queued before each screen is
            // created, and idling afterwards lets both loads arrive.
            AdLoader.fillNextLoad(new UnifiedNativeAd("Headline", "Body", "Install", null, null, "Store", null, null));
            NativeBannerAd.fillNextLoad("Banner", "Banner body", "Social", "Open", "Sponsored");
            Activity activity = create(screen);
            AppHost.idle();
            View admob = onlyChild(activity, R.id.native_ADmobAds_Layout);
            assertEquals("Headline", text(admob, R.id.ad_headline));
            assertEquals("Body", text(admob, R.id.ad_body));
            assertEquals("Install", text(admob, R.id.ad_call_to_action));
            assertEquals("Store", text(admob, R.id.ad_store));
            // With the fields this ad leaves null, the icon view is GONE while price, stars and
            // advertiser are INVISIBLE.
            assertEquals(View.GONE, visibility(admob, R.id.ad_app_icon));
            assertEquals(View.INVISIBLE, visibility(admob, R.id.ad_price));
            assertEquals(View.INVISIBLE, visibility(admob, R.id.ad_stars));
            assertEquals(View.INVISIBLE, visibility(admob, R.id.ad_advertiser));

            View banner = onlyChild(activity, R.id.native_banner_ad_container);
            // The banner wrapper itself must be visible, not only filled with content.
            assertEquals(View.VISIBLE, visibility(activity.getWindow().getDecorView(), R.id.banner));
            assertEquals("Banner", text(banner, R.id.native_ad_title));
            assertEquals("Social", text(banner, R.id.native_ad_social_context));
            assertEquals("Sponsored", text(banner, R.id.native_ad_sponsored_label));
            assertEquals("Open", text(banner, R.id.native_ad_call_to_action));
        }
    }

    @Test
    public void withNoFillTheSlotsFallBackToTheOtherNetwork() throws Exception {
        AppHost.start("localad_url", "", "check_qureka_mode", "off");
        for (Class<?> screen : SCREENS) {
            NativeAd.fillNextLoad("Advertiser", "Native body", "Native social", "Get", "Sponsored");
            // The first AdMob load gets no fill and the second gets the backup ad; after that
            // failure the Facebook native ad fills native_ad_container and the backup lands in
            // banner_250.
            AdLoader.fillNextLoad(null);
            AdLoader.fillNextLoad(new UnifiedNativeAd("Backup", "Backup body", "Go", null, "Free", null, 4.0, "Maker"));
            Activity activity = create(screen);
            AppHost.idle();
            View facebook = onlyChild(activity, R.id.native_ad_container);
            assertEquals("Advertiser", text(facebook, R.id.native_ad_title));
            assertEquals("Native body", text(facebook, R.id.native_ad_body));
            assertEquals("Native social", text(facebook, R.id.native_ad_social_context));
            assertEquals("Get", text(facebook, R.id.native_ad_call_to_action));

            View backup = onlyChild(activity, R.id.banner_250);
            assertEquals("Backup", text(backup, R.id.ad_headline));
            assertEquals("Go", text(backup, R.id.ad_call_to_action));
            assertEquals("Free", text(backup, R.id.ad_price));
            assertEquals("Maker", text(backup, R.id.ad_advertiser));
            // This ad sets price and advertiser but no store, so store is INVISIBLE while the
            // other two show text.
            assertEquals(View.INVISIBLE, visibility(backup, R.id.ad_store));
        }
    }

    @Test
    public void quizTilesShowWhenOnAndOpenTheQuiz() throws Exception {
        // AppHost.start runs again for each mode, so every screen built in that round sees the
        // current mode.
        for (String mode : new String[] {"on", "off"}) {
            AppHost.start("localad_url", "", "check_qureka_mode", mode, "qureka_url", "https://quiz.example.org/play");
            for (int s = 0; s < SCREENS.length; s++) {
                Activity activity = create(SCREENS[s]);
                for (int i = 0; i < TILES[s]; i++) {
                    // Tiles are found by resource name, from ad0 to ad(n-1), so a screen's tile
                    // ids must follow that numbering without gaps.
                    View tile = activity.findViewById(activity.getResources().getIdentifier("ad" + i, "id", activity.getPackageName()));
                    assertEquals(mode.equals("on") ? View.VISIBLE : View.GONE, tile.getVisibility());
                }
                // Only the last tile is tapped, for example ad24 on the game screen; with mode off
                // or no tiles there is nothing to open.
                if (mode.equals("on") && TILES[s] > 0) {
                    View last = activity.findViewById(activity.getResources().getIdentifier("ad" + (TILES[s] - 1), "id", activity.getPackageName()));
                    Intent quiz = tap(activity, last);
                    assertEquals(Intent.ACTION_VIEW, quiz.getAction());
                    assertEquals("https://quiz.example.org/play", quiz.getDataString());
                }
            }
        }
    }
}
