// Stand-in for ExoPlayer's LoadErrorHandlingPolicy (obfuscated name): a marker type.
package d.b.b.a.m1;

public interface u {}
