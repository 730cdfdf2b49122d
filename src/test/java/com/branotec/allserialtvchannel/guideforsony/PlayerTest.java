/*
 * Checks the live player screen. On start it asks the token API at tokenapi_url plus token, and
 * only a JSON answer with a token leads to a player. The media source kind comes from the stream
 * URL's path, and the progress bar goes GONE once the player exists. An answer without a body
 * shows a TokenError toast and leaves player null. play enqueues one answer per launch, so each
 * launch consumes exactly one response.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branotec.allserialtvchannel.guideforsony.livetv.PlayerTvActivity;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import d.b.b.a.x0;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The trailing slash matters: the request path checked below is /tokenapi/token.
        AppHost.start("tokenapi_url", server.url("/tokenapi/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private PlayerTvActivity play(String url, MockResponse token) throws Exception {
        server.enqueue(token);
        PlayerTvActivity activity = launch(PlayerTvActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerTvActivity.class).putExtra("video_url", url));
        // takeRequest blocks for up to 10 s and returns null if no request came, in which case
        // getPath throws.
        assertEquals("/tokenapi/token", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        return activity;
    }

    /**
     * Launches with a valid token answer, waits for the player and returns it cast to x0 so its
     * source field can be read.
     */
    private x0 playerOf(String url) throws Exception {
        PlayerTvActivity activity = play(url, new MockResponse().setBody("{\"token\":\"t\"}"));
        AppHost.waitUntil(() -> activity.player != null);
        return (x0) activity.player;
    }

    @Test
    public void aTokenAnswerBuildsTheHlsPlayerAndHidesTheProgressBar() throws Exception {
        String url = "http://127.0.0.1/live/stream.m3u8";
        PlayerTvActivity activity = play(url, new MockResponse().setBody("{\"token\":\"t\"}"));
        AppHost.waitUntil(() -> activity.player != null);
        x0 player = (x0) activity.player;
        assertSame(player, activity.playerView.getPlayer());
        // The HLS source must carry exactly the URL passed in the video_url extra.
        assertEquals(Uri.parse(url), ((HlsMediaSource) player.source).uri);
        AppHost.waitUntil(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void theStreamTypeComesFromThePath() throws Exception {
        // Each call launches a new screen with a fresh token answer: .mpd gives DASH,
        // .ism/Manifest gives Smooth Streaming, .m3u8 gives HLS, and any other path, here .mp4,
        // gives the remaining source class.
        assertEquals(DashMediaSource.class, playerOf("http://127.0.0.1/a/show.mpd").source.getClass());
        assertEquals(SsMediaSource.class, playerOf("http://127.0.0.1/a/show.ism/Manifest").source.getClass());
        assertEquals(HlsMediaSource.class, playerOf("http://127.0.0.1/a/show.m3u8").source.getClass());
        assertEquals(d.b.b.a.i1.w.class, playerOf("http://127.0.0.1/a/show.mp4").source.getClass());
    }

    @Test
    public void aTokenAnswerWithoutBodyShowsTokenErrorAndNoPlayer() throws Exception {
        // A 204 answer has no body, and the screen reports that as TokenError.
        PlayerTvActivity activity = play("http://127.0.0.1/live/stream.m3u8", new MockResponse().setResponseCode(204));
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("TokenError", ShadowToast.getTextOfLatestToast());
        assertNull(activity.player);
    }
}
