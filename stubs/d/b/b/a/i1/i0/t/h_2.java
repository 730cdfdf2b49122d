// Stand-in for ExoPlayer's DefaultHlsPlaylistParserFactory (obfuscated name): an empty placeholder.
package d.b.b.a.i1.i0.t;

public class h_2 {}
