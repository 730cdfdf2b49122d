// Stand-in for ExoPlayer's SsManifestParser (obfuscated name): an empty placeholder, no parsing here.
package d.b.b.a.i1.j0.e;

public class b {}
