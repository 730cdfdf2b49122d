// Stand-in for ExoPlayer's BasePlayer (obfuscated name): base class whose h(reset) stops the player.
package d.b.b.a;

public abstract class s implements b0 {
    /** Stops playback; reset also drops the media source. */
    public abstract void h(boolean reset);
}
