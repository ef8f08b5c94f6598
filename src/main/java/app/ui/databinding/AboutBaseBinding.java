/*
 * Holds two text views, one for the version and one for the website, as final fields set once by
 * the constructor; it declares no data variables and no observable fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
    /**
     * NONE is assigned in the static block, so it is not a compile-time constant and every read
     * loads the field.
     */
    public static final int NONE;
    public final androidx.appcompat.widget.AppCompatTextView versionText;
    public final androidx.appcompat.widget.AppCompatTextView websiteText;

    static {
        NONE = 0;
    }

    public AboutBaseBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView versionText
            , androidx.appcompat.widget.AppCompatTextView websiteText
    ) {
        super(_bindingComponent, _root, 0);
        this.versionText = versionText;
        this.websiteText = websiteText;
    }

}
