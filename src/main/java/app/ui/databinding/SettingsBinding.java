/*
 * Binds the settings screen, a NestedScrollView holding nine switches located by id, with no data
 * variables. The constructor maps the switches into slots 1 to 9, passes them to the base class,
 * clears the root's marker tag, registers itself on the root and marks itself dirty.
 * executeBindings just clears that mark, so this class never sets any switch's state.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import quarelia.gvision.lite.v3.R;

public final class SettingsBinding extends app.ui.databinding.SettingsSwitchesBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdMap
                = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        // Slot numbers here must agree with the indices read in the private constructor.
        viewIdMap.put(R.id.disable_update, 1);
        viewIdMap.put(R.id.launch_at_boot, 2);
        viewIdMap.put(R.id.open_last_watched, 3);
        viewIdMap.put(R.id.sort_favorite, 4);
        viewIdMap.put(R.id.sort_category, 5);
        viewIdMap.put(R.id.sort_channel, 6);
        viewIdMap.put(R.id.optimize_prebuffer, 7);
        viewIdMap.put(R.id.disable_navigation, 8);
        viewIdMap.put(R.id.reverse_navigation, 9);
    }

    /**
     * The initial -1 is replaced with 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the NestedScrollView root at 0 and the switches at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters, not slot numbers: slot 8 (disable_navigation) becomes
        // disableNavigationSwitch, slot 1 (disable_update) disableUpdateSwitch, and slot 4
        // (sort_favorite) the last one, sortFavoriteSwitch.
        super(bindingComponent, root, (androidx.appcompat.widget.SwitchCompat) bindings[8]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[1]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[2]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[3]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[7]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[9]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[5]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[6]
        ,(androidx.appcompat.widget.SwitchCompat) bindings[4]
        );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Lets the binding be retrieved later from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists; hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated; the pass only clears the pending mark.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
