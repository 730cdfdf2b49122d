// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker (obfuscated name): tracks nothing here.
package d.b.b.a.i1.i0.t;

import d.b.b.a.m1.u;

public class c_2 implements i {
    public c_2(d.b.b.a.i1.i0.i dataSourceFactory, u loadErrorHandlingPolicy, h_2 playlistParserFactory) {}
}
