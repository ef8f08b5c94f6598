package app.ui.databinding;

import adapters.ItemEventListener;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.ChannelItem;

/**
 * Same shape as the plain row binding, but the name view is a ScrollTextView.
 */
public abstract class NowPlayingScrollBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.LinearLayoutCompat controlsLayout;
    public final quarelia.gvision.lite.v3.extra.ScrollTextView nameText;
    public ChannelItem mChannel;
    public ItemEventListener mHandler;
    public int mGroupPosition;
    /**
     * Positions are stored as given; nothing here checks them against a list size.
     */
    public int mChildPosition;

    public NowPlayingScrollBaseBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView logoImage
            , androidx.appcompat.widget.LinearLayoutCompat controlsLayout
            , quarelia.gvision.lite.v3.extra.ScrollTextView nameText
    ) {
        super(_root, _bindingComponent);
        this.logoImage = logoImage;
        this.controlsLayout = controlsLayout;
        this.nameText = nameText;
    }

    public abstract void setHandler(ItemEventListener handler);

    public abstract void setGroupPosition(int GroupPosition);

    public abstract void setChildPosition(int ChildPosition);

}
