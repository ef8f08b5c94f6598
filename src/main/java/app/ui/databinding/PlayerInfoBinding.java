/*
 * Abstract binding giving typed access to the player screen: the PlayerView, the info row, the
 * category and channel name texts and two seek text views. A subclass that maps the layout sets
 * all of them once in the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerInfoBinding extends ViewDataBinding {
   public static final int zeroIndex;
   public final TextView categoryName;
   public final TextView channelName;
   public final LinearLayout layoutInfo;
   public final PlayerView playerView;
   public final TextView seekBackButton;
   public final TextView seekForwardButton;

   static {
      zeroIndex = 0;
   }

   public PlayerInfoBinding(Object bindingComponent, View root, TextView categoryName, TextView channelName, LinearLayout layoutInfo, PlayerView playerView, TextView seekBackButton, TextView seekForwardButton) {
      // The 0 means no observed local fields, so nothing here triggers a rebind.
      super(bindingComponent, root, 0);
      this.categoryName = categoryName;
      this.channelName = channelName;
      this.layoutInfo = layoutInfo;
      this.playerView = playerView;
      this.seekBackButton = seekBackButton;
      this.seekForwardButton = seekForwardButton;
   }
}
