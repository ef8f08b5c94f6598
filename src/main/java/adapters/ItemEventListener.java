package adapters;

import models.ChannelItem;

public interface ItemEventListener {
    void onItemClick(ChannelItem item, int position);

    /**
     * value carries the new value for the item at position.
     */
    void onItemValueChanged(ChannelItem item, int position, int value);
}
