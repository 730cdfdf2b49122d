// Stand-in for ExoPlayer's DefaultDashChunkSource (obfuscated name): only its nested factory a.
package d.b.b.a.i1.h0;

public class h_2 {
    public static class a {
        public a(d.b.b.a.m1.h_2.a dataSourceFactory) {}
    }
}
