package app.ui.listeners;

import android.view.View;

import app.extras.PlayerTouchListener;
import quarelia.gvision.lite.v3.PlayerActivity;

/**
 * The player view's touch listener, bound to its activity for seeking and channel swipes.
 */
public final class PlayerViewTouchListener extends PlayerTouchListener {
    public final PlayerActivity activity;

    /**
     * PlayerActivity.onCreate builds one of these for its player view.
     */
    public PlayerViewTouchListener(PlayerActivity activity, View view) {
        // The view goes to the base class, and the activity is stored once super returns.
        super(view);
        this.activity = activity;
    }
}
