/*
 * Turns the answer to a token request into live playback in PlayerTvActivity. With a non-null
 * body, onResponse builds the player and its parts, binds it to the activity's player view, picks
 * a media source from the path of url, hands that source to the player and attaches a
 * PlayerStateListener. Both failure paths, a network error and a null body, only log and show the
 * same toast. activity.dataSourceFactory, player and playerView are assigned in onResponse, so
 * after either failure path they stay as they were.
 */
package app.player;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.branotec.allserialtvchannel.guideforsony.R;
import com.branotec.allserialtvchannel.guideforsony.livetv.PlayerTvActivity;

import app.helpers.AdHelper;

import d.b.b.a.i1.i0.i;
import d.b.b.a.i1.i0.j;
import d.b.b.a.i1.l;
import d.b.b.a.i1.p;
import d.b.b.a.i1.w;
import d.b.b.a.m1.h_2;
import d.b.b.a.m1.m;
import d.b.b.a.m1.u;
import d.b.b.a.n1.e_2;
import d.b.b.a.x;
import d.b.b.a.x0;
import d.b.b.a.z;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

/**
 * Result of the token request: onFailure receives the failure, onResponse the response, and a non-null body starts
 * playback of url.
 */
public class TokenCallback implements Callback<TokenResponse> {
    /**
     * Receives the player, the player view and the data source factory, and is the context for
     * toasts, view lookups and player construction.
     */
    public final PlayerTvActivity activity;
    /**
     * Stream address; the path of this URI picks the media source branch below.
     */
    public final String url;

