/*
 * Data binding for setting_dialog, which DataBinderMapperImpl picks for that layout. The
 * constructor fills five view slots and hands the tab layout, the pager and two buttons to the
 * base class. The layout has no variables or expressions, so a binding pass only clears the dirty
 * flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import quarelia.gvision.lite.v3.R;

public final class TabPagerBinding extends app.ui.databinding.TabPagerBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdMap
                = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        viewIdMap.put(R.id.tab_layout, 1);
        viewIdMap.put(R.id.view_pager, 2);
        viewIdMap.put(R.id.action_button, 3);
        viewIdMap.put(R.id.dialog_button, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0 and ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftButton is the Save button (action_button), rightButton the Close button (dialog_button).
        super(bindingComponent, root, (android.widget.Button) bindings[3]
        ,(android.widget.Button) bindings[4]
        ,(com.google.android.material.tabs.TabLayout) bindings[1]
        ,(androidx.viewpager.widget.ViewPager) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first binding pass, which has nothing to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the flags ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0L;
        }
    }

}
