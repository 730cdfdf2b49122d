// Stand-in for ExoPlayer's AnalyticsCollector (obfuscated name): an empty placeholder, no media engine here.
package d.b.b.a.b1;

import d.b.b.a.n1.e_2;

public class a {
    public a(e_2 clock) {}
}
