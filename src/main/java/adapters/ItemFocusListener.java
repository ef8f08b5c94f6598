/*
 * Enables the highlight view of the one SearchViewHolder it was built for while that search row
 * has focus, and disables it when focus leaves.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemFocusListener implements View.OnFocusChangeListener {

    public final SearchAdapter.SearchViewHolder viewHolder;

    public ItemFocusListener(SearchAdapter.SearchViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        viewHolder.binding.highlight.setEnabled(hasFocus);
    }
}
