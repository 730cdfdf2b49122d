// Stand-in for ExoPlayer's DefaultHlsExtractorFactory (obfuscated name): an empty placeholder.
package d.b.b.a.i1.i0;

public class j {}
