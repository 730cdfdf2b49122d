// Stand-in for ExoPlayer's ExoPlayer interface (obfuscated name): the calls the app makes on its player.
package d.b.b.a;

import d.b.b.a.i1.l;

public interface b0 {
    /** Prepares the player with a media source. */
    void a(l source);

    /** Sets play-when-ready. */
    void p(boolean playWhenReady);

    /** Adds a state listener. */
    void l(r0.a listener);
}
