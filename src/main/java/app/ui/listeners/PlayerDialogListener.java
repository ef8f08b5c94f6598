/*
 * Reacts to dialog buttons for the player or login screen according to kind, ignoring which button
 * was pressed. Kind 0 sets the player back to its play state, kind 1 resumes playback with true
 * and dismisses the dialog, and other kinds resubmit the pending code to verifyCode before
 * dismissing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.PlayerActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kinds 0 and 1 act on PlayerActivity; any other kind verifies the login code again.
 */
public final class PlayerDialogListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final AppCompatActivity host;

    public PlayerDialogListener(AppCompatActivity hostActivity, int i) {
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
                playerActivity.setState(PlayerActivity.STATE_PLAY);
                return;
            case 1:
                PlayerActivity playerActivity2 = (PlayerActivity) this.host;
                Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                playerActivity2.resume(true);
                // Dismissal follows resume, so playback is restarted while the dialog is still
                // showing.
                dialogInterface.dismiss();
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.host;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The retry sends again the code whose request failed, typed or stored.
                String code = loginActivity.pendingCode;
                // A null pendingCode throws NullPointerException here, before verifyCode runs and
                // before the dialog is dismissed.
                Intrinsics.checkNotNull(code);
                loginActivity.verifyCode(code);
                dialogInterface.dismiss();
                return;
        }
    }
}
