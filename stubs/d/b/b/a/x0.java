// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated name): keeps its source and flags, reports ready; no decoding.
package d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.b.b.a.i1.l;
import d.b.b.a.k1.c_2;
import d.b.b.a.m1.m;
import d.b.b.a.n1.e_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class x0 extends s {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;

    public final Handler handler;
    public final List<r0.a> listeners = new CopyOnWriteArrayList<>();
    /** The media source given to a(source), or null. */
    public l source;
    public boolean playWhenReady;
    /** 1 idle, 2 buffering (prepared), 3 ready. */
    public int state = STATE_IDLE;

    public x0(Context context, z renderersFactory, c_2 trackSelector, x loadControl, Object drmSessionManager,
              m bandwidthMeter, d.b.b.a.b1.a analyticsCollector, e_2 clock, Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void a(l source) {
        this.source = source;
        state = STATE_BUFFERING;
        maybeReady();
    }

    @Override
    public void p(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        maybeReady();
    }

    @Override
    public void l(r0.a listener) {
        listeners.add(listener);
    }

    @Override
    public void h(boolean reset) {
        state = STATE_IDLE;
        if (reset) source = null;
        for (r0.a listener : listeners) listener.r(playWhenReady, STATE_IDLE);
    }

    public int getPlaybackState() {
        return state;
    }

    /** Once prepared and play-when-ready, posts r(true, 3) to the listeners added by then. */
    private void maybeReady() {
        if (source == null || !playWhenReady || state != STATE_BUFFERING) return;
        handler.post(() -> {
            if (state != STATE_BUFFERING || !playWhenReady || source == null) return;
            state = STATE_READY;
            for (r0.a listener : listeners) listener.r(true, STATE_READY);
        });
    }
}
