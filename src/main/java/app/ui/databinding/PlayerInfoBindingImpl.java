/*
 * Concrete binding for the player info layout. It maps eight view slots, with slot 0 the root and
 * slots 1 to 7 found by id, and hands six of them to the base class. invalidateAll sets a pending
 * bit and requests a rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * There are no bound variables. The flags only record a pending pass; executeBindings clears them.
 */
public final class PlayerInfoBindingImpl extends PlayerInfoBinding {
   public static final SparseIntArray viewsWithIds;
   public long mDirtyFlags;

   static {
      // Slot numbers are the indexes the constructor casts from; for example, player_view lands in
      // slot 1 and becomes playerView.
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(quarelia.gvision.lite.v3.R.id.player_view, 1);
      ids.put(quarelia.gvision.lite.v3.R.id.layout_info, 2);
      ids.put(quarelia.gvision.lite.v3.R.id.category_name, 3);
      ids.put(quarelia.gvision.lite.v3.R.id.channel_name, 4);
      ids.put(quarelia.gvision.lite.v3.R.id.guideline, 5);
      ids.put(quarelia.gvision.lite.v3.R.id.seek_back, 6);
      ids.put(quarelia.gvision.lite.v3.R.id.seek_forward, 7);
   }

   /**
    * The count 8 must cover slots 0 through 7.
    */
   public PlayerInfoBindingImpl(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, viewsWithIds)); }

   private PlayerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The arguments are positional: slots 3, 4, 2, 1, 6 and 7 become categoryName, channelName,
      // layoutInfo, playerView, seekBackButton and seekForwardButton. Four of these are TextViews,
      // so a swap among them would still compile.
      super(bindingComponent, root, (TextView)views[3], (TextView)views[4], (LinearLayout)views[2], (PlayerView)views[1], (TextView)views[6], (TextView)views[7]);
      TextView categoryName = (TextView)views[3];
      TextView channelName = (TextView)views[4];
      Guideline guideline = (Guideline)views[5];
      // Overwritten by invalidateAll below.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      // Lets the binding be found from its root view.
      root.setTag(quarelia.gvision.lite.v3.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Stays true from invalidateAll until the next executeBindings clears the flags.
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // A single pending bit, since executeBindings has nothing to bind.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
