// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated name): a plain playback error, no media engine here.
package d.b.b.a;

public class a0 extends Exception {
    public a0(String message) { super(message); }
}
