/*
 * Boots the application under Robolectric against a local file server, drives the splash screen
 * until its remote config has been stored, then builds the activity the splash started and waits
 * for its more-apps list to appear. Main-thread work posted by background loads runs only when the
 * shadow main looper is idled, so waitUntil alternates short sleeps with idling, and idleFor moves
 * the clock past the splash delay. save renders each screen's decor view to a PNG, and the server
 * is stopped in finally whether or not a step fails.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import servers.FileServer;

/**
 * Starts the app under Robolectric as a phone would: the stubs' file server stands in for the
 * remote config and more-apps servers, the config URL setting points at it, and each screen the
 * app reaches is saved as a PNG under target/.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The address handed to the app is read back through baseUrl below, not built from the 0
        // passed here.
        FileServer server = FileServer.start(0, new File("stubs/servers"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // As Android does at start, create the content providers the manifest declares.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // A provider name that can't be loaded, or isn't a ContentProvider, throws here
                // and fails the test.
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
            // commit is synchronous, so the value is stored before the splash is created and reads
            // config_url.
            app.getSharedPreferences("memory", Context.MODE_PRIVATE).edit().putString("config_url", server.baseUrl()).commit();
            System.out.println("Application: " + app.getClass().getName());

            // setup runs create, start and resume and makes the window visible, which gives the
            // decor view the size that save needs.
            Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            save(splash, "splash");
            // The config arrives over HTTP, then the splash waits 4 s before moving on.
            waitUntil(() -> Splash_Activity.memoryPrefs.contains("localad_url"));
            shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);

            // If the splash started nothing, next is null and the statement below throws.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity start1 = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The more-apps list and its icons come from the same server.
            waitUntil(() -> start1.findViewById(R.id.moreappslist).getVisibility() == View.VISIBLE);
            // The sleep gives background icon loads time to finish and post their results, and
            // idle then runs them before the snapshot.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            save(start1, "start1");
            System.out.println("Screen on top: " + start1.getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 15 s deadline; a condition that is already true returns at once, without idling.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the activity must have been laid out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
