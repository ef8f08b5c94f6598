/*
 * Binds the player controls layout, which declares no variables. The constructor locates the root
 * and nineteen id-tagged views with mapBindings and passes fifteen of them, including the root and
 * the vertical seek bar and its wrapper, to the base constructor. Afterwards the binding tracks
 * only a single invalidate bit, and executeBindings clears it without touching any view, so
 * nothing in this class changes a control.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import quarelia.gvision.lite.v3.R;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

public final class PlayerControlsBinding extends app.ui.databinding.PlayerControlsBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdMap
                = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        // Each id maps to the slot the constructor reads; moving an id to another slot requires
        // the matching cast in the constructor to change too.
        viewIdMap.put(R.id.button_exit, 1);
        viewIdMap.put(R.id.layout_control, 2);
        viewIdMap.put(R.id.button_volume, 3);
        viewIdMap.put(R.id.button_previous, 4);
        viewIdMap.put(R.id.button_rewind, 5);
        viewIdMap.put(R.id.exo_play, 6);
        viewIdMap.put(R.id.exo_pause, 7);
        viewIdMap.put(R.id.button_forward, 8);
        viewIdMap.put(R.id.button_next, 9);
        viewIdMap.put(R.id.spacer_control, 10);
        viewIdMap.put(R.id.track_selection, 11);
        viewIdMap.put(R.id.screen_mode, 12);
        viewIdMap.put(R.id.button_lock, 13);
        viewIdMap.put(R.id.layout_seekbar, 14);
        viewIdMap.put(R.id.exo_position, 15);
        viewIdMap.put(R.id.exo_progress_placeholder, 16);
        viewIdMap.put(R.id.exo_duration, 17);
        viewIdMap.put(R.id.volume_layout, 18);
        viewIdMap.put(R.id.volume_seek, 19);
    }

    /**
     * The initial -1 is replaced with 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots: 0 for the root and 1 to 19 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example
        // slot 8 (button_forward) is passed second and slot 0, the root ConstraintLayout, eighth.
        super(bindingComponent, root, (android.widget.ImageButton) bindings[1],
                (android.widget.ImageButton) bindings[8],
                (android.widget.ImageButton) bindings[13],
                (android.widget.ImageButton) bindings[9],
                (android.widget.ImageButton) bindings[4],
                (android.widget.ImageButton) bindings[5],
                (android.widget.ImageButton) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.ImageButton) bindings[12],
                (android.view.View) bindings[10],
                (android.widget.ImageButton) bindings[11]
        ,(VerticalSeekBarWrapper) bindings[18]
        ,(VerticalSeekBar) bindings[19]
        );
        // Clears the marker tag on the view the base class keeps as controlsLayout, freeing that
        // tag for other use.
        this.controlsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; with no variables there is nothing else to mark.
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
        // Nothing is bound, so a pass just clears the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
