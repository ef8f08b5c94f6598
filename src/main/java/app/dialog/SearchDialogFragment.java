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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.GridLayoutManager;

import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.R;

import app.ui.listeners.MenuClickListener;

import adapters.SearchAdapter;

import app.ui.databinding.SearchBarBaseBinding;

import util.CategoryChecks;
import util.WindowHelper;

import model.ActionItem;
import model.ChannelPosition;
import model.ChannelResponse;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchDialogFragment extends m_2 {

    public static final int initialValue = 0;

    public SearchBarBaseBinding binding;
    public SearchAdapter searchAdapter;

    @Override
    public final void D() {
        super.D();
        final Dialog dialog = this.j0_3;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            // The window must exist here, or requireNonNull throws. After that the dialog fills
            // the screen in both directions.
            Objects.requireNonNull(window).setLayout(-1, -1);

            final Window currentWindow = dialog.getWindow();
            if (currentWindow != null) {
                WindowHelper.setup(currentWindow);
            }
        }
    }

    @NonNull
    @Override
    public final Dialog S() {
        final Dialog dialog = new e.p_2(this.h(),
                R.style.SettingsDialogThemeOverlay);
        dialog.setTitle(R.string.search_channel);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public final View w(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        this.binding = (SearchBarBaseBinding) ViewDataBinding.E0(inflater, R.layout.search_dialog, container);
        final View view = Objects.requireNonNull(this.binding).F;

        // Collect every channel together with its category and channel position
        final ArrayList categoryItems = new ArrayList<>();
        final ArrayList<ChannelPosition> categoryPositions = new ArrayList<>();
        final ChannelResponse channelResponse = App.playlist;
        // catId and chaId are indexes into the full playlist. They stay correct even when the
        // first category is skipped, so each stored position still points at its real channel.
        for (int catId = 0, count = channelResponse.categories.size(); catId < count; catId++) {
            final ActionItem category = (ActionItem) channelResponse.categories.get(catId);
            if (catId == 0 && CategoryChecks.isExcluded(category)) {
                // Skip the first category when it is excluded
                continue;
            }
            final ArrayList channels = category.channels;
            if (channels == null) {
                continue;
            }

            for (int chaId = 0, count2 = channels.size(); chaId < count2; chaId++) {
                categoryItems.add(channels.get(chaId));
                // categoryItems and categoryPositions grow together, so the same index in each
                // list refers to the same channel.
                categoryPositions.add(new ChannelPosition(catId, chaId));
            }
        }
        this.searchAdapter = new SearchAdapter(categoryItems, categoryPositions);
        this.binding.setAdapter(this.searchAdapter);

        this.l();
        final int buttonWidth = (int) this.p().getDimension(R.dimen.btn_channel_width),
                buttonMargin = 25;
        final DisplayMetrics metrics = this.p().getDisplayMetrics();

        /*
         * Span count from the display width in dp divided by the channel button width less 25,
         * at least 6 columns
         */
        final int columns = (int) Math.rint((double) (metrics.widthPixels / metrics.density) / (buttonWidth - buttonMargin));
        final GridLayoutManager layoutManager = new GridLayoutManager(columns < 6 ? 6 : columns);
        Objects.requireNonNull(this.binding).recyclerChannels.setLayoutManager(layoutManager);

        // Filter the channels as the query changes
        this.binding.editQuery.addTextChangedListener(new TextWatcher() {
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
                new SearchAdapter.SearchFilter(SearchDialogFragment.this.searchAdapter).filter(s);
                // The list and the clear button are shown only while the query has text, so an
                // empty query hides the results.
                final boolean hasQuery = s.length() > 0;
                SearchDialogFragment.this.binding.recyclerChannels.setVisibility(hasQuery ? View.VISIBLE : View.GONE);
                SearchDialogFragment.this.binding.buttonClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Set click listener
        this.binding.buttonClear.setOnClickListener(new DialogClickListener(this, 0));
        this.binding.buttonBack.setOnClickListener(new MenuClickListener(3, this));

        return view;
    }

    @Override
    public final void y() {
        super.y();
        // The binding is released with the view. Listeners that run after this would read a null
        // binding.
        this.binding = null;
    }

}
