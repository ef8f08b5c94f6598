/*
 * Holds the nine settings switches as final public fields, each assigned once in the constructor
 * from arguments given in a fixed order: disable navigation, disable update, launch at boot, open
 * last watched, optimize prebuffer, reverse navigation, sort category, sort channel, sort
 * favorite. No variables or observable fields are declared, so callers read and write switch state
 * directly through these fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchesBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, which keeps NONE from being a compile-time constant; every
     * read goes through the field.
     */
    public static final int NONE;
    public final androidx.appcompat.widget.SwitchCompat disableNavigationSwitch;
    public final androidx.appcompat.widget.SwitchCompat disableUpdateSwitch;
    public final androidx.appcompat.widget.SwitchCompat launchAtBootSwitch;
    public final androidx.appcompat.widget.SwitchCompat openLastWatchedSwitch;
    public final androidx.appcompat.widget.SwitchCompat optimizePrebufferSwitch;
    public final androidx.appcompat.widget.SwitchCompat reverseNavigationSwitch;
    public final androidx.appcompat.widget.SwitchCompat sortCategorySwitch;
    public final androidx.appcompat.widget.SwitchCompat sortChannelSwitch;
    public final androidx.appcompat.widget.SwitchCompat sortFavoriteSwitch;

    static {
        NONE = 0;
    }

    /**
     * All nine parameters share one type, so swapping two arguments still compiles and stores
     * switches under the wrong names; callers must keep this order.
     */
    public SettingsSwitchesBaseBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.SwitchCompat disableNavigationSwitch
            , androidx.appcompat.widget.SwitchCompat disableUpdateSwitch
            , androidx.appcompat.widget.SwitchCompat launchAtBootSwitch
            , androidx.appcompat.widget.SwitchCompat openLastWatchedSwitch
            , androidx.appcompat.widget.SwitchCompat optimizePrebufferSwitch
            , androidx.appcompat.widget.SwitchCompat reverseNavigationSwitch
            , androidx.appcompat.widget.SwitchCompat sortCategorySwitch
            , androidx.appcompat.widget.SwitchCompat sortChannelSwitch
            , androidx.appcompat.widget.SwitchCompat sortFavoriteSwitch
    ) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.disableNavigationSwitch = disableNavigationSwitch;
        this.disableUpdateSwitch = disableUpdateSwitch;
        this.launchAtBootSwitch = launchAtBootSwitch;
        this.openLastWatchedSwitch = openLastWatchedSwitch;
        this.optimizePrebufferSwitch = optimizePrebufferSwitch;
        this.reverseNavigationSwitch = reverseNavigationSwitch;
        this.sortCategorySwitch = sortCategorySwitch;
        this.sortChannelSwitch = sortChannelSwitch;
        this.sortFavoriteSwitch = sortFavoriteSwitch;
    }

}
