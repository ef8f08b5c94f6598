/*
 * Forwards ExoPlayer controller visibility changes to the player activity as a single boolean.
 */
package app.ui.listeners;

import quarelia.gvision.lite.v3.PlayerActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    private final PlayerActivity activity;

    public ControllerVisibilityListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onVisibilityChange(int i) {
        PlayerActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // Only View.VISIBLE (0) maps to true; INVISIBLE and GONE both map to false.
        boolean z2 = true;
        if (i != 0) {
            z2 = false;
        }
        activity2.setControlsVisible(z2);
    }
}
