// Stand-in for ExoPlayer's Util (obfuscated name): the SDK level and stream-type inference.
package d.b.b.a.n1;

import android.os.Build;

import java.util.Locale;

public final class a0 {
    public static final int a_4 = Build.VERSION.SDK_INT;

    private a0() {}

    /** 0 DASH (.mpd), 1 SmoothStreaming (.ism/.isml[/manifest]), 2 HLS (.m3u8), 3 other. */
    public static int t(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".mpd")) return 0;
        if (p.matches("(?s).*\\.isml?(/manifest)?")) return 1;
        if (p.endsWith(".m3u8")) return 2;
        return 3;
    }
}
