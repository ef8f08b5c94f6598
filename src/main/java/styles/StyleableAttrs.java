package styles;

/**
 * Styleable arrays of the Material widgets copied into the app.
 */
public final class StyleableAttrs {
    /** {buttonTint, useMaterialThemeColors}. */
    public static final int[] RADIO_BUTTON_STYLEABLE = com.google.android.material.R.styleable.MaterialRadioButton;
}
