// Stand-in for ExoPlayer's DrmSessionManager (obfuscated name): no DRM here; a holds the dummy manager.
package d.b.b.a.e1;

public class f_2<T> {
    public static final f_2<h_2> a = new f_2<>();
}
