package textstyle;

import android.graphics.Typeface;

import app.text.appearance.TypefaceApplier;

/**
 * The text whose typeface a TypefaceApplier sets.
 */
public class TextStyleTarget {
    public TypefaceApplier typefaceApplier;
    public Typeface typeface;

    /**
     * Empty here, so calling it on a plain TextStyleTarget changes nothing.
     */
    public void updateText() {
    }
}
