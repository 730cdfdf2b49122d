// Stand-in for ExoPlayer's ProgressiveMediaSource (obfuscated name): keeps its Uri, no loading here.
package d.b.b.a.i1;

import android.net.Uri;

import d.b.b.a.m1.h_2;
import d.b.b.a.m1.u;

public class w implements l {
    public final Uri uri;

    public w(Uri uri, h_2.a dataSourceFactory, d.b.b.a.f1.f_2 extractorsFactory, d.b.b.a.e1.f_2<?> drmSessionManager,
             u loadErrorHandlingPolicy, Object customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }
}
