// Stand-in for ExoPlayer's SsMediaSource: keeps its Uri, no loading here.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import d.b.b.a.i1.j0.b;
import d.b.b.a.i1.l;
import d.b.b.a.i1.p;
import d.b.b.a.m1.h_2;
import d.b.b.a.m1.u;

public class SsMediaSource implements l {
    public final Uri uri;

    public SsMediaSource(Object manifest, Uri uri, h_2.a manifestDataSourceFactory, d.b.b.a.i1.j0.e.b manifestParser,
                         b.a chunkSourceFactory, p loaderFactory, d.b.b.a.e1.f_2<?> drmSessionManager,
                         u loadErrorHandlingPolicy, long livePresentationDelayMs, Object tag, Object extra) {
        // Stores just the Uri and ignores the rest, unlike ExoPlayer, which uses them to load the
        // SmoothStreaming manifest.
        this.uri = uri;
    }

    public static class Factory {
        public final b.a a;
        public final h_2.a b;
        /** Manifest parser; null until the caller sets it. */
        public d.b.b.a.i1.j0.e.b c;
        public p d_4 = new p();
        public d.b.b.a.e1.f_2<?> e = d.b.b.a.e1.f_2.a;
        public u f = new d.b.b.a.m1.p();
        public long g = 30_000;

        public Factory(b.a chunkSourceFactory, h_2.a manifestDataSourceFactory) {
            a = chunkSourceFactory;
            b = manifestDataSourceFactory;
        }
    }
}
