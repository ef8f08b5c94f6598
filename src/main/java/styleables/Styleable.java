package styleables;

/**
 * Styleable arrays read by TextAppearance.
 */
public final class Styleable {
    /** 0 textSize, 1 typeface, 2 textStyle, 3 textColor, ... 10 android:fontFamily, 12 fontFamily, 14 textAllCaps. */
    public static final int[] textAppearanceAttrs = com.google.android.material.R.styleable.TextAppearance;
    /** 0 android:letterSpacing. */
    public static final int[] letterSpacingAttrs = com.google.android.material.R.styleable.MaterialTextAppearance;
}
