package textstyle;

import app.text.appearance.TypefaceApplier;

/**
 * Holds the target that a TypefaceApplier updates.
 */
public class TextViewHolder implements TypefaceApplier.TextViewOwner {
    /**
     * Null until assigned.
     */
    public TextStyleTarget target;
}
