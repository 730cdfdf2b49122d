// Stand-in for ExoPlayer's Timeline (obfuscated name): an empty value type, no media engine here.
package d.b.b.a;

public class y0 {}
