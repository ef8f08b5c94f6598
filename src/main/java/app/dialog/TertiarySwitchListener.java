/*
 * Copies its switch's checked state into a settings flag: type 0 writes openLastWatched, and any
 * other type writes optimizePrebuffer. Neither branch marks the playlist dirty.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TertiarySwitchListener implements View.OnClickListener {
    public final int type;
    public final SwitchCompat switchCompat;

    public TertiarySwitchListener(SwitchCompat switchCompat, int i) {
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
                AppSettingsFragment.openLastWatched = switchCompat.isChecked();
                return;
            // Any code other than 0 reaches this branch; AppSettingsFragment passes 1 to select
            // optimizePrebuffer.
            default:
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                AppSettingsFragment.optimizePrebuffer = switchCompat.isChecked();
                return;
        }
    }
}
