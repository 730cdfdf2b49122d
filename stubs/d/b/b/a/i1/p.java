// Stand-in for ExoPlayer's DefaultCompositeSequenceableLoaderFactory (obfuscated name): an empty placeholder.
package d.b.b.a.i1;

public class p {}