    public TokenCallback(PlayerTvActivity activity, String url) {

        this.activity = activity;
        this.url = url;
    }


    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {

        // A failure is logged and shown as the same toast as an empty answer; no player is created.
        Log.i("TokenError", AdHelper.startBuilder("Error ->").append(t.getMessage()).toString());
        Toast.makeText(activity, "TokenError", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

        // Only a non-null response.body() builds the player. A null body just logs and shows a toast.
        TokenResponse tokenResponse = response.body();
        // Logged for both outcomes, before the body is checked.
        Log.i("ResponseToken", response.raw().message());

        if (tokenResponse != null) {

            // The local url shadows the field, and the string built here is what Uri.parse reads
            // below.
            String url = AdHelper.appendTwoStrings(new StringBuilder(), this.url, "");
            // Stored on the activity because all four branches read activity.dataSourceFactory;
            // DASH and SmoothStreaming also ask createDataSourceFactory for a second factory for
            // the manifest.
            activity.dataSourceFactory = activity.createDataSourceFactory();

            z renderersFactory = new z(activity);
            SparseArray<Long> initialEstimates = new SparseArray<>();
            // The same clock instance goes to the meter, the analytics collector and the player.
            e_2 clock = e_2.a;
            m bandwidthMeter = new m(null, initialEstimates, 2000, clock, false);
            d.b.b.a.k1.a.d_2 videoTrackSelectionFactory = new d.b.b.a.k1.a.d_2(bandwidthMeter);
            d.b.b.a.k1.c_2 trackSelector = new d.b.b.a.k1.c_2(videoTrackSelectionFactory);

            x loadControl = new x();
            // The player is tied to the calling thread's looper, and to the main looper if that
            // thread has none.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            d.b.b.a.b1.a analyticsCollector = new d.b.b.a.b1.a(clock);
            m sharedBandwidthMeter;
            // Create the shared meter on first use
            synchronized (m.class) {
                // The null check and the assignment both run under the class lock, so concurrent
                // callers end up with one instance and later responses reuse it.
                if (m.s == null) {
                    m.a meterBuilder = new m.a(activity);
                    m.s = new m(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d_4, meterBuilder.e);
                }
                sharedBandwidthMeter = m.s;
            }

            // The bandwidthMeter built above feeds only the track selection factory; the player
            // gets the shared instance from m.s.
            activity.player = new x0(activity, renderersFactory, trackSelector, loadControl, null, sharedBandwidthMeter, analyticsCollector, clock, looper);
            activity.playerView = activity.findViewById(R.id.exoPlayerView);
            activity.playerView.setPlayer(activity.player);
            activity.playerView.setUseController(true);
            // Controls show on their own, hide after 3000 ms (3 s) or on a touch, and
            // setKeepScreenOn keeps the display awake while the view is visible.
            activity.playerView.setControllerShowTimeoutMs(3000);
            activity.playerView.setControllerAutoShow(true);
            activity.playerView.setControllerHideOnTouch(true);
            activity.playerView.requestFocus();
            activity.playerView.setKeepScreenOn(true);

            Uri uri = Uri.parse(url);
            l mediaSource;
            String overrideExtension = null;
            int type;
            // overrideExtension is null here, so the type comes from the URI path; a null path
            // goes straight to case 3.
            if (TextUtils.isEmpty(overrideExtension)) {
                String path = uri.getPath();
                type = path == null ? 3 : d.b.b.a.n1.a0.t(path);
            } else {
                type = d.b.b.a.n1.a0.t("." + overrideExtension);
            }
            switch (type) {
                case 0: // DASH
                    d.b.b.a.i1.h0.h_2.a dataSourceFactory1 = new d.b.b.a.i1.h0.h_2.a(activity.dataSourceFactory);
                    h_2.a manifestDataSourceFactory = activity.createDataSourceFactory();
                    DashMediaSource.Factory dashMediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory1, manifestDataSourceFactory);

                    // Fills a null field with a default before the factory's fields are read into
                    // the DashMediaSource constructor.
                    if (dashMediaSourceFactory.d_4 == null) {
                        dashMediaSourceFactory.d_4 = new d.b.b.a.i1.h0.k.c_2();
                    }

                    // Throws NullPointerException before any source is built if uri is null.
                    Objects.requireNonNull(uri);
                    mediaSource = new DashMediaSource(null, uri, dashMediaSourceFactory.b, dashMediaSourceFactory.d_4, dashMediaSourceFactory.a, dashMediaSourceFactory.e, dashMediaSourceFactory.c, dashMediaSourceFactory.f, dashMediaSourceFactory.g, false, null, null);
                    break;
                case 1: // SmoothStreaming
                    d.b.b.a.i1.j0.b.a dataSourceFactory = new d.b.b.a.i1.j0.b.a(activity.dataSourceFactory);
                    h_2.a manifestDataSourceFactory2 = activity.createDataSourceFactory();
                    SsMediaSource.Factory ssMediaSourceFactory = new SsMediaSource.Factory(dataSourceFactory, manifestDataSourceFactory2);

                    // Same default-filling step as the DASH branch, done before the fields are
                    // read into the SsMediaSource constructor.
                    if (ssMediaSourceFactory.c == null) {
                        ssMediaSourceFactory.c = new d.b.b.a.i1.j0.e.b();
                    }

                    Objects.requireNonNull(uri);
                    mediaSource = new SsMediaSource(null, uri, ssMediaSourceFactory.b, ssMediaSourceFactory.c, ssMediaSourceFactory.a, ssMediaSourceFactory.d_4, ssMediaSourceFactory.e, ssMediaSourceFactory.f, ssMediaSourceFactory.g, null, null);
                    break;
                case 2: // HLS
                    h_2.a dataSourceFactory2 = activity.dataSourceFactory;
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory2);
                    i hlsDataSourceFactory = factory.a_4;
                    j extractorFactory = factory.b;
                    p loaderFactory = factory.e;
                    d.b.b.a.e1.f_2 drmManager = factory.f;
                    u loadErrorPolicy = factory.g;
                    d.b.b.a.i1.i0.t.i.a playlistTrackerFactory = factory.d_4;
                    d.b.b.a.i1.i0.t.h_2 playlistParserFactory = factory.c;
                    // Only checks that the tracker field is non-null; the tracker actually used is
                    // built on the next line from the data source factory, the error policy and
                    // the parser factory.
                    Objects.requireNonNull((d.b.b.a.i1.i0.t.a) playlistTrackerFactory);
                    d.b.b.a.i1.i0.t.c_2 playlistTracker = new d.b.b.a.i1.i0.t.c_2(hlsDataSourceFactory, loadErrorPolicy, playlistParserFactory);
                    int metadataType = factory.h;
                    mediaSource = new HlsMediaSource(uri, hlsDataSourceFactory, extractorFactory, loaderFactory, drmManager, loadErrorPolicy, playlistTracker, false, metadataType, false, null, null);
                    break;
                case 3: // other progressive media
                    h_2.a dataSourceFactory3 = activity.dataSourceFactory;
                    d.b.b.a.f1.f_2 defaultExtractorsFactory = new d.b.b.a.f1.f_2();
                    d.b.b.a.e1.f_2<d.b.b.a.e1.h_2> drmSessionManager = d.b.b.a.e1.f_2.a;
                    d.b.b.a.m1.p loadErrorHandlingPolicy = new d.b.b.a.m1.p();
                    // This branch builds its own extractors factory and error policy and takes the
                    // static value d.b.b.a.e1.f_2.a for the drm argument.
                    mediaSource = new w(uri,
                            dataSourceFactory3, defaultExtractorsFactory, drmSessionManager,
                            loadErrorHandlingPolicy,
                            null, 1024 * 1024, null);
                    break;
                // Any other type throws IllegalStateException out of onResponse after the player
                // has already been created and set on the view, so the view keeps a player with no
                // source.
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }

            }

            // The source is handed over before p(true) and before the listener is added; the
            // listener gets the activity so it can toggle that activity's progress bar.
            activity.player.a(mediaSource);

            activity.player.p(true);
            activity.player.l(new PlayerStateListener(activity));

        } else {
            // With a null body the whole raw response is logged, not just its message, before the
            // same toast that onFailure shows.
            Log.i("ResponseToken1", response.raw().toString());
            Toast.makeText(activity, "TokenError", Toast.LENGTH_LONG).show();

        }
    }
}
