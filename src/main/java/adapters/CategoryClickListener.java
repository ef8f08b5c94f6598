package adapters;

import models.ActionItem;

public interface CategoryClickListener {
    /**
     * position is the adapter row of the category that was tapped.
     */
    void onCategorySelected(ActionItem category, int position);
}
