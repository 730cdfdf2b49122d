// Stand-in for ExoPlayer's DashMediaSource: keeps its Uri, no loading here.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import d.b.b.a.i1.h0.h_2;
import d.b.b.a.i1.h0.k.c_2;
import d.b.b.a.i1.l;
import d.b.b.a.i1.p;
import d.b.b.a.m1.u;

public class DashMediaSource implements l {
    public final Uri uri;

    public DashMediaSource(Object manifest, Uri uri, d.b.b.a.m1.h_2.a manifestDataSourceFactory, c_2 manifestParser,
                           h_2.a chunkSourceFactory, p loaderFactory, d.b.b.a.e1.f_2<?> drmSessionManager,
                           u loadErrorHandlingPolicy, long livePresentationDelayMs, boolean delayOverridesManifest,
                           Object tag, Object extra) {
        // Only the Uri is kept and the other arguments are ignored, unlike ExoPlayer, which uses
        // them to fetch and parse the manifest.
        this.uri = uri;
    }

    public static class Factory {
        public final h_2.a a;
        public final d.b.b.a.m1.h_2.a b;
        public d.b.b.a.e1.f_2<?> c = d.b.b.a.e1.f_2.a;
        /** Manifest parser; null until the caller sets it. */
        public c_2 d_4;
        public p e = new p();
        public u f = new d.b.b.a.m1.p();
        public long g = 30_000;

        public Factory(h_2.a chunkSourceFactory, d.b.b.a.m1.h_2.a manifestDataSourceFactory) {
            a = chunkSourceFactory;
            b = manifestDataSourceFactory;
        }
    }
}
