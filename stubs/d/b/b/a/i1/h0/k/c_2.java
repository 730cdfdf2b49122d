// Stand-in for ExoPlayer's DashManifestParser (obfuscated name): an empty placeholder, no parsing here.
package d.b.b.a.i1.h0.k;

public class c_2 {}
