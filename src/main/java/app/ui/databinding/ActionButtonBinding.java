/*
 * Binds one button to an ActionItem. Each setter stores its value, ORs in a dirty bit and requests
 * a rebind; executeBindings later writes the item's label to the button and attaches the click
 * listener. The bits are 0x1 handler, 0x2 item, 0x4 position and 0x8 full invalidation.
 * handleClick reads the handler, item and position stored at click time, so a new handler or
 * position needs no view update.
 */
package app.ui.databinding;

import adapters.CategoryClickListener;
import android.view.View;

import quarelia.gvision.lite.v3.R;
import bindingadapters.TextAdapters;
import callback.ClickHandler;
import quarelia.gvision.lite.v3.model.ActionItem;

public final class ActionButtonBinding extends app.ui.databinding.ActionButtonBaseBinding implements ClickHandler.ClickCallback {

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ClickHandler mCallback1;

    public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[1]
        );
        this.button.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The click handler is given this binding as its ClickCallback; it is attached to the
        // button only in executeBindings.
        mCallback1 = new ClickHandler(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so the next executeBindings both rewrites the label (0x8
            // is part of 0xa) and attaches the listener.
            mDirtyFlags = 0x8L;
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
    public boolean setCategory(ActionItem item) {
        this.mItem = (ActionItem) item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
        return true;
    }
    @Override
    public void setHandler(CategoryClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock means a setter call made while views are
            // updated marks a fresh rebind instead of being lost.
            mDirtyFlags = 0L;
        }
        ActionItem item = mItem;
        // 0xa is the item bit 0x2 plus the invalidate bit 0x8. Example: after only setCategory the
        // flags are 0x2, 0xa & 0x2 is non-zero and the label is written; after only setPosition
        // the flags are 0x4, so nothing is written.
        long itemDirty = 0xaL & dirtyFlags;
        // A null item yields a null label, which is still passed to the button when the item bit
        // is set.
        String itemLabel = itemDirty != 0L && item != null ? item.label : null;
        if (itemDirty != 0L) {
            TextAdapters.setText(this.button, itemLabel);
        }
        // Only full invalidation attaches the listener, so it is set once after construction and
        // reused afterwards.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void handleClick() {
        CategoryClickListener handler = mHandler;
        ActionItem item = mItem;
        int position = mPosition;
        // With no handler stored the click does nothing; a null item is passed through as is.
        if (handler != null) {
            handler.onCategoryClick(item, position);
        }
    }
}
