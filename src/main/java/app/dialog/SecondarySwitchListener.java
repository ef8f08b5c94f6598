/*
 * Copies its switch's checked state into a settings flag: type 0 writes launchAtBoot, and any
 * other type writes sortChannel. The sortChannel branch also sets
 * MenuDialogFragment.playlistDirty, so closing the settings dialog broadcasts a playlist update.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SecondarySwitchListener implements View.OnClickListener {
    public final int type;
    public final SwitchCompat switchCompat;

    public SecondarySwitchListener(SwitchCompat switchCompat, int i) {
        this.type = i;
        this.switchCompat = switchCompat;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SwitchCompat switchCompat = this.switchCompat;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                AppSettingsFragment.launchAtBoot = switchCompat.isChecked();
                return;
            // Default catches every code except 0, so both the code 1 that AppSettingsFragment
            // passes and any other value update sortChannel.
            default:
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                AppSettingsFragment.sortChannel = switchCompat.isChecked();
                MenuDialogFragment.playlistDirty = true;
                return;
        }
    }
}
