// Stand-in for ExoPlayer's DefaultLoadControl (obfuscated name): an empty placeholder, no media engine here.
package d.b.b.a;

public class x {}
