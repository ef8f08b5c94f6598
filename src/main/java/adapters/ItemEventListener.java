package adapters;

import quarelia.gvision.lite.v3.model.ChannelItem;

public interface ItemEventListener {
    void onItemLongClick(ChannelItem item, int position);

    /**
     * groupPosition is the category row and childPosition the channel row within it.
     */
    void onItemClick(ChannelItem item, int groupPosition, int childPosition);
}
