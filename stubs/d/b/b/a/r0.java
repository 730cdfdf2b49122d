// Stand-in for ExoPlayer's Player interface (obfuscated name): only its nested event listener is used.
package d.b.b.a;

import d.b.b.a.i1.d0;
import d.b.b.a.k1.h_2;

public interface r0 {
    /** Player event listener; every method is a no-op by default. */
    interface a {
        default void y(d0 trackGroups, h_2 trackSelections) {}
        default void l(y0 timeline, int reason) {}
        default void s(y0 timeline, Object manifest, int reason) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void e(int repeatMode) {}
        default void a() {}
        default void o(boolean shuffleModeEnabled) {}
        default void r(boolean playWhenReady, int playbackState) {}
        default void f(boolean isLoading) {}
        default void C(boolean playWhenReady) {}
        default void g(int playbackState) {}
        default void B(o0 playbackParameters) {}
        default void k(a0 error) {}
    }
}
