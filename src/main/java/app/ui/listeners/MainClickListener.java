/*
 * Handles two main-screen clicks picked by kind: 0 opens a new account dialog through a fresh
 * fragment transaction, and any other kind finishes the main activity. The clicked view is not
 * used.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.AccountDialogFragment;
import quarelia.gvision.lite.v3.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    private final int kind;
    private final MainActivity activity;

    /**
     * Only 0 opens the account dialog; every other value of the kind finishes the activity.
     */
    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v2) {
        FragmentManager fragmentManager;
        switch (this.kind) {
            case 0:
                MainActivity listener = this.activity;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                AccountDialogFragment accountDialogFragment = new AccountDialogFragment();
                fragmentManager = listener.getSupportFragmentManager();
                // show with a transaction adds the dialog and commits that transaction; the null
                // tag means the fragment cannot be looked up by tag later.
                accountDialogFragment.show(fragmentManager.beginTransaction(), null);
                return;
            default:
                MainActivity listener2 = this.activity;
                Intrinsics.checkNotNullParameter(listener2, "this$0");
                listener2.finish();
                return;
        }
    }
}
