// Stand-in for ExoPlayer's default HLS playlist tracker factory (obfuscated name): a plain marker.
package d.b.b.a.i1.i0.t;

public class a implements i.a {}
