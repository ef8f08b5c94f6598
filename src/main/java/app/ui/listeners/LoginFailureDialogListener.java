/*
 * Returns the login screen to an editable state after a failed verification when the dialog button
 * is pressed. It ends the loading state, refills the code field from the code provider when that
 * gives a code, re-enables the code layout, shows the wrong-or-unverified error on it and then
 * dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.ui.databinding.ActivityLoginBinding;
import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFailureDialogListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    public LoginFailureDialogListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Loading ends first, so the progress display is cleared even if a later binding read
        // throws.
        loginActivity.setLoading(false);
        String code2 = loginActivity.codeProvider.getCode();
        // A null code leaves the field's current text alone; any non-null code, an empty one
        // included, overwrites it.
        if (code2 != null) {
            ActivityLoginBinding activityLoginBinding = loginActivity.binding;
            if (activityLoginBinding != null) {
                activityLoginBinding.codeInput.setText(code2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityLoginBinding activityLoginBinding2 = loginActivity.binding;
        if (activityLoginBinding2 != null) {
            activityLoginBinding2.codeLayout.setEnabled(true);
            ActivityLoginBinding activityLoginBinding3 = loginActivity.binding;
            if (activityLoginBinding3 != null) {
                // Each binding read throws UninitializedPropertyAccessException while binding is
                // null, and because dismiss comes last the dialog then stays open.
                activityLoginBinding3.codeLayout.setError(loginActivity.getString(R.string.code_wrong_or_fail_to_verified));
                dialogInterface.dismiss();
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
