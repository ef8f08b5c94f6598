/*
 * Finishes the host activity from a dialog button, with three variants chosen by kind: 0 finishes
 * the player without dismissing the dialog, 1 dismisses the dialog then finishes the player, and
 * any other kind dismisses it then finishes the login activity. The index of the pressed button is
 * not read.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.PlayerActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final AppCompatActivity host;

    /**
     * The kind must agree with the host's runtime type; kinds 0 and 1 need a PlayerActivity and
     * all others a LoginActivity, or the cast throws ClassCastException.
     */
    public FinishDialogListener(AppCompatActivity hostActivity, int i) {
        this.kind = i;
        this.host = hostActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) this.host;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Kind 0 does not call dismiss on the dialog.
                playerActivity.finish();
                return;
            case 1:
                PlayerActivity playerActivity2 = (PlayerActivity) this.host;
                Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                dialogInterface.dismiss();
                playerActivity2.finish();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.host;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                dialogInterface.dismiss();
                loginActivity.finish();
                return;
        }
    }
}
