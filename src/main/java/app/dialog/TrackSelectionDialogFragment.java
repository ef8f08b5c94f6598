/*
 * Shows a dialog with one tab per renderer whose tracks the user can pick. trackFragments maps a
 * renderer index to its TrackSelectionFragment, and trackTypes holds the renderer type of each tab
 * in the same order. Both must be filled before onCreateView runs, because the adapter counts and
 * titles tabs from them. Each tab's TrackSelectionView reports changes into its fragment's
 * isDisabled and overrides fields, where TrackSelectionConfirmListener reads them when OK is
 * applied. dismissListener must be set before the dialog can be dismissed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.listeners.AccountCloseListener;
import app.ui.listeners.MenuClickListener;

import quarelia.gvision.lite.v3.R;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackSelectionDialogFragment extends DialogFragment {
    public DialogInterface.OnClickListener clickListener;
    /**
     * Required: onDismiss throws if this is still null when the dialog closes.
     */
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * The string resource used as the dialog title, read once in onCreateDialog.
     */
    public int titleResId;
    /**
     * SparseArray keeps its keys in ascending order and getItem reads by position. Tab i therefore
     * shows the fragment with the i-th smallest renderer index, and trackTypes must list the types
     * in that same order.
     */
    public final SparseArray<TrackSelectionFragment> trackFragments = new SparseArray<>();
    /**
     * One entry per tab, holding the renderer type that getPageTitle turns into a title.
     */
    public final ArrayList<Integer> trackTypes = new ArrayList<>();

    public static final class RendererUtil {
        /**
         * Decides whether renderer i gets a tab. The accepted types must match the titles
         * TrackPagerAdapter can produce; widening them here without a title there makes getPageTitle()
         * throw.
         */
        public static boolean hasSelectableTracks(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int i) {
            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
            Intrinsics.checkNotNullExpressionValue(trackGroupArray, "mappedTrackInfo.getTrackGroups(rendererIndex)");
            // A renderer with no track groups gets no tab, even when its type would qualify.
            if (trackGroupArray.length == 0) {
                return false;
            }
            // Only renderer types 1, 2 and 3 get a tab
            int rendererType = mappedTrackInfo.getRendererType(i);
            // These are the same codes getPageTitle maps to titles: 1 audio, 2 video, 3 text.
            return rendererType == 1 || rendererType == 2 || rendererType == 3;
        }
    }

    /**
     * Holds one renderer's selection state. The config fields and mappedTrackInfo must be set
     * before the view is built, and overrides must be non-null then, or onCreateView fails its
     * null checks.
     */
    public static final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public boolean isDisabled;
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        public int rendererIndex;

        public TrackSelectionFragment() {
            // Flag the fragment and register it with its manager when it already has one
            setRetainInstance(true);
        }

        @Override
        public final void onTrackSelectionChanged(boolean isDisabled, List overrides) {
            // Every change in the view lands here, and this stored state is what the confirm
            // listener reads later.
            Intrinsics.checkNotNullParameter(overrides, "overrides");
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            View inflate = layoutInflater.inflate(R.layout.exo_track_selection_dialog, viewGroup, false);
            View findViewById = inflate.findViewById(R.id.exo_track_selection_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(RE\u2026exo_track_selection_view)");
            TrackSelectionView trackSelectionView = (TrackSelectionView) findViewById;
            // With the disable option shown, the user can turn the renderer off; that choice
            // arrives as isDisabled.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
            Intrinsics.checkNotNull(mappedTrackInfo);
            int rendererIndex = this.rendererIndex;
            boolean isDisabled = this.isDisabled;
            List<DefaultTrackSelector.SelectionOverride> overrides = this.overrides;
            Intrinsics.checkNotNull(overrides);
            // The fragment passes itself as the listener, so each change the user makes calls
            // onTrackSelectionChanged above.
            trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);
            return inflate;
        }
    }

    /**
     * An inner class, so the page count, titles and pages are read live from the enclosing
     * dialog's collections.
     */
    public final class TrackPagerAdapter extends FragmentPagerAdapter {
        public TrackPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            Intrinsics.checkNotNull(fragmentManager);
        }

        @Override
        public final int getCount() {
            // The count comes from trackFragments but the titles come from trackTypes. If
            // trackTypes is shorter, get(i) throws for the extra tabs.
            return TrackSelectionDialogFragment.this.trackFragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            TrackSelectionDialogFragment trackSelectionDialogFragment = TrackSelectionDialogFragment.this;
            Resources resources = trackSelectionDialogFragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Object obj = trackSelectionDialogFragment.trackTypes.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "tabTrackTypes[position]");
            // For example, trackTypes [2, 1] gives the tabs "video" and "audio" titles, in that
            // order.
            int intValue = ((Number) obj).intValue();
            String string;
            String message;
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        // Any other type, for example 4, throws here when the tab strip asks for
                        // titles.
                        throw new IllegalArgumentException();
                    }
                    string = resources.getString(R.string.exo_track_selection_title_text);
                    message = "resources.getString(RE.s\u2026ack_selection_title_text)";
                } else {
                    string = resources.getString(R.string.exo_track_selection_title_video);
                    message = "resources.getString(RE.s\u2026ck_selection_title_video)";
                }
            } else {
                string = resources.getString(R.string.exo_track_selection_title_audio);
                message = "resources.getString(RE.s\u2026ck_selection_title_audio)";
            }
            Intrinsics.checkNotNullExpressionValue(string, message);
            return string;
        }

        @Override
        public final Fragment getItem(int i) {
            // Reads by position with valueAt, not by key with get. With renderer keys {0, 2},
            // position 1 returns the fragment for renderer 2.
            Object valueAt = TrackSelectionDialogFragment.this.trackFragments.valueAt(i);
            Intrinsics.checkNotNullExpressionValue(valueAt, "tabFragments.valueAt(position)");
            return (Fragment) valueAt;
        }
    }

    public TrackSelectionDialogFragment() {
        // Flag the fragment and register it with its manager when it already has one
        setRetainInstance(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
        // The title resource is read once here, so changing titleResId after the dialog is created
        // has no effect.
        dialog.setTitle(this.titleResId);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The base class handles the dismissal first; only then is the caller's listener told.
        super.onDismiss(dialogInterface);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        // Without a listener, dismissal ends in an exception instead of being ignored.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onDismissListener");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.track_selection_dialog, viewGroup, false);
        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.track_selection_dialog_view_pager);
        // The child fragment manager makes the tab fragments belong to this dialog rather than to
        // the activity.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.track_selection_dialog_tab_layout);
        // After linking, the tab strip is hidden unless there is more than one tab; 0 and 8 are
        // View.VISIBLE and View.GONE.
        tabLayout.setupWithViewPager(viewPager);
        // Tabs are only shown when there is more than one renderer to choose from
        tabLayout.setVisibility(this.trackFragments.size() > 1 ? 0 : 8);
        ((Button) inflate.findViewById(R.id.track_selection_dialog_cancel_button)).setOnClickListener(new AccountCloseListener(5, this));
        ((Button) inflate.findViewById(R.id.track_selection_dialog_ok_button)).setOnClickListener(new MenuClickListener(2, this));
        // Cancel is handled by AccountCloseListener with code 5 and OK by MenuClickListener with
        // code 2, and both receive this dialog.
        return inflate;
    }
}
