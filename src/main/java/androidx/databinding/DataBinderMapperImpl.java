/*
 * Links the data-binding layouts to their binding classes. getDataBinder turns a layout id into a
 * new binding for the inflated root view, and getLayoutId turns a root view's tag into that layout
 * id. Both cover the same ten layouts and give null or 0 for any other. item_channel and
 * item_search yield the row bindings that ItemListAdapter and SearchAdapter inflate.
 */
package androidx.databinding;

import android.view.View;

import app.ui.databinding.AboutBinding;
import app.ui.databinding.ActionButtonBinding;
import app.ui.databinding.MainLayoutBindingImpl;
import app.ui.databinding.NowPlayingBinding;
import app.ui.databinding.NowPlayingScrollBinding;
import app.ui.databinding.PlayerControlsBinding;
import app.ui.databinding.PlayerInfoBindingImpl;
import app.ui.databinding.SearchBarBinding;
import app.ui.databinding.SettingsBinding;
import app.ui.databinding.TabPagerBinding;
import quarelia.gvision.lite.v3.R;

/**
 * Maps each data-binding layout to its binding class; DataBindingUtil builds this class by name.
 * The ids are not compile-time constants in every build, so this uses if/else, not a switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This chain alone pairs layouts with binding classes, so a new layout needs a branch here
        // and a matching tag in getLayoutId.
        if (layoutId == R.layout.activity_main) {
            return new MainLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.item_category) {
            return new ActionButtonBinding(component, view);
        } else if (layoutId == R.layout.item_channel) {
            // ItemListAdapter inflates item_channel and receives this class as its
            // NowPlayingScrollBaseBinding.
            return new NowPlayingScrollBinding(component, view);
        } else if (layoutId == R.layout.item_search) {
            // SearchAdapter's item_search rows receive this class as their NowPlayingBaseBinding.
            return new NowPlayingBinding(component, view);
        } else if (layoutId == R.layout.search_dialog) {
            return new SearchBarBinding(component, view);
        } else if (layoutId == R.layout.setting_app_fragment) {
            return new SettingsBinding(component, view);
        } else if (layoutId == R.layout.setting_about_fragment) {
            return new AboutBinding(component, view);
        } else if (layoutId == R.layout.setting_dialog) {
            // setting_dialog maps to TabPagerBinding, whose constructor reads slots 1 to 4 of its
            // view map.
            return new TabPagerBinding(component, view);
        } else if (layoutId == R.layout.activity_player) {
            return new PlayerInfoBindingImpl(component, view);
        } else if (layoutId == R.layout.player_controls) {
            return new PlayerControlsBinding(component, view);
        }
        // An unknown id gives null rather than an exception, so callers must handle a missing
        // binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags have the form layout/<layout name>_0; a tag of any other form falls through to 0.
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        } else if ("layout/item_category_0".equals(tag)) {
            return R.layout.item_category;
        } else if ("layout/item_channel_0".equals(tag)) {
            return R.layout.item_channel;
        } else if ("layout/item_search_0".equals(tag)) {
            return R.layout.item_search;
        } else if ("layout/search_dialog_0".equals(tag)) {
            return R.layout.search_dialog;
        } else if ("layout/setting_app_fragment_0".equals(tag)) {
            return R.layout.setting_app_fragment;
        } else if ("layout/setting_about_fragment_0".equals(tag)) {
            return R.layout.setting_about_fragment;
        } else if ("layout/setting_dialog_0".equals(tag)) {
            return R.layout.setting_dialog;
        } else if ("layout/activity_player_0".equals(tag)) {
            return R.layout.activity_player;
        } else if ("layout/player_controls_0".equals(tag)) {
            return R.layout.player_controls;
        }
        // 0 means no layout matched the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The bindings declare no BR ids.
        return null;
    }
}
