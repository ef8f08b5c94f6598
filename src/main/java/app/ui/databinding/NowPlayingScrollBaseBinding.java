/*
 * Declares a channel row binding like the plain row, but with a ScrollTextView for the name, and
 * adds getters for the stored channel and the controls layout. Subclasses fill the channel,
 * listener and positions through the abstract setters; the getters return whatever was last
 * stored, so getChannel returns null until setChannel runs.
 */
package app.ui.databinding;

import adapters.ItemEventListener;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import quarelia.gvision.lite.v3.model.ChannelItem;

public abstract class NowPlayingScrollBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.LinearLayoutCompat controlsLayout;
    /**
     * A ScrollTextView takes the place of a plain text view here; the subclass writes the channel
     * name into it.
     */
    public final quarelia.gvision.lite.v3.extra.ScrollTextView nameText;
    public ChannelItem mChannel;
    public ItemEventListener mHandler;
    public int mGroupPosition;
    public int mChildPosition;
    /** The focus highlight view (id highlight). */
    public View highlight;

    public NowPlayingScrollBaseBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView logoImage
            , androidx.appcompat.widget.LinearLayoutCompat controlsLayout
            , quarelia.gvision.lite.v3.extra.ScrollTextView nameText
    ) {
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.controlsLayout = controlsLayout;
        this.nameText = nameText;
    }

    public abstract void setHandler(ItemEventListener handler);

    public abstract void setGroupPosition(int GroupPosition);

    public abstract void setChildPosition(int ChildPosition);

    public abstract boolean setChannel(ChannelItem channel);

    public ChannelItem getChannel() {
        // Returns the stored reference itself, so later setChannel calls change what subsequent
        // calls return.
        return mChannel;
    }

    /** The row that takes clicks and focus. */
    public androidx.appcompat.widget.LinearLayoutCompat getContainer() {
        // Returns the same object as the public controlsLayout field.
        return controlsLayout;
    }


}
