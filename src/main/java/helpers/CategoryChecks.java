/*
 * Marks and tests the favourites category. addFavorites wraps a channel list in an ActionItem
 * flagged favorite and puts it first, and check, isExcluded and isFavorite all test that flag,
 * giving false for null.
 */
package helpers;

import java.util.ArrayList;
import java.util.List;

import quarelia.gvision.lite.v3.model.ActionItem;
import quarelia.gvision.lite.v3.model.ChannelItem;
import quarelia.gvision.lite.v3.model.ChannelResponse;

/**
 * Tests on categories: the favourites category is the one addFavorites inserts at index 0.
 */
public final class CategoryChecks {
    public static final String FAVORITE_LABEL = "Favorite";

    public static boolean isFavorite(ActionItem category) {
        return category != null && category.favorite;
    }

    public static void addFavorites(List<ActionItem> categories, List<ChannelItem> channels) {
        // A list that is not an ArrayList is first copied into a new one; an ArrayList is passed
        // on directly.
        ActionItem favorites = new ActionItem(FAVORITE_LABEL, channels instanceof ArrayList ? (ArrayList<ChannelItem>) channels : new ArrayList<>(channels));
        favorites.favorite = true;
        categories.add(0, favorites);
    }

    public static boolean check(ActionItem category) {
        return isFavorite(category);
    }

    public static boolean isExcluded(ActionItem category) {
        return isFavorite(category);
    }

    /**
     * True when the playlist holds no category.
     */
    public static boolean isEmpty(ChannelResponse response) {
        // The checks run in order, so a null response or null categories returns true before
        // isEmpty is called.
        return response == null || response.categories == null || response.categories.isEmpty();
    }
}
