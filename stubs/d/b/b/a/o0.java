// Stand-in for ExoPlayer's PlaybackParameters (obfuscated name): an empty value type, no media engine here.
package d.b.b.a;

public class o0 {}
