/*
 * Test helper that prepares the app's static state and content providers, launches screens with
 * Robolectric, and drives the main looper. start must run first, because screens read the
 * Splash_Activity statics it sets. launch, tap and open each idle the looper so that posted work
 * finishes before a test asserts.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Does the host's part for the tests: the providers, the stored config, and starting screens. */
final class AppHost {
    private AppHost() {}

    /** Creates the manifest's providers, as Android does, and stores the config values given. */
    static void start(String... keyValues) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This reads the package's declared providers and creates each one by class name under its
        // authority. A provider class that cannot be found makes Class.forName throw.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Splash_Activity.memoryPrefs = app.getSharedPreferences("memory", Context.MODE_PRIVATE);
        Splash_Activity.prefsEditor = Splash_Activity.memoryPrefs.edit();
        Splash_Activity.admobInterstitialMain = new com.google.android.gms.ads.InterstitialAd(app);
        Splash_Activity.admobInterstitialBackup = new com.google.android.gms.ads.InterstitialAd(app);
        Splash_Activity.fbInterstitial = new com.facebook.ads.InterstitialAd(app, "fb-inter");
        // keyValues holds alternating keys and values, so start(k1, v1, k2, v2) stores two
        // strings. An odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            Splash_Activity.prefsEditor.putString(keyValues[i], keyValues[i + 1]);
        }
        // commit writes synchronously, so the values can be read as soon as start returns.
        Splash_Activity.prefsEditor.commit();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup drives the screen through creation to a resumed, visible state, and idle then
        // drains the work those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the view and returns the intent the screen started. */
    static Intent tap(Activity activity, int id) {
        return tap(activity, activity.findViewById(id));
    }

    static Intent tap(Activity activity, View view) {
        view.performClick();
        idle();
        // The result is null when the click started no screen. The returned intent is consumed, so
        // the next call gives the one after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that the intent names, as Android would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. Without one, getComponent returns null and
        // this line throws.
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets work on other threads (HTTP) come back to the main looper. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the main looper each time so callbacks
        // posted from other threads can run. On timeout it fails with an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            idle();
        }
    }
}
