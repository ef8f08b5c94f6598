/*
 * Wraps a caller's font callback so that a retrieved font is first applied to a given paint
 * through the owning TextAppearance, then forwarded. Failures pass straight through, and the paint
 * keeps whatever typeface it already had.
 */
package app.text.appearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceCallback extends TextAppearanceFontCallback {
   public final TextAppearance owner;
   public final TextAppearanceFontCallback callback;
   public final TextPaint paint;

   public TextAppearanceCallback(TextAppearance owner, TextPaint paint, TextAppearanceFontCallback callback) {
      this.owner = owner;
      this.paint = paint;
      this.callback = callback;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      this.callback.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onFontRetrieved(Typeface font, boolean synchronous) {
      // Applied before forwarding, so the caller already sees the updated paint.
      this.owner.applyTypeface(this.paint, font);
      this.callback.onFontRetrieved(font, synchronous);
   }
}
