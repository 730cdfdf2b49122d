// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated name): an empty value type.
package d.b.b.a.k1;

public class h_2 {}
