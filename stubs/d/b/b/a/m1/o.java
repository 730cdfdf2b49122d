// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (obfuscated name): no networking here.
package d.b.b.a.m1;

public class o implements h_2.a {
    public o(String userAgent, Object transferListener, int connectTimeoutMs, int readTimeoutMs,
             boolean allowCrossProtocolRedirects) {}
}
