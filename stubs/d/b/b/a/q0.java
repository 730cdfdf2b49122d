// Stand-in for ExoPlayer's Player.EventListener default-method holder (obfuscated name): no-op statics.
package d.b.b.a;

public final class q0 {
    private q0() {}

    public static void j(r0.a listener, y0 timeline, int reason) {}

    public static void d(r0.a listener, int repeatMode) {}
}
