// Stand-in for ExoPlayer's AdaptiveTrackSelection.Factory (obfuscated name): an empty placeholder.
package d.b.b.a.k1.a;

import d.b.b.a.m1.m;

public class d_2 {
    public d_2(m bandwidthMeter) {}
}
