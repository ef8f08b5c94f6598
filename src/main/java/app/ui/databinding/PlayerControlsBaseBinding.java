/*
 * Abstract binding that keeps fixed references to the player controls' views; a subclass maps the
 * layout and passes those views in. The base receives 0 as its count of observed local fields, so
 * there is nothing for it to watch. The fields only give typed access to the views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

/**
 * Player controls binding: seven buttons, left and right groups, screen-mode and track-selection
 * buttons, a divider, and a vertical volume seek bar with its wrapper. It declares no variables or
 * setters, so every field is set once here.
 */
public abstract class PlayerControlsBaseBinding extends ViewDataBinding {
   public static final int zeroIndex;
   public final ImageButton exitButton;
   public final ImageButton forwardButton;
   public final ImageButton lockButton;
   public final ImageButton nextButton;
   public final ImageButton previousButton;
   public final ImageButton rewindButton;
   public final ImageButton volumeButton;
   public final ConstraintLayout controlsLayout;
   public final LinearLayout leftLayout;
   public final LinearLayout rightLayout;
   public final ImageButton screenModeButton;
   public final View divider;
   public final ImageButton trackSelectionButton;
   public final VerticalSeekBarWrapper volumeSeekBarWrapper;
   public final VerticalSeekBar volumeSeekBar;

   static {
      zeroIndex = 0;
   }

   /**
    * All parameters are positional, and nine of them are ImageButtons. A subclass that mixes up
    * their order still compiles but binds the wrong buttons, so the order of the arguments must
    * match the order of the fields.
    */
   public PlayerControlsBaseBinding(Object bindingComponent, View root, ImageButton exitButton, ImageButton forwardButton, ImageButton lockButton, ImageButton nextButton, ImageButton previousButton, ImageButton rewindButton, ImageButton volumeButton, ConstraintLayout controlsLayout, LinearLayout leftLayout, LinearLayout rightLayout, ImageButton screenModeButton, View divider, ImageButton trackSelectionButton, VerticalSeekBarWrapper volumeSeekBarWrapper, VerticalSeekBar volumeSeekBar) {
      super(bindingComponent, root, 0);
      this.exitButton = exitButton;
      this.forwardButton = forwardButton;
      this.lockButton = lockButton;
      this.nextButton = nextButton;
      this.previousButton = previousButton;
      this.rewindButton = rewindButton;
      this.volumeButton = volumeButton;
      this.controlsLayout = controlsLayout;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.screenModeButton = screenModeButton;
      this.divider = divider;
      this.trackSelectionButton = trackSelectionButton;
      this.volumeSeekBarWrapper = volumeSeekBarWrapper;
      this.volumeSeekBar = volumeSeekBar;
   }
}
