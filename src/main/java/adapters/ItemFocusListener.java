package adapters;

import android.view.View;

import runtime.Intrinsics;

public final class ItemFocusListener implements View.OnFocusChangeListener {

    public final SubItemAdapter.SubItemViewHolder viewHolder;

    public ItemFocusListener(SubItemAdapter.SubItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        viewHolder.binding.highlight.setEnabled(hasFocus);
    }
}
