/*
 * A radio button that can tint itself from the current Material theme. The constructor wraps the
 * context in the theme overlay, applies an explicit tint from styleable index 0 and reads the
 * theme-colors flag from index 1. onAttachedToWindow or setUseMaterialThemeColors then installs a
 * tint that getMaterialThemeColorsTintList builds once and caches in tintList.
 */
package ui.material;

import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import quarelia.gvision.lite.v3.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The four enabled/checked combinations, in the order the tint colours are filled; a negative
     * attribute means that state is absent.
     */
    public static final int[][] CHECK_STATES;
    /**
     * Built on first use and reused afterwards.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        CHECK_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (a.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, a, 0));
        }
        this.useMaterialThemeColors = a.getBoolean(1, false);
        // Released after both values are read; a TypedArray must not be used after recycle.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] buttonTintColorList = new int[CHECK_STATES.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorControlNormal = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Enabled checked uses the full activated colour; enabled unchecked lays
            // colorOnSurface at 54% over the surface, and both disabled states use 38%.
            buttonTintColorList[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            buttonTintColorList[1] = MaterialColors.layer(colorSurface, colorControlNormal, 0.54f);
            buttonTintColorList[2] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);
            buttonTintColorList[3] = MaterialColors.layer(colorSurface, colorControlNormal, 0.38f);

            this.tintList = new ColorStateList(CHECK_STATES, buttonTintColorList);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fills in theme colours only when no tint was set, so a buttonTint from attributes or
        // code wins.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears any tint, including one set from attributes.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
