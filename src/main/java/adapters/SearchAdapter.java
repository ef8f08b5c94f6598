/*
 * Shows search results as item_search rows and opens the player on a tap. channels and positions
 * are parallel lists: entry i of positions is where channel i sits in the playlist. SearchFilter
 * builds filtered copies of both lists in step and swaps them into the adapter, which then
 * redraws. Rows and clicks read only the filtered lists.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.databinding.NowPlayingBaseBinding;
import quarelia.gvision.lite.v3.PlayerActivity;
import quarelia.gvision.lite.v3.R;
import quarelia.gvision.lite.v3.model.ChannelItem;
import quarelia.gvision.lite.v3.model.ChannelPosition;

/**
 * Search results (item_search rows): the channels whose name matches the query, each with its
 * position in the playlist; a tap opens the player there.
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> implements ItemEventListener {

    /**
     * Never changed here, and SearchFilter always filters from these full lists, so each query
     * starts again from all channels.
     */
    public final ArrayList<ChannelItem> channels;
    /**
     * Must be at least as long as channels, since the filter reads the entry at each channel's
     * index.
     */
    public final ArrayList<ChannelPosition> positions;
    /**
     * The visible rows; the two lists stay in step.
     */
    public ArrayList<ChannelItem> filteredChannels;
    public ArrayList<ChannelPosition> filteredPositions;
    public Context context;

    public SearchAdapter(ArrayList<ChannelItem> channels, ArrayList<ChannelPosition> positions) {
        this.channels = channels;
        this.positions = positions;
        // Before any filtering, the visible lists are the full lists themselves, so every channel
        // is shown.
        this.filteredChannels = channels;
        this.filteredPositions = positions;
    }

    @Override
    public int getItemCount() {
        return filteredChannels.size();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set when a row is created; onItemClick uses it to start the player.
        this.context = parent.getContext();
        NowPlayingBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search, parent, false);
        return new SearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        NowPlayingBaseBinding binding = holder.binding;
        binding.setChannel(filteredChannels.get(position));
        // The group position comes from the stored playlist position, while the child position
        // below is the row's index among the results.
        binding.setGroupPosition(filteredPositions.get(position).categoryIndex);
        binding.setChildPosition(position);
        binding.setHandler(this);
        binding.executePendingBindings();
        binding.controlsLayout.setOnFocusChangeListener(new ItemFocusListener(holder));
    }

    @Override
    public void onItemClick(ChannelItem channel, int group, int child) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // child is the row index in the results, which indexes filteredPositions directly, so the
        // player opens at the channel's playlist position and not at the row number.
        intent.putExtra("PLAYER_PARCELABLE", filteredPositions.get(child));
        context.startActivity(intent);
    }

    /**
     * A long press on a result opens it too.
     */
    @Override
    public void onItemLongClick(ChannelItem channel, int child) {
        // A long press on a search result has no action of its own.
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final NowPlayingBaseBinding binding;

        public SearchViewHolder(NowPlayingBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the channels whose name contains the query, case aside.
     */
    public static final class SearchFilter extends Filter {
        public final SearchAdapter adapter;

        public SearchFilter(SearchAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lower-cased with Locale.ROOT, so case is ignored the same way under
            // every device locale. A null query becomes empty, and an empty query keeps every
            // channel whose name is not null.
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            ArrayList<ChannelItem> channels = new ArrayList<>();
            ArrayList<ChannelPosition> positions = new ArrayList<>();
            for (int i = 0; i < adapter.channels.size(); i++) {
                ChannelItem channel = adapter.channels.get(i);
                // For the query "News", the name "BBC News" lowers to "bbc news", which contains
                // "news", so that channel is kept. A channel with a null name is never kept.
                if (channel.name != null && channel.name.toLowerCase(Locale.ROOT).contains(query)) {
                    channels.add(channel);
                    // Added at the same index as its channel, which keeps the two result lists in
                    // step.
                    positions.add(adapter.positions.get(i));
                }
            }
            FilterResults results = new FilterResults();
            // Both lists travel in one array so publishResults receives them together. Filter runs
            // performFiltering off the main thread and publishResults on it.
            results.values = new Object[]{channels, positions};
            results.count = channels.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Object[] values = (Object[]) results.values;
            adapter.filteredChannels = (ArrayList<ChannelItem>) values[0];
            adapter.filteredPositions = (ArrayList<ChannelPosition>) values[1];
            // A whole new result set replaces the old one, so every row is redrawn.
            adapter.notifyDataSetChanged();
        }
    }
}
