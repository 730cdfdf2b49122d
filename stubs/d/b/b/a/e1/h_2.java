// Stand-in for ExoPlayer's ExoMediaCrypto (obfuscated name): an empty type parameter, no DRM here.
package d.b.b.a.e1;

public class h_2 {}
