// Stand-in for ExoPlayer's DefaultHlsDataSourceFactory (obfuscated name): wraps a data-source factory.
package d.b.b.a.i1.i0;

import d.b.b.a.m1.h_2;

public class i {
    public i(h_2.a dataSourceFactory) {}
}
