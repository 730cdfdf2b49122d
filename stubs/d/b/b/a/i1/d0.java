// Stand-in for ExoPlayer's TrackGroupArray (obfuscated name): only the track group count a.
package d.b.b.a.i1;

public class d0 {
    public int a;
}
