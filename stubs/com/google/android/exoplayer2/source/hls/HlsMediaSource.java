// Stand-in for ExoPlayer's HlsMediaSource: keeps its Uri, no loading here.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import d.b.b.a.i1.i0.i;
import d.b.b.a.i1.i0.j;
import d.b.b.a.i1.l;
import d.b.b.a.i1.p;
import d.b.b.a.m1.h_2;
import d.b.b.a.m1.u;

public class HlsMediaSource implements l {
    public final Uri uri;

    public HlsMediaSource(Uri uri, i dataSourceFactory, j extractorFactory, p loaderFactory,
                          d.b.b.a.e1.f_2<?> drmSessionManager, u loadErrorHandlingPolicy,
                          d.b.b.a.i1.i0.t.i playlistTracker, boolean allowChunklessPreparation, int metadataType,
                          boolean useSessionKeys, Object tag, Object extra) {
        // Only the Uri is kept and every other argument is dropped, unlike ExoPlayer, which loads
        // and tracks the playlist with them.
        this.uri = uri;
    }

    public static class Factory {
        public i a_4;
        public j b = new j();
        public d.b.b.a.i1.i0.t.h_2 c = new d.b.b.a.i1.i0.t.h_2();
        /** Playlist tracker factory; always a d.b.b.a.i1.i0.t.a instance. */
        public d.b.b.a.i1.i0.t.i.a d_4 = new d.b.b.a.i1.i0.t.a();
        public p e = new p();
        public d.b.b.a.e1.f_2<?> f = d.b.b.a.e1.f_2.a;
        public u g = new d.b.b.a.m1.p();
        public int h = 1;

        public Factory(h_2.a dataSourceFactory) {
            a_4 = new i(dataSourceFactory);
        }
    }
}
