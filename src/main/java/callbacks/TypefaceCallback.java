package callbacks;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Material's font callback: onFontRetrieved(Typeface, boolean) and onFontRetrievalFailed(int).
 */
public abstract class TypefaceCallback extends TextAppearanceFontCallback {
}
