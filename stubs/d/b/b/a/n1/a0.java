// Stand-in for ExoPlayer's Util (obfuscated name): stream-type inference.
package d.b.b.a.n1;

import java.util.Locale;

public final class a0 {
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
