/*
 * Resolves style attributes from a TypedArray or a TintTypedArray, preferring AppCompatResources
 * for referenced resource ids and otherwise using the array's own lookup. It also tells whether
 * the configured font scale counts as large. The three resolve methods share one rule: the array
 * lookup is skipped only for a present attribute with a non-zero id that AppCompatResources
 * resolves to a non-null result.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public final class TextAppearanceUtils {
   /**
    * A non-zero resource id is loaded through AppCompatResources first. An inline color, a zero
    * id or a null load falls back to the TypedArray's own getColorStateList.
    */
   public static ColorStateList resolveColorStateList(Context context, TypedArray attributes, int index) {
      if (attributes.hasValue(index)) {
         int resourceId = attributes.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList colors = AppCompatResources.getColorStateList(context, resourceId);
            if (colors != null) {
               return colors;
            }
         }
      }

      return attributes.getColorStateList(index);
   }

   /**
    * Tint-array counterpart of the method above. A null from AppCompatResources falls through to
    * the array's own value.
    */
   public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray attributes, int index) {
      if (attributes.hasValue(index)) {
         int resourceId = attributes.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList colors = AppCompatResources.getColorStateList(context, resourceId);
            if (colors != null) {
               return colors;
            }
         }
      }

      return attributes.getColorStateList(index);
   }

   /**
    * Same rule as the color methods, applied to drawables; an absent attribute goes straight to
    * getDrawable.
    */
   public static Drawable resolveDrawable(Context context, TypedArray attributes, int index) {
      if (attributes.hasValue(index)) {
         int resourceId = attributes.getResourceId(index, 0);
         if (resourceId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
               return drawable;
            }
         }
      }

      return attributes.getDrawable(index);
   }

   /**
    * The 1.3 threshold is inclusive: a fontScale of 1.3 returns true, and 1.15 returns false.
    */
   public static boolean isLargeFontScale(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      boolean large;
      if (fontScale >= 1.3F) {
         large = true;
      } else {
         large = false;
      }

      return large;
   }
}
