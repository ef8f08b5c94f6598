/*
 * Binds the search bar layout. The constructor maps the root, the list and four id-tagged views,
 * stores the close button, input, list and reset icon in the base class and schedules a full bind.
 * setAdapter stores the adapter and sets bit 0x1, invalidation sets 0x2, and executeBindings hands
 * the stored adapter to the RecyclerView whenever either bit is set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import quarelia.gvision.lite.v3.R;

public final class SearchBarBinding extends app.ui.databinding.SearchBarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdMap
                = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        // Slot 1 is missing from this map because the list is found by its binding tag, not by id.
        viewIdMap.put(R.id.search_layout, 2);
        viewIdMap.put(R.id.search_input, 3);
        viewIdMap.put(R.id.search_reset, 4);
        viewIdMap.put(R.id.search_close, 5);
    }

    /**
     * The initial -1 is replaced with 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in base-constructor order: 5 close button, 3 input, 1 list, 4 reset icon; slot
        // 2 (search_layout) is not stored.
        super(bindingComponent, root, (android.widget.Button) bindings[5]
        ,(com.google.android.material.textfield.TextInputEditText) bindings[3]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[1]
        ,(android.widget.ImageView) bindings[4]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Clears the marker tag that located the list, freeing it for other use.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2; since 0x2 is inside 0x3, the next pass reapplies
            // the current adapter.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(adapters.SearchAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // ORing keeps an earlier invalidate bit, and the next pass applies whichever adapter
            // is stored when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        adapters.SearchAdapter adapter = mAdapter;

        // 0x3 covers both bits. Right after construction only 0x2 is set, so the list gets
        // setAdapter(null) if no adapter was stored yet; a later setAdapter sets 0x1 and the new
        // adapter replaces it on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
