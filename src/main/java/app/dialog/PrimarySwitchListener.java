/*
 * Copies its switch's checked state into one AppSettingsFragment flag chosen by a type code: 0
 * writes disableUpdate, 1 writes sortCategory and marks the playlist dirty, and any other code
 * writes reverseNavigation.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PrimarySwitchListener implements View.OnClickListener {
    public final int type;
    public final SwitchCompat switchCompat;

    public PrimarySwitchListener(SwitchCompat switchCompat, int i) {
        this.type = i;
        this.switchCompat = switchCompat;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SwitchCompat switchCompat = this.switchCompat;
        // SwitchCompat toggles before it calls its click listener, so isChecked() here is the new
        // state. Codes other than 0 and 1, for example 2, land in default.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                AppSettingsFragment.disableUpdate = switchCompat.isChecked();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                AppSettingsFragment.sortCategory = switchCompat.isChecked();
                MenuDialogFragment.playlistDirty = true;
                return;
            default:
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                AppSettingsFragment.reverseNavigation = switchCompat.isChecked();
                return;
        }
    }
}
