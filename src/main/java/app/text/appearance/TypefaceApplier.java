/*
 * Receives the outcome of a font fetch and stores the chosen typeface on the holder's
 * TextStyleTarget. It calls updateText only when the typeface reference changes. Success stores
 * the retrieved font; failure stores the typeface given at construction. The applied flag guards
 * against stale results: each result sets applied on the applier the target currently holds, which
 * may be this one, and an applier with applied set ignores every later result.
 */
package app.text.appearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;
import textstyle.TextStyleTarget;
import textstyle.TextViewHolder;

public final class TypefaceApplier extends TextAppearanceFontCallback {
   public final TextViewOwner owner;
   public final Typeface typeface;
   public boolean applied;

   public TypefaceApplier(TextViewHolder holder, Typeface typeface) {
      this.typeface = typeface;
      this.owner = holder;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      TextStyleTarget target;
      boolean changed;
      if (!this.applied) {
         target = ((TextViewHolder) this.owner).target;
         TypefaceApplier pending = target.typefaceApplier;
         // a pending applier on the target must not overwrite this result later
         if (pending != null) {
            pending.applied = true;
         }
         // This is a reference comparison, so an equal but distinct Typeface object still counts
         // as a change.
         if (target.typeface != this.typeface) {
            target.typeface = this.typeface;
            changed = true;
         } else {
            changed = false;
         }

         if (changed) {
            target.updateText();
         }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface font, boolean synchronous) {
      boolean unchanged = false;
      if (!this.applied) {
         TextStyleTarget target = ((TextViewHolder) this.owner).target;
         TypefaceApplier pending = target.typefaceApplier;
         if (pending != null) {
            pending.applied = true;
         }
         boolean changed = unchanged;
         if (target.typeface != font) {
            target.typeface = font;
            changed = true;
         }

         if (changed) {
            target.updateText();
         }
      }
   }

   public interface TextViewOwner {
   }
}
