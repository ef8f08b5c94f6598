package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

/**
 * Player controls binding: seven control buttons, left and right groups, fullscreen and mute
 * buttons, a divider, and a vertical volume seek bar with its wrapper. It declares no variables or
 * setters, so every field is set once here.
 */
public abstract class PlayerControlsBaseBinding extends ViewDataBinding {
   public static final int zeroIndex;
   public final ImageButton controlButton0;
   public final ImageButton controlButton1;
   public final ImageButton controlButton2;
   public final ImageButton controlButton3;
   public final ImageButton controlButton4;
   public final ImageButton controlButton5;
   public final ImageButton controlButton6;
   public final ConstraintLayout controlsLayout;
   public final LinearLayout leftLayout;
   public final LinearLayout rightLayout;
   public final ImageButton fullscreenButton;
   public final View divider;
   public final ImageButton muteButton;
   public final VerticalSeekBarWrapper volumeSeekBarWrapper;
   public final VerticalSeekBar volumeSeekBar;

   static {
      zeroIndex = 0;
   }

   /**
    * Fields are assigned in parameter order. Most parameters are ImageButtons, so a swapped
    * argument still compiles; callers must pass views in exactly this order.
    */
   public PlayerControlsBaseBinding(Object bindingComponent, View root, ImageButton controlButton0, ImageButton controlButton1, ImageButton controlButton2, ImageButton controlButton3, ImageButton controlButton4, ImageButton controlButton5, ImageButton controlButton6, ConstraintLayout controlsLayout, LinearLayout leftLayout, LinearLayout rightLayout, ImageButton fullscreenButton, View divider, ImageButton muteButton, VerticalSeekBarWrapper volumeSeekBarWrapper, VerticalSeekBar volumeSeekBar) {
      super(bindingComponent, root, 0);
      this.controlButton0 = controlButton0;
      this.controlButton1 = controlButton1;
      this.controlButton2 = controlButton2;
      this.controlButton3 = controlButton3;
      this.controlButton4 = controlButton4;
      this.controlButton5 = controlButton5;
      this.controlButton6 = controlButton6;
      this.controlsLayout = controlsLayout;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.fullscreenButton = fullscreenButton;
      this.divider = divider;
      this.muteButton = muteButton;
      this.volumeSeekBarWrapper = volumeSeekBarWrapper;
      this.volumeSeekBar = volumeSeekBar;
   }
}
