package callbacks;

import adapters.CategoryAdapter;

/**
 * The owner of a CategoryAdapter: the activity whose binding shows the chosen category's channels.
 */
public final class ActivityOwner implements CategoryAdapter.AdapterOwner {
    /**
     * Held as Object, so nothing here checks which kind of activity it is.
     */
    public final Object activity;

    public ActivityOwner(Object activity) {
        this.activity = activity;
    }
}
