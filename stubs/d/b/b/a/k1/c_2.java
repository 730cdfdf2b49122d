// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name): an empty placeholder.
package d.b.b.a.k1;

public class c_2 {
    public c_2(d.b.b.a.k1.a.d_2 trackSelectionFactory) {}
}
