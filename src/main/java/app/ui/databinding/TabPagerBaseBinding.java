/*
 * Holds a left and a right button, a TabLayout and a ViewPager as final fields set once by the
 * constructor; it declares no variables, so pairing the tabs with the pager and wiring the buttons
 * happen outside this class.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not inlined as a compile-time constant.
     */
    public static final int NONE;
    public final android.widget.Button leftButton;
    public final android.widget.Button rightButton;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager pager;

    static {
        NONE = 0;
    }

    public TabPagerBaseBinding(Object _bindingComponent, View _root, android.widget.Button leftButton
            , android.widget.Button rightButton
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.viewpager.widget.ViewPager pager
    ) {
        // The 0 means no observable fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

}
