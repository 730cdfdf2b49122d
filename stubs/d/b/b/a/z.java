// Stand-in for ExoPlayer's DefaultRenderersFactory (obfuscated name): an empty placeholder, no media engine here.
package d.b.b.a;

import android.content.Context;

public class z {
    public z(Context context) {}
}
