// Stand-in for ExoPlayer's PlayerView: an empty frame that holds the player and controller settings.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.b.b.a.b0;

public class PlayerView extends FrameLayout {
    public b0 player;
    public boolean useController = true, controllerAutoShow = true, controllerHideOnTouch = true;
    public int controllerShowTimeoutMs = 5000;

    public PlayerView(Context context) { super(context); }

    public PlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stores the player; ExoPlayer's PlayerView also connects its video surface and controls
     * to it.
     */
    public void setPlayer(b0 player) { this.player = player; }

    public b0 getPlayer() { return player; }

    public void setUseController(boolean useController) { this.useController = useController; }

    public void setControllerShowTimeoutMs(int timeoutMs) { this.controllerShowTimeoutMs = timeoutMs; }

    public void setControllerAutoShow(boolean autoShow) { this.controllerAutoShow = autoShow; }

    public void setControllerHideOnTouch(boolean hideOnTouch) { this.controllerHideOnTouch = hideOnTouch; }
}
