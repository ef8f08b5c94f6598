/*
 * Reads a text appearance style into fields and applies it to a TextPaint: typeface, simulated
 * bold or italic, size, letter spacing, text color and shadow. The shared state is typeface and
 * fontLoaded. typeface holds the best font found so far, and once fontLoaded is set, getFont and
 * fetchFont only report the stored typeface. ensureTypeface builds a fallback from the family name
 * or from a generic family. getFont loads the font resource synchronously, and fetchFont loads it
 * with a callback. applyFont uses canLoadFont to choose between applying the font at once and
 * applying the fallback while a fetch runs.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;
import fonts.FontResourceLoader;

public final class TextAppearance {
   public final ColorStateList shadowColor;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final ColorStateList textColor;
   public final int fontFamily;
   public final int fontResourceId;
   public final int textStyle;
   public final String fontFamilyName;
   public float textSize;
   public final boolean hasLetterSpacing;
   public final float letterSpacing;
   public boolean fontLoaded = false;
   public Typeface typeface;

   public TextAppearance(Context context, int styleResId) {
      TypedArray attributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.TextAppearance);
      this.textSize = attributes.getDimension(0, 0.0F);
      this.textColor = TextAppearanceUtils.resolveColorStateList(context, attributes, 3);
      TextAppearanceUtils.resolveColorStateList(context, attributes, 4);
      TextAppearanceUtils.resolveColorStateList(context, attributes, 5);
      this.textStyle = attributes.getInt(2, 0);
      // Defaults to 1 when the attribute is unset, and ensureTypeface maps 1 to sans serif.
      this.fontFamily = attributes.getInt(1, 1);
      int fontIndex;
      // Index 12 wins when present; otherwise index 10 supplies both the font resource id and the
      // family name.
      if (attributes.hasValue(12)) {
         fontIndex = 12;
      } else {
         fontIndex = 10;
      }

      this.fontResourceId = attributes.getResourceId(fontIndex, 0);
      this.fontFamilyName = attributes.getString(fontIndex);
      attributes.getBoolean(14, false);
      this.shadowColor = TextAppearanceUtils.resolveColorStateList(context, attributes, 6);
      this.shadowDx = attributes.getFloat(7, 0.0F);
      this.shadowDy = attributes.getFloat(8, 0.0F);
      this.shadowRadius = attributes.getFloat(9, 0.0F);
      attributes.recycle();
      TypedArray spacingAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialTextAppearance);
      this.hasLetterSpacing = spacingAttributes.hasValue(0);
      this.letterSpacing = spacingAttributes.getFloat(0, 0.0F);
      spacingAttributes.recycle();
   }

   /**
    * Acts only while typeface is null. It tries the family name first and, if typeface is still
    * null, uses a generic family with textStyle applied. For example, fontFamily 3 and textStyle 1
    * give Typeface.create(MONOSPACE, 1); any value other than 1, 2 or 3 uses Typeface.DEFAULT.
    */
   public final void ensureTypeface() {
      Typeface current = this.typeface;
      int style = this.textStyle;
      if (current == null) {
         String familyName = this.fontFamilyName;
         if (familyName != null) {
            this.typeface = Typeface.create(familyName, style);
         }
      }

      if (this.typeface == null) {
         switch (this.fontFamily) {
         case 1:
            this.typeface = Typeface.SANS_SERIF;
            break;
         case 2:
            this.typeface = Typeface.SERIF;
            break;
         case 3:
            this.typeface = Typeface.MONOSPACE;
            break;
         default:
            this.typeface = Typeface.DEFAULT;
            break;
         }

         this.typeface = Typeface.create(this.typeface, style);
      }

   }

   /**
    * Loads at most once: after the first call fontLoaded is true, and later calls return the
    * stored typeface, even when that is a fallback after a failed load.
    */
   public final Typeface getFont(Context context) {
      if (this.fontLoaded) {
         return this.typeface;
      } else {
         if (!context.isRestricted()) {
            try {
               int resourceId = this.fontResourceId;
               Typeface loaded;
               if (context.isRestricted()) {
                  loaded = null;
               } else {
                  loaded = FontResourceLoader.loadFont(context, resourceId, new TypedValue(), 0, (FontResourceLoader.FontLoadCallback) null, false, false);
               }

               // Even a null result replaces the old typeface, so ensureTypeface below builds a
               // fresh fallback instead of keeping a stale one.
               this.typeface = loaded;
               if (loaded != null) {
                  this.typeface = Typeface.create(loaded, this.textStyle);
               }
            } catch (UnsupportedOperationException e) {
            } catch (Resources.NotFoundException e) {
            } catch (Exception e) {
               // Only other failures are logged; the two exception types above are dropped
               // silently, and every path continues to ensureTypeface.
               Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
         }

         this.ensureTypeface();
         this.fontLoaded = true;
         return this.typeface;
      }
   }

   /**
    * Puts a usable typeface in place first, then reports through callback. It reports at once with
    * synchronous true when the font is cached or there is no resource. Otherwise it reports after
    * an asynchronous load with synchronous false. The failure paths also set fontLoaded, so a
    * failed font is not fetched again.
    */
   public final void fetchFont(Context context, TextAppearanceFontCallback callback) {
      if (this.canLoadFont(context)) {
         this.getFont(context);
      } else {
         this.ensureTypeface();
      }

      int resourceId = this.fontResourceId;
      if (resourceId == 0) {
         this.fontLoaded = true;
      }

      if (this.fontLoaded) {
         callback.onFontRetrieved(this.typeface, true);
      } else {
         try {
            FontResourceLoader.FontLoadCallback fontCallback = new FontResourceLoader.FontLoadCallback() {
               @Override
               public final void onFontRetrievalFailed(int reason) {
                  // Marked loaded before notifying, so a callback that calls getFont receives the
                  // fallback instead of starting another load.
                  TextAppearance.this.fontLoaded = true;
                  callback.onFontRetrievalFailed(reason);
               }

               @Override
               public final void onFontRetrieved(Typeface font) {
                  TextAppearance appearance = TextAppearance.this;
                  appearance.typeface = Typeface.create(font, appearance.textStyle);
                  appearance.fontLoaded = true;
                  callback.onFontRetrieved(appearance.typeface, false);
               }
            };
            if (context.isRestricted()) {
               // A restricted context is not asked to load; the failure carries reason -4.
               fontCallback.reportFailure(-4);
            } else {
               FontResourceLoader.loadFont(context, resourceId, new TypedValue(), 0, fontCallback, false, false);
            }
         } catch (Resources.NotFoundException e) {
            // A missing resource is reported with reason 1; any other exception is logged and
            // reported with -3.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
         } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
         }
      }

   }

   /**
    * True only for a non-zero resource id in an unrestricted context that the cache-only lookup
    * resolves. Callers use it to decide whether the synchronous path can be taken.
    */
   public final boolean canLoadFont(Context context) {
      int resourceId = this.fontResourceId;
      Typeface cached;
      if (resourceId == 0 || context.isRestricted()) {
         cached = null;
      } else {
         // last flag: only look up an already cached font
         cached = FontResourceLoader.loadFont(context, resourceId, new TypedValue(), 0, (FontResourceLoader.FontLoadCallback) null, false, true);
      }

      return cached != null;
   }

   /**
    * Applies the font first, then the text color and shadow for the paint's drawableState, using
    * each list's default color when the state has no match.
    */
   public final void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      this.applyFont(context, paint, callback);
      ColorStateList colors = this.textColor;
      int color;
      if (colors != null) {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      } else {
         color = -16777216;
      }

      paint.setColor(color);
      colors = this.shadowColor;
      if (colors != null) {
         color = colors.getColorForState(paint.drawableState, colors.getDefaultColor());
      } else {
         color = 0;
      }

      // Without a shadow list the color is 0; a shadowRadius of 0 removes the shadow layer.
      paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
   }

   /**
    * A cached font goes on the paint at once. Otherwise the paint gets the fallback now, and
    * TextAppearanceCallback applies the fetched font to the same paint later. When fetchFont
    * reports immediately, that second application happens right away.
    */
   public final void applyFont(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      if (this.canLoadFont(context)) {
         this.applyTypeface(paint, this.getFont(context));
      } else {
         this.ensureTypeface();
         this.applyTypeface(paint, this.typeface);
         this.fetchFont(context, new TextAppearanceCallback(this, paint, callback));
      }
   }

   public final void applyTypeface(TextPaint paint, Typeface font) {
      paint.setTypeface(font);
      // styles the typeface itself lacks are simulated on the paint
      int missingStyle = this.textStyle & ~font.getStyle();
      boolean fakeBold;
      // Example: textStyle 3 with a font whose style is 1 leaves missingStyle 2, so there is no
      // fake bold but a -0.25 skew stands in for italic.
      if ((missingStyle & 1) != 0) {
         fakeBold = true;
      } else {
         fakeBold = false;
      }

      paint.setFakeBoldText(fakeBold);
      float skew;
      if ((missingStyle & 2) != 0) {
         skew = -0.25F;
      } else {
         skew = 0.0F;
      }

      paint.setTextSkewX(skew);
      paint.setTextSize(this.textSize);
      // Written only when the style defines letter spacing; otherwise the paint keeps its current
      // value.
      if (this.hasLetterSpacing) {
         paint.setLetterSpacing(this.letterSpacing);
      }

   }
}
