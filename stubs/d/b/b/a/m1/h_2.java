// Stand-in for ExoPlayer's DataSource (obfuscated name): only its nested factory interface a.
package d.b.b.a.m1;

public interface h_2 {
    interface a {}
}
