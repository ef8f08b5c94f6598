package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource through ResourcesCompat.
 */
public final class FontResourceLoader {
    /**
     * With cachedOnly, only a font that is already cached is returned. With a callback, the font
     * is delivered to it and null is returned; without one, the font is loaded synchronously.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontLoadCallback callback, boolean isRequestFromLayoutInflator, boolean cachedOnly) {
        // Checked first, so with cachedOnly no load starts, even when a callback is given.
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback == null) {
            return ResourcesCompat.getFont(context, id);
        }
        // A null handler makes ResourcesCompat deliver the result on the main thread.
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }

    public abstract static class FontLoadCallback extends ResourcesCompat.FontCallback {
        public final void reportFailure(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
