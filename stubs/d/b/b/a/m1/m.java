// Stand-in for ExoPlayer's DefaultBandwidthMeter (obfuscated name): measures nothing here.
package d.b.b.a.m1;

import android.content.Context;
import android.util.SparseArray;

import d.b.b.a.n1.e_2;

public class m {
    /** The shared meter, created on first use by the caller. */
    public static m s;

    public m(Context context, SparseArray<Long> initialEstimates, int slidingWindowMaxWeight, e_2 clock,
             boolean resetOnNetworkTypeChange) {}

    /** Builder: its fields feed the m constructor. */
    public static class a {
        public Context a;
        public SparseArray<Long> b = new SparseArray<>();
        public int c = 2000;
        public e_2 d_4 = e_2.a;
        public boolean e = true;

        public a(Context context) {
            a = context == null ? null : context.getApplicationContext();
        }
    }
}
