/*
 * Listener handed to the player by TokenCallback; its only visible effect is on the activity's
 * progress bar, hidden when r reports playback state 3 and shown for every other state. Two
 * callbacks pass their arguments on to q0 unchanged, and the rest are empty.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.branotec.allserialtvchannel.guideforsony.livetv.PlayerTvActivity;

import d.b.b.a.a0;
import d.b.b.a.i1.d0;
import d.b.b.a.k1.h_2;
import d.b.b.a.o0;
import d.b.b.a.q0;
import d.b.b.a.r0;
import d.b.b.a.y0;

public class PlayerStateListener implements r0.a {

    /**
     * Activity whose progressBar r toggles; progressBar must be non-null before the first r call.
     */
    public final PlayerTvActivity activity;

    public PlayerStateListener(PlayerTvActivity activity) {
        this.activity = activity;
    }


    @Override
    public void y(d0 trackGroups, h_2 trackSelections) {


    }

    @Override
    public void l(y0 timeline, int reason) {
        // Forwards this listener, the timeline and the reason to q0 as they arrived.
        q0.j(this, timeline, reason);
    }

    @Override
    public void s(y0 timeline, Object manifest, int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void e(int repeatMode) {
        q0.d(this,repeatMode);
    }

    @Override
    public void a() {

    }

    @Override
    public void o(boolean shuffleModeEnabled) {
    }


    /**
     * Visibility depends on playbackState alone and playWhenReady is ignored, so a paused stream
     * at state 3 still hides the bar.
     */
    @Override
    public void r(boolean playWhenReady, int playbackState) {

        // State 3: ready to play
        if (playbackState == 3) {

            Log.i("Player", "STATE_PLAYING");
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void f(boolean isLoading) {
    }

    @Override
    public void C(boolean playWhenReady) {
    }

    @Override
    public void g(int playbackState) {

    }

    @Override
    public void B(o0 playbackParameters) {
    }

    @Override
    public void k(a0 error) {

    }
}
