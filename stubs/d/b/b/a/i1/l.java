// Stand-in for ExoPlayer's MediaSource (obfuscated name): every media source stand-in implements it.
package d.b.b.a.i1;

public interface l {}
