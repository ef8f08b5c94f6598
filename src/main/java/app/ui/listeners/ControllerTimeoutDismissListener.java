/*
 * Restores the player controller's auto-hide timeout to the value given at construction when a
 * popup menu closes, reaching the player view through the activity's root binding.
 */
package app.ui.listeners;

import androidx.appcompat.widget.PopupMenu;

import app.ui.databinding.PlayerInfoBinding;
import quarelia.gvision.lite.v3.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerTimeoutDismissListener implements PopupMenu.OnDismissListener {
    private final PlayerActivity activity;
    /**
     * Milliseconds passed to setControllerShowTimeoutMs; for ExoPlayer's player view a value of
     * zero or less keeps the controller shown until it is hidden explicitly.
     */
    private final int timeoutMs;

    public ControllerTimeoutDismissListener(PlayerActivity playerActivity, int i) {
        this.activity = playerActivity;
        this.timeoutMs = i;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu menu) {
        PlayerActivity activity = this.activity;
        int timeoutMs = this.timeoutMs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PlayerInfoBinding activityPlayerBinding = activity.bindingRoot;
        if (activityPlayerBinding != null) {
            activityPlayerBinding.playerView.setControllerShowTimeoutMs(timeoutMs);
        } else {
            // An unset bindingRoot throws UninitializedPropertyAccessException rather than
            // skipping the reset.
            Intrinsics.throwUninitializedPropertyAccessException("bindingRoot");
            throw null;
        }
    }
}
