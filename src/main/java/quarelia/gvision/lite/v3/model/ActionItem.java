package quarelia.gvision.lite.v3.model;

import java.util.ArrayList;

/**
 * One category of the playlist: its label and its channels.
 */
public final class ActionItem implements SortableItem {
    public String label;
    public ArrayList<ChannelItem> channels;
    /**
     * Set only on the favourites category that CategoryChecks.addFavorites inserts; never read
     * from or written to JSON.
     */
    public transient boolean favorite;

    /**
     * Categories sort by label; a category without one has a null key.
     */
    @Override
    public final Comparable getSortKey() {
        return label;
    }

    public ActionItem() {
    }

    public ActionItem(String label, ArrayList<ChannelItem> channels) {
        this.label = label;
        this.channels = channels;
    }
}
