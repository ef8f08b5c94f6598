/*
 * Handles two clicks that need a second captured object besides the host: kind 0 reloads channels
 * on the main activity and dismisses the snackbar that carried the action, and any other kind
 * copies a navigation switch's state into a static setting and enables or disables the
 * reverse-navigation switch to match. The host is typed as KeyEvent.Callback because both an
 * activity and a view implement it.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.dialog.AppSettingsFragment;
import app.ui.databinding.SettingsSwitchesBaseBinding;
import quarelia.gvision.lite.v3.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarClickListener implements View.OnClickListener {
    private final int kind;
    private final KeyEvent.Callback host;
    private final Object extra;

    /**
     * Argument order is (host, extra, kind); host and extra must match the types the kind expects,
     * or the casts in onClick throw ClassCastException.
     */
    public SnackbarClickListener(KeyEvent.Callback callback, Object obj, int i) {
        this.kind = i;
        this.host = callback;
        this.extra = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v2) {
        boolean isChecked;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                Snackbar snackbar = (Snackbar) this.extra;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(snackbar, "$this_apply");
                // Channels are reloaded before the snackbar is dismissed.
                mainActivity.reloadChannels(true);
                snackbar.dismiss();
                return;
            default:
                SwitchCompat switchCompat = (SwitchCompat) this.host;
                SettingsSwitchesBaseBinding settingsSwitchesBaseBinding = (SettingsSwitchesBaseBinding) this.extra;
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                Intrinsics.checkNotNullParameter(settingsSwitchesBaseBinding, "$binding");
                // The static flag changes only in memory; the settings branch of
                // ActionClickListener is what writes it to preferences.
                AppSettingsFragment.disableNavigation = switchCompat.isChecked();
                SwitchCompat switchCompat2 = settingsSwitchesBaseBinding.reverseNavigationSwitch;
                // The reverse switch is usable only while navigation is not disabled: checking the
                // navigation switch disables it, unchecking enables it.
                if (!switchCompat.isChecked()) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }
                switchCompat2.setEnabled(isChecked);
                return;
        }
    }
}
