/*
 * Builds the app-settings tab. Each switch is checked from a static flag and given a click
 * listener that writes the switch's new state back to that flag. The flags are static:
 * MenuDialogFragment loads them from preferences before this view is built, and other code reads
 * them while and after the dialog is open. The listener for a switch is picked by a pair of class
 * and type code, for example PrimarySwitchListener with code 1 for sortCategory. A switch wired to
 * the wrong pair silently updates a different flag.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.databinding.SettingsSwitchesBaseBinding;
import app.ui.listeners.AccountCloseListener;
import app.ui.listeners.SnackbarClickListener;

import quarelia.gvision.lite.v3.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsFragment extends Fragment {
    /**
     * Process-wide state: MenuDialogFragment.onCreateView fills these from preferences and the
     * switch listeners overwrite them on each click. This class only reads them, once, when its
     * view is built.
     */
    public static boolean disableNavigation;
    public static boolean disableUpdate;
    public static boolean launchAtBoot;
    public static boolean optimizePrebuffer;
    public static boolean openLastWatched;
    public static boolean reverseNavigation;
    public static boolean sortCategory;
    public static boolean sortChannel;
    public static boolean sortFavorite;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        SettingsSwitchesBaseBinding inflate = (SettingsSwitchesBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.setting_app_fragment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        SwitchCompat disableUpdateSwitch = inflate.disableUpdateSwitch;
        disableUpdateSwitch.setChecked(disableUpdate);
        // Code 0 of PrimarySwitchListener writes disableUpdate. Each listener class maps its code
        // to one flag, so class and code must match the switch.
        disableUpdateSwitch.setOnClickListener(new PrimarySwitchListener(disableUpdateSwitch, 0));
        SwitchCompat launchAtBootSwitch = inflate.launchAtBootSwitch;
        launchAtBootSwitch.setChecked(launchAtBoot);
        launchAtBootSwitch.setOnClickListener(new SecondarySwitchListener(launchAtBootSwitch, 0));
        SwitchCompat openLastWatchedSwitch = inflate.openLastWatchedSwitch;
        openLastWatchedSwitch.setChecked(openLastWatched);
        openLastWatchedSwitch.setOnClickListener(new TertiarySwitchListener(openLastWatchedSwitch, 0));
        SwitchCompat sortFavoriteSwitch = inflate.sortFavoriteSwitch;
        sortFavoriteSwitch.setChecked(sortFavorite);
        // Unlike the other switches, sortFavorite's switch goes to AccountCloseListener with code
        // 4 rather than to one of the switch listener classes in this package.
        sortFavoriteSwitch.setOnClickListener(new AccountCloseListener(4, sortFavoriteSwitch));
        SwitchCompat sortCategorySwitch = inflate.sortCategorySwitch;
        sortCategorySwitch.setChecked(sortCategory);
        // Code 1 writes sortCategory and also sets MenuDialogFragment.playlistDirty, so closing
        // the settings dialog sends a playlist update broadcast.
        sortCategorySwitch.setOnClickListener(new PrimarySwitchListener(sortCategorySwitch, 1));
        SwitchCompat sortChannelSwitch = inflate.sortChannelSwitch;
        sortChannelSwitch.setChecked(sortChannel);
        // The same pattern as sortCategory: SecondarySwitchListener code 1 writes sortChannel and
        // marks the playlist dirty.
        sortChannelSwitch.setOnClickListener(new SecondarySwitchListener(sortChannelSwitch, 1));
        SwitchCompat optimizePrebufferSwitch = inflate.optimizePrebufferSwitch;
        optimizePrebufferSwitch.setChecked(optimizePrebuffer);
        optimizePrebufferSwitch.setOnClickListener(new TertiarySwitchListener(optimizePrebufferSwitch, 1));
        SwitchCompat disableNavigationSwitch = inflate.disableNavigationSwitch;
        disableNavigationSwitch.setChecked(disableNavigation);
        // This listener receives the whole binding as well as the switch, so it can reach views
        // beyond the one clicked.
        disableNavigationSwitch.setOnClickListener(new SnackbarClickListener(disableNavigationSwitch, inflate, 1));
        // Reversing only applies while navigation is enabled
        SwitchCompat reverseNavigationSwitch = inflate.reverseNavigationSwitch;
        // The enabled state comes from the flag as it stood when the view was built, so with
        // disableNavigation true the reverse switch starts greyed out.
        reverseNavigationSwitch.setEnabled(!disableNavigation);
        reverseNavigationSwitch.setChecked(reverseNavigation);
        // Code 2 falls into PrimarySwitchListener's default branch, which writes
        // reverseNavigation.
        reverseNavigationSwitch.setOnClickListener(new PrimarySwitchListener(reverseNavigationSwitch, 2));
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
