/*
 * Backs a RecyclerView of channel rows for one category, binding each item_channel row to its
 * ChannelItem with this adapter as the click handler. A tap records the channel and starts
 * PlayerActivity with the category and row index. A long press toggles the channel in
 * App.favorites, saves the list and broadcasts a MAIN_CALLBACK intent. Focus runs through
 * focusedChannel: StateKeeper.restore sets it, and each bound row runs a collector on the
 * adapter's main scope until that row is rebound or the adapter leaves its RecyclerView.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.extras.FavoriteStore;
import app.ui.databinding.NowPlayingScrollBaseBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;
import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.PlayerActivity;
import quarelia.gvision.lite.v3.R;
import quarelia.gvision.lite.v3.model.ChannelItem;
import quarelia.gvision.lite.v3.model.ChannelPosition;
import quarelia.gvision.lite.v3.model.FavoriteList;

/**
 * The channels of one category (item_channel rows). A tap opens the player, a long press adds the
 * channel to the favourites or removes it; the row of the channel last opened takes focus again.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemListViewHolder> implements ItemEventListener {

    /**
     * Held as given, not copied. A null list gives zero rows, so onBindViewHolder is never reached
     * with a null list.
     */
    public final ArrayList<ChannelItem> videoList;
    /**
     * Sent to every row as its group position and to the player as the category index. It can
     * change, and rows bound after a change show the new value.
     */
    public int categoryPosition;
    /**
     * True when these rows are the favourites list; removing a favourite by long press then also
     * notifies the removal of the row.
     */
    public final boolean isFavorites;
    /**
     * The channel that was opened last; restoring it gives its row the focus.
     */
    public ChannelItem lastOpenedChannel;
    /**
     * Starts at null; each bound row's collector watches this flow.
     */
    public final MutableStateFlow<ChannelItem> focusedChannel = StateFlowKt.MutableStateFlow(null);
    public final StateKeeper stateKeeper = new StateKeeper();
    /**
     * Main-thread scope for the per-row collectors. It is cancelled in onDetachedFromRecyclerView,
     * and coroutines launched in it after that are cancelled at once.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created;
     * onItemClick depends on it.
     */
    public Context context;

    public ItemListAdapter(ArrayList<ChannelItem> channels, int categoryPosition, boolean isFavorites) {
        this.videoList = channels;
        this.categoryPosition = categoryPosition;
        this.isFavorites = isFavorites;
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so no row is created or bound then.
        return videoList != null ? videoList.size() : 0;
    }

    @Override
    public ItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        NowPlayingScrollBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_channel, parent, false);
        return new ItemListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemListViewHolder holder, int position) {
        NowPlayingScrollBaseBinding binding = holder.binding;
        binding.setChannel(videoList.get(position));
        binding.setGroupPosition(categoryPosition);
        // The adapter position at bind time, which click callbacks receive back as child. Rows
        // after a removal must be rebound to keep it right.
        binding.setChildPosition(position);
        binding.setHandler(this);
        binding.executePendingBindings();
        binding.getContainer().setOnFocusChangeListener(new ChannelFocusListener(holder));
        // One collector per row: the row whose channel is emitted requests focus.
        if (holder.job != null) {
            // Cancels the collector from this holder's previous bind; otherwise a recycled holder
            // would keep collecting for its old row alongside the new one.
            holder.job.cancel(null);
        }
        ChannelBindingCollector collector = new ChannelBindingCollector(this, holder);
        holder.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> collector.collect(continuation));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops every row collector at once, since all of them were launched in this scope.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    public void onItemClick(ChannelItem channel, int group, int child) {
        this.lastOpenedChannel = channel;
        Intent intent = new Intent(context, PlayerActivity.class);
        // The player gets the category and the row index, not the channel object: category 3, row
        // 7 gives ChannelPosition(3, 7).
        intent.putExtra("PLAYER_PARCELABLE", new ChannelPosition(categoryPosition, child));
        context.startActivity(intent);
    }

    @Override
    public void onItemLongClick(ChannelItem channel, int child) {
        // A null App.favorites is replaced by an empty list, which is stored back below, so the
        // first long press creates the list.
        FavoriteList favorites = App.favorites;
        if (favorites == null) {
            favorites = new FavoriteList();
        }
        String action = "REFRESH_FAVORITE";
        // contains and remove go by ChannelItem's equals, so the toggle matches whatever that
        // method compares.
        if (favorites.channels.contains(channel)) {
            favorites.channels.remove(channel);
            if (isFavorites) {
                // This list is the favourites list itself: the row goes away here.
                notifyItemRemoved(child);
                // Rebinds the rows from child to the end so their child positions move up; with
                // getItemCount() 4 and child 1, rows 1 to 3 are rebound.
                notifyItemRangeChanged(child, getItemCount() - child);
            }
            if (favorites.channels.isEmpty()) {
                // The broadcast says REMOVE_FAVORITE only when the last favourite goes; every
                // other change, adding included, sends REFRESH_FAVORITE.
                action = "REMOVE_FAVORITE";
            }
        } else {
            favorites.channels.add(channel);
        }
        App.favorites = favorites;
        new FavoriteStore().saveFavorite(favorites);
        // App.favorites is updated and saved before this broadcast is sent, so a receiver that
        // reads App.favorites sees the new list.
        Intent intent = new Intent("MAIN_CALLBACK");
        intent.putExtra("MAIN_CALLBACK", action);
        // Sent through LocalBroadcastManager, so only receivers in this process that are
        // registered for MAIN_CALLBACK get it.
        LocalBroadcastManager.getInstance(App.Companion.getContext()).sendBroadcast(intent);
    }

    /**
     * Gives the focus back to the row of the given channel.
     */
    public final class StateKeeper {
        public final void restore(ChannelItem channel) {
            // Setting the same channel again emits nothing, since a StateFlow emits only values
            // that differ by equals.
            focusedChannel.setValue(channel);
        }
    }

    public static final class ItemListViewHolder extends RecyclerView.ViewHolder {
        public final NowPlayingScrollBaseBinding binding;
        /**
         * The collector for this holder's current bind; null until the first bind.
         */
        public Job job;

        public ItemListViewHolder(NowPlayingScrollBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
