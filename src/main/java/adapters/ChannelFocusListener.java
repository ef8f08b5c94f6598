/*
 * Enables the highlight view of the one ItemListViewHolder it was built for when that row gains
 * focus, and disables it when focus is lost.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFocusListener implements View.OnFocusChangeListener {

    public final ItemListAdapter.ItemListViewHolder viewHolder;

    public ChannelFocusListener(ItemListAdapter.ItemListViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        viewHolder.binding.highlight.setEnabled(hasFocus);
    }
}
