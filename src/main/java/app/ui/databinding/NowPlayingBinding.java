/*
 * Binds one channel row. The constructor maps the root frame, controls layout, name text and logo,
 * finds the highlight view, creates click and long-click handlers and schedules a full bind.
 * Setters store the handler, group position, child position or channel, OR in bit 0x1, 0x2, 0x4 or
 * 0x8 and request a rebind; executeBindings then writes the channel name and, on full invalidation
 * (0x10), attaches the listeners. The click callbacks read the stored fields at the moment of the
 * click.
 */
package app.ui.databinding;

import adapters.ItemEventListener;
import android.util.SparseIntArray;
import android.view.View;

import quarelia.gvision.lite.v3.R;
import bindingadapters.TextAdapters;
import callback.ClickHandler;
import callback.LongClickHandler;
import quarelia.gvision.lite.v3.model.ChannelItem;

public final class NowPlayingBinding extends app.ui.databinding.NowPlayingBaseBinding implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewIdMap
                = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        // Only the logo is found by id, at slot 3; slot 0 is the root frame, and slots 1 and 2 are
        // found by their binding tags.
        viewIdMap.put(R.id.image_logo, 3);
    }

    /**
     * Starts at -1, but invalidateAll in the constructor overwrites it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final LongClickHandler mCallback7;
    public final ClickHandler mCallback6;

    public NowPlayingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NowPlayingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        ,(androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clearing the marker tags once the views are found frees their tags for other use.
        this.controlsLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        // findViewById returns null if the layout lacks R.id.highlight, and the next line would
        // then throw a NullPointerException.
        this.highlight = root.findViewById(R.id.highlight);
        // A plain View ignores android:enabled in XML: the frame starts off, and the focus listener turns it on.
        this.highlight.setEnabled(false);
        root.setTag(R.id.dataBinding, this);
        // Both handlers take this binding as their callback; they are attached to controlsLayout
        // in executeBindings, not here.
        mCallback7 = new LongClickHandler(this);
        mCallback6 = new ClickHandler(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all pending bits with 0x10; because 0x18 includes 0x10, the next pass
            // both attaches the listeners and rewrites the name.
            mDirtyFlags = 0x10L;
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
    public boolean setChannel(ChannelItem channel) {
        this.mChannel = (ChannelItem) channel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
        return true;
    }
    @Override
    public void setHandler(ItemEventListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public void setGroupPosition(int GroupPosition) {
        this.mGroupPosition = GroupPosition;
        synchronized (this) {
            // Positions affect no view, so bits 0x2 and 0x4 only keep hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public void setChildPosition(int ChildPosition) {
        this.mChildPosition = ChildPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock keeps bits that setters set during the view updates
        // for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChannelItem channel = mChannel;
        // 0x18 is the channel bit 0x8 plus the invalidate bit 0x10. Example: setChannel then
        // setChildPosition leaves 0xc; 0x18 & 0xc is 0x8, so the name is rewritten while the
        // listeners are left alone.
        long channelDirty = 0x18L & dirtyFlags;
        // A null channel gives a null name, which is still written to nameText when the channel
        // bit is set.
        String channelName = channelDirty != 0L && channel != null ? channel.name : null;
        if ((dirtyFlags & 0x10L) != 0L) {
            this.controlsLayout.setOnClickListener(mCallback6);
            this.controlsLayout.setOnLongClickListener(mCallback7);
        }
        if (channelDirty != 0L) {
            TextAdapters.setText(this.nameText, channelName);
        }
    }

    @Override
    public void handleClick() {
        ItemEventListener handler = mHandler;
        int groupPosition = mGroupPosition;
        int childPosition = mChildPosition;
        ChannelItem channel = mChannel;
        // With no handler stored the click does nothing; channel may be null and is passed through
        // as is.
        if (handler != null) {
            handler.onItemClick(channel, groupPosition, childPosition);
        }
    }

    @Override
    public boolean handleLongClick() {
        // The long-click report carries the channel and child position but not the group position.
        ItemEventListener handler = mHandler;
        int childPosition = mChildPosition;
        ChannelItem channel = mChannel;
        // Stays true only when a handler received the event, so the return value tells whether the
        // long click was taken.
        boolean handled = true;
        if (handler != null) {
            handler.onItemLongClick(channel, childPosition);
        } else {
            handled = false;
        }
        return handled;
    }
}
