package quarelia.gvision.lite.v3.model;

import java.util.ArrayList;

/**
 * The favourite channels of one playlist source, as stored in Favorite-N.json.
 */
public final class FavoriteList {
    /**
     * A new list holds no channels, not null.
     */
    public ArrayList<ChannelItem> channels = new ArrayList<>();

    public FavoriteList() {
    }
}
