/*
 * Callback a category row calls with its item and adapter position.
 */
package adapters;

import quarelia.gvision.lite.v3.model.ActionItem;

public interface CategoryClickListener {
    void onCategoryClick(ActionItem category, int position);
}
