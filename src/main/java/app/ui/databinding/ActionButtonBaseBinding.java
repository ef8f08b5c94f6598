/*
 * Declares a button binding that carries an ActionItem, a CategoryClickListener and an int
 * position. Subclasses store these in the public fields through the abstract setters, and the
 * button is the only view held.
 */
package app.ui.databinding;

import adapters.CategoryClickListener;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import quarelia.gvision.lite.v3.model.ActionItem;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {
    public final android.widget.Button button;
    public ActionItem mItem;
    public CategoryClickListener mHandler;
    public int mPosition;

    public ActionButtonBaseBinding(Object _bindingComponent, View _root, android.widget.Button button
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    public abstract void setHandler(CategoryClickListener handler);

    public abstract void setPosition(int position);

    public abstract boolean setCategory(ActionItem category);


}
