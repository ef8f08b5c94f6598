/*
 * Handles clicks for two dialogs, chosen by the type code given at construction: type 0 clears the
 * search query of a SearchDialogFragment, and any other value dismisses a MenuDialogFragment.
 */
package app.dialog;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener implements View.OnClickListener {

    public final DialogFragment owner;
    public final int type;

    public DialogClickListener(DialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The owner is cast according to the type, so a mismatched pair, such as type 0 with a
        // menu dialog, throws ClassCastException on click.
        switch (this.type) {
            // Search Channel Dialog
            case 0:
                final SearchDialogFragment searchDialogFragment = ((SearchDialogFragment) this.owner);

                final Editable queryEdit = searchDialogFragment.binding.searchInput.getText();
                if (queryEdit != null) {
                    // Clear text
                    queryEdit.clear();
                }
                break;

            // Menu dialog
            default:
                final MenuDialogFragment menuDialogFragment = ((MenuDialogFragment) this.owner);
                menuDialogFragment.dismiss();
                break;
        }
    }

}
