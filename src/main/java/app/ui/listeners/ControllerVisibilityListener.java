package app.ui.listeners;

import quarelia.gvision.lite.v3.PlayerActivity;
import com.google.android.exoplayer2.ui.c_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes controller visibility changes to the player activity.
 */
public final class ControllerVisibilityListener implements c_2.d_2 {
    private final PlayerActivity activity;

    public ControllerVisibilityListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void g(int i) {
        boolean z = PlayerActivity.VERBOSE;
        PlayerActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        boolean z2 = true;
        // Only 0, which is View.VISIBLE, counts as shown; INVISIBLE and GONE both count as hidden.
        if (i != 0) {
            z2 = false;
        }
        activity2.setControlsVisible(z2);
    }
}
