/*
 * Declares a search bar binding holding a close button, a text input, a result list and a reset
 * icon as final fields set once by the constructor, plus a SearchAdapter variable that subclasses
 * store in mAdapter through setAdapter and apply to the list.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so NONE is read from the field rather than inlined as a
     * constant.
     */
    public static final int NONE;
    public final android.widget.Button closeButton;
    public final com.google.android.material.textfield.TextInputEditText searchInput;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView resetIcon;
    /**
     * Null until setAdapter runs; it is the only binding variable here.
     */
    public adapters.SearchAdapter mAdapter;

    static {
        NONE = 0;
    }

    public SearchBarBaseBinding(Object _bindingComponent, View _root, android.widget.Button closeButton
            , com.google.android.material.textfield.TextInputEditText searchInput
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.ImageView resetIcon
    ) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.resetIcon = resetIcon;
    }

    public abstract void setAdapter(adapters.SearchAdapter adapter);

}
