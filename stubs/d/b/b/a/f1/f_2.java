// Stand-in for ExoPlayer's DefaultExtractorsFactory (obfuscated name): an empty placeholder, no media engine here.
package d.b.b.a.f1;

public class f_2 {}
