/*
 * Turns a click into one dialog action, choosing the host by casting the stored object to the type
 * the kind implies. Opening creates a new MenuDialogFragment on each click, the account branch
 * only dismisses that dialog, and the track branch forwards the click to the fragment's own
 * listener and then dismisses it. A kind that does not match the object's type throws
 * ClassCastException at the cast.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.AccountDialogFragment;
import app.dialog.TrackSelectionDialogFragment;
import app.dialog.MenuDialogFragment;
import quarelia.gvision.lite.v3.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 opens the menu dialog, 1 acts on the account dialog, and any other kind confirms a
 * TrackSelectionDialogFragment.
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
        // Read once per click and cast inside the chosen branch.
        Object obj = this.activity;
        switch (i) {
            case 0:
                MainActivity listener = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                MenuDialogFragment menuDialogFragment = new MenuDialogFragment();
                fragmentManager = listener.getSupportFragmentManager();
                menuDialogFragment.show(fragmentManager.beginTransaction(), null);
                return;
            case 1:
                AccountDialogFragment listener2 = (AccountDialogFragment) obj;
                Intrinsics.checkNotNullParameter(listener2, "this$0");
                // Kind 1 only closes the dialog; nothing is saved or passed back.
                listener2.dismiss();
                return;
            default:
                TrackSelectionDialogFragment listener3 = (TrackSelectionDialogFragment) obj;
                Intrinsics.checkNotNullParameter(listener3, "this$0");
                // clickListener must be set on the fragment before this click; while it is null an
                // UninitializedPropertyAccessException is thrown and the dialog stays open.
                DialogInterface.OnClickListener onClickListener = listener3.clickListener;
                if (onClickListener != null) {
                    // Forwards the click as the positive button, so
                    // the owner's listener handles it as a confirm.
                    onClickListener.onClick(listener3.getDialog(), DialogInterface.BUTTON_POSITIVE);
                    // Dismissal comes after the forward, so the owner's listener still receives
                    // the live dialog from getDialog.
                    listener3.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
                    throw null;
                }
        }
    }
}
