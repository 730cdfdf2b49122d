// Stand-in for ExoPlayer's DefaultSsChunkSource (obfuscated name): only its nested factory a.
package d.b.b.a.i1.j0;

import d.b.b.a.m1.h_2;

public class b {
    public static class a {
        public a(h_2.a dataSourceFactory) {}
    }
}
