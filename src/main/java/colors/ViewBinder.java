package colors;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Theme colour helpers of MaterialRadioButton, handed on to Material's MaterialColors.
 */
public final class ViewBinder {
    public static int resolveThemeColor(View view, int colorAttributeResId) {
        return MaterialColors.getColor(view, colorAttributeResId);
    }

    /**
     * Lays color over background at the given alpha (1.0, 0.54 or 0.38 in the caller).
     */
    public static int blendColor(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
