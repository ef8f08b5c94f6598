/*
 * Static helpers that each forward one call to a platform builder or decoder, so callers reach
 * these setters through one class; the Person helpers return the builder that the setter gives
 * back, which lets calls chain.
 */
package app.runtime;

import android.app.Notification;
import android.app.Person;
import android.graphics.ImageDecoder;
import android.text.PrecomputedText;

public final class BuilderApi {
    public static Person.Builder clearUri(Person.Builder b) {
        return b.setUri(null);
    }

    public static Person.Builder setNotBot(Person.Builder b) {
        return b.setBot(false);
    }

    public static Person.Builder clearName(Person.Builder b) {
        return b.setName(null);
    }

    public static void applySemanticAction(Notification.Action.Builder b, int action) {
        b.setSemanticAction(action);
    }

    public static void applyMemorySizePolicy(ImageDecoder d) {
        // The low-RAM policy lets the decoder use less memory
        // per pixel.
        d.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder b) {
        b.build();
    }

    /**
     * The cast throws ClassCastException when src is not an ImageDecoder.Source; otherwise the
     * method has no effect.
     */
    public static void checkImageSource(Object src) {
        ImageDecoder.Source s = (ImageDecoder.Source) src;
    }
}
