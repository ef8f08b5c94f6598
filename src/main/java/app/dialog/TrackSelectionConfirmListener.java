/*
 * Applies the choices from a track selection dialog to a DefaultTrackSelector when a dialog button
 * fires. Starting from the captured parameters, it rebuilds each renderer's settings. It clears
 * the renderer's overrides, takes its disabled flag from the renderer's tab fragment, and
 * re-applies the first chosen override. The finished parameters go to the selector in a single
 * call. A renderer with no tab fragment comes out enabled and without an override.
 */
package app.dialog;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Collections;

public final class TrackSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final TrackSelectionDialogFragment trackSelectionDialog;
    public final DefaultTrackSelector trackSelector;

    /**
     * The parameters and the mapped track info are taken at construction, so the result is built
     * on that snapshot even if the selector has changed since.
     */
    public TrackSelectionConfirmListener(DefaultTrackSelector.Parameters trackSelectionParameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialogFragment trackSelectionDialogFragment, DefaultTrackSelector defaultTrackSelector) {
        this.parameters = trackSelectionParameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.trackSelectionDialog = trackSelectionDialogFragment;
        this.trackSelector = defaultTrackSelector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DefaultTrackSelector.Parameters trackSelectionParameters = this.parameters;
        Intrinsics.checkNotNullParameter(trackSelectionParameters, "$parameters");
        MappingTrackSelector.MappedTrackInfo trackInfo = this.mappedTrackInfo;
        Intrinsics.checkNotNullParameter(trackInfo, "$mappedTrackInfo");
        TrackSelectionDialogFragment trackSelectionDialogFragment = this.trackSelectionDialog;
        Intrinsics.checkNotNullParameter(trackSelectionDialogFragment, "$trackSelectionDialog");
        // Edits go to a builder seeded from the captured parameters, and the captured object is
        // left as it was.
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelectionParameters.buildUpon();
        int rendererCount = trackInfo.getRendererCount();
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            // Drop any previous overrides for this renderer
            parametersBuilder.clearSelectionOverrides(rendererIndex);
            // trackFragments is keyed by renderer index, so get() returns null for a renderer that
            // got no tab, such as one with no track groups.
            TrackSelectionDialogFragment.TrackSelectionFragment trackSelectionFragment = trackSelectionDialogFragment.trackFragments.get(rendererIndex);
            boolean disabled = false;
            if (trackSelectionFragment != null && trackSelectionFragment.isDisabled) {
                disabled = true;
            }
            // A missing fragment counts as not disabled, so a renderer without a tab is always
            // re-enabled here.
            parametersBuilder.setRendererDisabled(rendererIndex, disabled);
            TrackSelectionDialogFragment.TrackSelectionFragment selectedFragment = trackSelectionDialogFragment.trackFragments.get(rendererIndex);
            // A missing fragment gives an empty list, so after the clear above that renderer keeps
            // no override.
            List overrides = selectedFragment == null ? Collections.emptyList() : selectedFragment.overrides;
            Intrinsics.checkNotNull(overrides);
            if (!overrides.isEmpty()) {
                TrackGroupArray trackGroupArray = trackInfo.getTrackGroups(rendererIndex);
                // Only the first override is applied: with overrides [A, B], only A reaches the
                // builder.
                DefaultTrackSelector.SelectionOverride selectionOverride = (DefaultTrackSelector.SelectionOverride) overrides.get(0);
                parametersBuilder.setSelectionOverride(rendererIndex, trackGroupArray, selectionOverride);
            }
        }
        DefaultTrackSelector defaultTrackSelector = this.trackSelector;
        // All renderers are set together in this one call, so the selector never sees a
        // half-applied selection.
        defaultTrackSelector.setParameters(parametersBuilder.build());
    }
}
