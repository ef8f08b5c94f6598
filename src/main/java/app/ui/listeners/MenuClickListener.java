package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.AccountDialogFragment;
import app.dialog.ConfirmDialogFragment;
import app.dialog.MenuDialogFragment;
import quarelia.gvision.lite.v3.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 opens the menu dialog, 1 acts on the account dialog, and any other kind confirms a
 * ConfirmDialogFragment.
 */
public final class MenuClickListener implements View.OnClickListener {
    private final int kind;
    private final Object activity;

    public MenuClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v2) {
        int i = this.kind;
        FragmentManager fragmentManager;
        Object obj = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.DEFAULT_POSITION;
                MainActivity listener = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                MenuDialogFragment menuDialogFragment = new MenuDialogFragment();
                fragmentManager = listener.getSupportFragmentManager();
                menuDialogFragment.U(new androidx.fragment.app.a_2(fragmentManager));
                return;
            case 1:
                int i3 = AccountDialogFragment.initialValue;
                AccountDialogFragment listener2 = (AccountDialogFragment) obj;
                Intrinsics.checkNotNullParameter(listener2, "this$0");
                quarelia.gvision.lite.v3.R(false, false);
                return;
            default:
                int i4 = ConfirmDialogFragment.REQUEST_CODE;
                ConfirmDialogFragment listener3 = (ConfirmDialogFragment) obj;
                Intrinsics.checkNotNullParameter(listener3, "this$0");
                DialogInterface.OnClickListener onClickListener = listener3.onClickListener;
                if (onClickListener != null) {
                    // Forwards the click as button -1, the positive button in DialogInterface, so
                    // the owner's listener handles it as a confirm.
                    onClickListener.onClick(listener3.j0_3, -1);
                    quarelia.gvision.lite.v3.R(false, false);
                    return;
                } else {
                    // The confirm dialog must be given its onClickListener before it is shown;
                    // otherwise this click throws.
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                    throw null;
                }
        }
    }
}
