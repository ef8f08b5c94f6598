/*
 * Shows a full-screen dialog that searches every channel of the loaded playlist. onCreateView
 * flattens App.playlist into one channel list and a parallel list of category and channel indexes,
 * hands both to SearchAdapter, and sizes a grid to the screen width. Each edit of the search input
 * runs the adapter's filter and shows the grid and reset icon only while the query is non-empty.
 * The reset icon clears the query through DialogClickListener type 0, and the binding those
 * handlers read is set in onCreateView and cleared in onDestroyView.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.R;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.MenuClickListener;

import adapters.SearchAdapter;

import app.ui.databinding.SearchBarBaseBinding;

import helpers.CategoryChecks;
import helpers.WindowHelper;

import quarelia.gvision.lite.v3.model.ActionItem;
import quarelia.gvision.lite.v3.model.ChannelPosition;
import quarelia.gvision.lite.v3.model.ChannelResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchDialogFragment extends DialogFragment {

    public SearchBarBaseBinding binding;
    public SearchAdapter searchAdapter;

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            // Stretches the dialog to fill the screen in both directions; a dialog without a
            // window throws NullPointerException here.
            Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            final Window currentWindow = dialog.getWindow();
            if (currentWindow != null) {
                WindowHelper.setup(currentWindow);
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new androidx.appcompat.app.AppCompatDialog(this.getActivity(),
                R.style.SettingsDialogThemeOverlay);
        dialog.setTitle(R.string.search_channel);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        this.binding = (SearchBarBaseBinding) DataBindingUtil.inflate(inflater, R.layout.search_dialog, container, false);
        final View view = Objects.requireNonNull(this.binding).getRoot();

        // Collect every channel together with its category and channel position
        final ArrayList categoryItems = new ArrayList<>();
        // Entry i of this list holds the category index and in-category index of entry i of
        // categoryItems, so both lists must grow together.
        final ArrayList<ChannelPosition> categoryPositions = new ArrayList<>();
        final ChannelResponse channelResponse = App.playlist;
        for (int catId = 0, count = channelResponse.categories.size(); catId < count; catId++) {
            final ActionItem category = (ActionItem) channelResponse.categories.get(catId);
            // Only index 0 is tested for exclusion. Skipped categories keep their original catId
            // in the positions, so when the first category is excluded, the first channel of
            // category 1 is still stored as position (1, 0).
            if (catId == 0 && CategoryChecks.isExcluded(category)) {
                // Skip the first category when it is excluded
                continue;
            }
            final ArrayList channels = category.channels;
            // A category without a channel list contributes nothing.
            if (channels == null) {
                continue;
            }

            for (int chaId = 0, count2 = channels.size(); chaId < count2; chaId++) {
                categoryItems.add(channels.get(chaId));
                categoryPositions.add(new ChannelPosition(catId, chaId));
            }
        }
        this.searchAdapter = new SearchAdapter(categoryItems, categoryPositions);
        this.binding.setAdapter(this.searchAdapter);

        final int buttonWidth = (int) this.getResources().getDimension(R.dimen.btn_channel_width),
                buttonMargin = 25;
        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        /*
         * Span count from the display width in dp divided by the channel button width in dp less
         * 25, at least 6 columns
         */
        final int columns = (int) Math.rint((double) (metrics.widthPixels / metrics.density) / (buttonWidth / metrics.density - buttonMargin));
        // Worked example: a width of 1080 px at density 2.0 is 540 dp; a 160 px button is 80 dp,
        // less 25 gives 55, and 540 / 55 = 9.8 rounds to 10 columns. Any result under 6 is raised
        // to 6.
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), columns < 6 ? 6 : columns);
        Objects.requireNonNull(this.binding).recyclerView.setLayoutManager(layoutManager);

        // Filter the channels as the query changes
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // NO-OP
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // NO-OP
            }

            @Override
            public void afterTextChanged(@NonNull final Editable s) {
                // A new filter wraps the adapter on every change, including when the query becomes
                // empty.
                new SearchAdapter.SearchFilter(SearchDialogFragment.this.searchAdapter).filter(s);
                final boolean hasQuery = s.length() > 0;
                // An empty query hides the grid entirely rather than listing all channels.
                SearchDialogFragment.this.binding.recyclerView.setVisibility(hasQuery ? View.VISIBLE : View.GONE);
                SearchDialogFragment.this.binding.resetIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Set click listener
        this.binding.resetIcon.setOnClickListener(new DialogClickListener(this, 0));
        this.binding.closeButton.setOnClickListener(new ActionClickListener(3, this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view; the text watcher and
        // DialogClickListener read it, so they must only run while the view exists.
        this.binding = null;
    }

}
