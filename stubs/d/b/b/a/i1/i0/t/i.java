// Stand-in for ExoPlayer's HlsPlaylistTracker (obfuscated name): the tracker type and its nested factory a.
package d.b.b.a.i1.i0.t;

public interface i {
    interface a {}
}
