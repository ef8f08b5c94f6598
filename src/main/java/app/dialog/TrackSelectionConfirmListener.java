package app.dialog;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d8.Intrinsics;

import i4.DefaultTrackSelector;
import i4.MappingTrackSelector;

import l4.Util;

import o3.TrackGroupArray;

import t7.EmptyList;

/**
 * Runs when the track dialog is confirmed. It rebuilds the track selector parameters from what
 * each renderer tab holds and hands them to trackSelector.
 */
public final class TrackSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final TrackSelectionDialogFragment trackSelectionDialog;
    public final DefaultTrackSelector trackSelector;

    public TrackSelectionConfirmListener(DefaultTrackSelector.Parameters trackSelectionParameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialogFragment trackSelectionDialogFragment, DefaultTrackSelector defaultTrackSelector) {
        this.parameters = trackSelectionParameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.trackSelectionDialog = trackSelectionDialogFragment;
        this.trackSelector = defaultTrackSelector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DefaultTrackSelector.Parameters trackSelectionParameters = this.parameters;
        Intrinsics.f(trackSelectionParameters, "$parameters");
        MappingTrackSelector.MappedTrackInfo trackInfo = this.mappedTrackInfo;
        Intrinsics.f(trackInfo, "$mappedTrackInfo");
        TrackSelectionDialogFragment trackSelectionDialogFragment = this.trackSelectionDialog;
        Intrinsics.f(trackSelectionDialogFragment, "$trackSelectionDialog");
        // Starts from the current parameters, so settings other than per-renderer overrides and
        // disabled state carry over unchanged.
        DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(trackSelectionParameters);
        int rendererCount = trackInfo.a;
        // Every renderer is visited, including those without a tab. A missing fragment counts as
        // enabled with no overrides, so such a renderer loses its overrides and its disabled mark.
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            // Drop any previous overrides for this renderer
            Map map = parametersBuilder.H.get(rendererIndex);
            if (map != null && !map.isEmpty()) {
                parametersBuilder.H.remove(rendererIndex);
            }
            TrackSelectionDialogFragment.TrackSelectionFragment trackSelectionFragment = trackSelectionDialogFragment.trackFragments.get(rendererIndex);
            boolean disabled = false;
            if (trackSelectionFragment != null && trackSelectionFragment.isDisabled) {
                disabled = true;
            }
            // The disabled mark is only ever stored as true. Enabling removes the entry, and
            // nothing is written when the state already matches.
            if (parametersBuilder.I.get(rendererIndex) != disabled) {
                if (disabled) {
                    parametersBuilder.I.put(rendererIndex, true);
                } else {
                    parametersBuilder.I.delete(rendererIndex);
                }
            }
            TrackSelectionDialogFragment.TrackSelectionFragment selectedFragment = trackSelectionDialogFragment.trackFragments.get(rendererIndex);
            List overrides = selectedFragment == null ? EmptyList.f : selectedFragment.overrides;
            Intrinsics.checkNotNull(overrides);
            if (!overrides.isEmpty()) {
                TrackGroupArray trackGroupArray = trackInfo.c[rendererIndex];
                // Only the first override is applied per renderer, even when the tab allowed
                // several. It is keyed by that renderer's TrackGroupArray.
                DefaultTrackSelector.SelectionOverride selectionOverride = (DefaultTrackSelector.SelectionOverride) overrides.get(0);
                Map rendererOverrides = parametersBuilder.H.get(rendererIndex);
                if (rendererOverrides == null) {
                    rendererOverrides = new HashMap();
                    parametersBuilder.H.put(rendererIndex, rendererOverrides);
                }
                if (!rendererOverrides.containsKey(trackGroupArray) || !Util.areEqual(rendererOverrides.get(trackGroupArray), selectionOverride)) {
                    rendererOverrides.put(trackGroupArray, selectionOverride);
                }
            }
        }
        DefaultTrackSelector defaultTrackSelector = this.trackSelector;
        // All renderer changes go to the selector in one call, as a single new Parameters built
        // from the builder.
        defaultTrackSelector.setParameters(new DefaultTrackSelector.Parameters(parametersBuilder));
    }
}
