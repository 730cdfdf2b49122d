// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (obfuscated name): an empty policy.
package d.b.b.a.m1;

public class p implements u {}
