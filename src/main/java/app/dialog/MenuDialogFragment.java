/*
 * Runs the settings dialog, whose two tabs are the app-settings fragment and the about fragment.
 * On each view build it clears playlistDirty, copies nine boolean preferences from
 * settingsStore.prefs into AppSettingsFragment's static flags, and then attaches the pager and tab
 * strip. The switch listeners update those flags and may set playlistDirty while the dialog is
 * open. When the view is destroyed, a set flag becomes a local broadcast that asks for a playlist
 * update.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.extras.DeviceIdStore;
import app.ui.databinding.TabPagerBaseBinding;
import app.ui.listeners.ActionClickListener;

import quarelia.gvision.lite.v3.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Settings dialog with an app tab and an about tab. It loads every settings flag from preferences
 * when its view is built. In onDestroyView it broadcasts a playlist update if a change asked for
 * one.
 */
public final class MenuDialogFragment extends DialogFragment {
    // Set when a change needs the playlist to be rebuilt once the dialog goes away
    public static boolean playlistDirty;
    /**
     * The source of the SharedPreferences read in onCreateView; one instance is created with each
     * dialog fragment.
     */
    public final DeviceIdStore settingsStore = new DeviceIdStore();
    /**
     * Tabs and titles pair by index: getCount() counts tabFragments, getPageTitle() tabTitles. Both
     * arrays must keep the same length and order.
     */
    public final Fragment[] tabFragments = {new AppSettingsFragment(), new AboutFragment()};
    /**
     * String resource IDs, resolved to text only when the pager asks for a page title.
     */
    public final Integer[] tabTitles = {Integer.valueOf(R.string.tab_app), Integer.valueOf(R.string.tab_about)};

    /**
     * An inner class rather than a static one, so it can read the enclosing dialog's tab arrays.
     */
    public final class SettingsPagerAdapter extends FragmentPagerAdapter {
        public SettingsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The check runs after super(), so a null manager has already reached the base
            // constructor before it is rejected here.
            Intrinsics.checkNotNull(fragmentManager);
        }

        @Override
        public final int getCount() {
            return MenuDialogFragment.this.tabFragments.length;
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            MenuDialogFragment menuDialogFragment = MenuDialogFragment.this;
            // The index comes straight from the pager; with two titles, position 0 gives the app
            // tab title and 1 the about tab title.
            String s = menuDialogFragment.getString(menuDialogFragment.tabTitles[i]);
            Intrinsics.checkNotNullExpressionValue(s, "getString(tabTitle[position])");
            return s;
        }

        @Override
        public final Fragment getItem(int i) {
            // Returns the instances created with this dialog, not new ones, so a tab is the same
            // fragment object for as long as the dialog lives.
            return MenuDialogFragment.this.tabFragments[i];
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.SettingsDialogThemeOverlay);
        dialog.setTitle(R.string.settings);
        // A tap outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        TabPagerBaseBinding inflate = (TabPagerBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.setting_dialog, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // Cleared on every build, so a rebuild request from an earlier opening of the dialog does
        // not carry over.
        playlistDirty = false;
        DeviceIdStore deviceIdStore = this.settingsStore;
        // Every key defaults to false when absent, so with no stored preferences all nine flags,
        // and the switches built from them, start off.
        AppSettingsFragment.disableUpdate = deviceIdStore.prefs.getBoolean("DISABLE_UPDATE", false);
        SharedPreferences prefs = deviceIdStore.prefs;
        AppSettingsFragment.launchAtBoot = prefs.getBoolean("LAUNCH_AT_BOOT", false);
        AppSettingsFragment.openLastWatched = prefs.getBoolean("OPEN_LAST_WATCHED", false);
        AppSettingsFragment.sortFavorite = prefs.getBoolean("SORT_FAVORITE", false);
        AppSettingsFragment.sortCategory = prefs.getBoolean("SORT_CATEGORY", false);
        AppSettingsFragment.sortChannel = prefs.getBoolean("SORT_CHANNEL", false);
        AppSettingsFragment.optimizePrebuffer = prefs.getBoolean("OPTIMIZE_PREBUFFER", false);
        AppSettingsFragment.disableNavigation = prefs.getBoolean("DISABLE_NAVIGATION", false);
        AppSettingsFragment.reverseNavigation = prefs.getBoolean("REVERSE_NAVIGATION", false);
        // The flags are loaded before the pager is attached, so the app tab reads loaded values
        // when it builds its switches.
        inflate.pager.setAdapter(new SettingsPagerAdapter(getChildFragmentManager()));
        // Linking the tab strip to the pager makes one tab per adapter page, titled by
        // getPageTitle.
        inflate.tabLayout.setupWithViewPager(inflate.pager);
        inflate.rightButton.setOnClickListener(new DialogClickListener(this, 1));
        inflate.leftButton.setOnClickListener(new ActionClickListener(4, this));
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The broadcast is sent after super.onDestroyView(). The fragment is still attached at
        // this point, so requireContext() returns a context.
        super.onDestroyView();
        if (playlistDirty) {
            // LocalBroadcastManager delivers only inside this app process. The action and the
            // extra key are both "MAIN_CALLBACK", and the extra value is "UPDATE_PLAYLIST".
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("MAIN_CALLBACK").putExtra("MAIN_CALLBACK", "UPDATE_PLAYLIST"));
        }
    }
}
