/*
 * Lists ActionItem categories as buttons and, on a click, marks that row selected and passes its
 * channels to the main screen. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, which also makes this adapter their click handler. onCategoryClick redraws the
 * old and new selected rows and installs a new ItemListAdapter on the MainActivity binding, which
 * it reaches through owner.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import quarelia.gvision.lite.v3.MainActivity;
import quarelia.gvision.lite.v3.R;

import kotlin.jvm.internal.Intrinsics;

import helpers.CategoryChecks;

import app.extras.NetworkState;

import quarelia.gvision.lite.v3.model.ActionItem;
import quarelia.gvision.lite.v3.model.ChannelItem;

import app.ui.databinding.ActionButtonBaseBinding;
import app.ui.databinding.ActivityMainBinding;

import callbacks.ActivityOwner;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter implements CategoryClickListener {

    public final ArrayList<ActionItem> categories;
    /**
     * -1 means no row is selected, so no button is disabled until the first click.
     */
    public int selectedPosition = -1;
    /**
     * Must be an ActivityOwner whose activity is a MainActivity (see onCategoryClick); while it is
     * null, clicks only change the selection.
     */
    public AdapterOwner owner;

    public CategoryAdapter(ArrayList<ActionItem> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        ActionItem item = this.categories != null ? this.categories.get(position) : null;
        holder.binding.setCategory(item);
        // Applies the category at once; position and handler, set afterwards, go out on the
        // binding's next pending pass.
        holder.binding.executePendingBindings();
        holder.binding.setPosition(position);
        holder.binding.setHandler(this);

        // The selected row's button is disabled, e.g. with selectedPosition 2 only row 2 binds
        // with setEnabled(false).
        boolean isFocusable = selectedPosition != position;
        holder.binding.button.setEnabled(isFocusable);
    }

    // creates the view holder for one category row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        Object inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…_category, parent, false)");
        ActionButtonBaseBinding binding = (ActionButtonBaseBinding) inflate;
        return new CategoryViewHolder(binding);
    }

    @Override // adapters.CategoryClickListener
    @SuppressLint("NotifyDataSetChanged")
    public final void onCategoryClick(ActionItem category, int position) {
        Intrinsics.checkNotNullParameter(category, "category");
        // The handler does anything only when NetworkState.isOnline() returns false; otherwise the
        // click is ignored.
        if (!NetworkState.isOnline()) {
            try {
                // Redraws just the previous and new rows, e.g. moving from 1 to 3 rebinds rows 1
                // and 3; if a notification throws, the whole list is refreshed instead.
                int previous = this.selectedPosition;
                this.selectedPosition = position;
                notifyItemChanged(previous);
                notifyItemChanged(position);
            } catch (Exception e) {
                notifyDataSetChanged();
            }
            this.selectedPosition = position;
            // True only for row 0 when CategoryChecks.check accepts the category; passed on to
            // ItemListAdapter.
            boolean isAllChannels = (CategoryChecks.check(category) && position == 0);
            ArrayList<ChannelItem> items = category.channels;
            if (items != null) {
                AdapterOwner adapterOwner = this.owner;
                if (adapterOwner != null) {
                    // Two casts: owner must be an ActivityOwner holding a MainActivity, or a
                    // ClassCastException is thrown.
                    MainActivity activity = (MainActivity) ((ActivityOwner) adapterOwner).activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityMainBinding binding = activity.binding;
                    // The activity's binding must be set before any click, else a Kotlin
                    // UninitializedPropertyAccessException is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setChannelAdapter(new ItemListAdapter(items, position, isAllChannels));
                }
            }
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ActionButtonBaseBinding binding;

        public CategoryViewHolder(ActionButtonBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AdapterOwner {
    }
}
