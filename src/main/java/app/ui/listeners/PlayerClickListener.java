/*
 * Handles two player-screen clicks by kind: 0 moves the player activity to its exit state, and any
 * other kind passes the clicked view to toggleVolumeBar.
 */
package app.ui.listeners;

import android.view.View;

import quarelia.gvision.lite.v3.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    private final int kind;
    private final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int i) {
        // The kind is only tested against 0; every non-zero value takes the volume branch.
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v2) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // This branch only changes the state; it does not read the clicked view or finish
                // the activity here.
                playerActivity.setState(PlayerActivity.STATE_EXIT);
                return;
            default:
                PlayerActivity playerActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                // toggleVolumeBar needs the clicked view, so a null view fails here before any state
                // changes.
                Intrinsics.checkNotNullExpressionValue(v2, "it");
                playerActivity2.toggleVolumeBar(v2);
                return;
        }
    }
}
