// Stand-in for ExoPlayer's Clock (obfuscated name): a holds the default clock.
package d.b.b.a.n1;

public class e_2 {
    public static final e_2 a = new e_2();
}
