/*
 * Handles a dialog button for one of two hosts chosen by kind: kind 0 closes the dialog and
 * finishes the login activity, and any other kind returns the player to its play state and closes
 * the dialog. The button index is ignored, so the listener acts the same on whichever button it is
 * attached to.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.PlayerActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final AppCompatActivity host;

    /**
     * The kind must agree with the host's runtime type, or the cast in onClick throws
     * ClassCastException.
     */
    public ExitDialogListener(AppCompatActivity hostActivity, int i) {
        this.kind = i;
        this.host = hostActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.host;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                dialogInterface.dismiss();
                loginActivity.finish();
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) this.host;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // The player state is set before the dialog goes away.
                playerActivity.setState(PlayerActivity.STATE_PLAY);
                dialogInterface.dismiss();
                return;
        }
    }
}
