/*
 * Binds a layout that has no variables. The constructor locates the root and three id-tagged views
 * through mapBindings, hands the version and website views to the base class, registers itself on
 * the root and marks itself dirty. executeBindings only clears that mark, so no view content is
 * set by this class.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import quarelia.gvision.lite.v3.R;

public final class AboutBinding extends app.ui.databinding.AboutBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdMap
                = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        // Slot numbers index the array that mapBindings fills; slot 0 holds the root
        // ConstraintLayout.
        viewIdMap.put(R.id.text_version, 1);
        viewIdMap.put(R.id.label_thanks, 2);
        viewIdMap.put(R.id.text_website, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, the
     * only bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR discards earlier bits, and hasPendingBindings reports true
            // until executeBindings resets the value to 0.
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
        // No variable ids are recognised, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
