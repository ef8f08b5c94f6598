package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility class for handling ColorStateLists.
 */
public final class ColorStateUtils {

  public static final String TAG = ColorStateUtils.class.getSimpleName();

  /**
   * Returns the list's color for the given state set (transparent for a null list) with its
   * alpha doubled, capped at 255.
   *
   * @param colorStateList The color state list to read from, may be null.
   * @param stateSet The state set to look up.
   */
  public static int getRippleColor(
      final ColorStateList colorStateList, @NonNull final int[] stateSet) {
    int color = Color.TRANSPARENT;
    if (colorStateList != null) {
      color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
    }
    // Doubling the alpha makes the ripple twice as opaque as the listed color, for example alpha
    // 100 becomes 200 and alpha 200 is capped at 255. A null list stays fully transparent, because
    // 2 * 0 is 0.
    return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
  }

  /**
   * On API 22 to 27, logs a warning when the default color is transparent while the enabled and
   * pressed color is not.
   *
   * @param colorStateList the colorStateList to check
   * @return the original colorStateList passed in as the first argument, or a transparent list
   *     when it is null
   */
  @NonNull
  public static ColorStateList validateRippleColor(@Nullable final ColorStateList colorStateList) {
    if (colorStateList == null) {
      // If we don't have anything, just return alpha-0 black.
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }
    // Outside API 22 to 27 the list is returned unchecked.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1
        || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
      return colorStateList;
    }
    // The pressed lookup falls back to 0, so a list with no enabled and pressed entry has alpha 0
    // there and logs nothing.
    if (Color.alpha(colorStateList.getDefaultColor()) == 0
        && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
      Log.w(
          TAG,
          "Use a non-transparent color for the default color as it will be used to finish"
              + " ripple animations.");
    }
    return colorStateList;
  }

  public static final int[] STATE_ENABLED_PRESSED = new int[] {
      android.R.attr.state_enabled, android.R.attr.state_pressed
  };
  public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED_PRESSED = new int[] {
      android.R.attr.state_selected, android.R.attr.state_pressed
  };
  public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};

  /**
   * Check whether state list has state enabled and state active (focused, pressed or hovered).
   *
   * @param stateSet The state set to check.
   * @return Whether the state set has an enabled and an active states.
   */
  public static boolean hasEnabledAndActiveState(@NonNull final int[] stateSet) {
    int enabledState = 0;
    int activeState = 0;

    // Order does not matter. Any one of focused, pressed or hovered counts as active, and both
    // flags must be seen for a true result.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabledState = state;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        activeState = state;
      }
    }

    // Android state attribute ids are never 0, so 0 stands for "not found". An empty state set
    // returns false.
    return enabledState != 0 && activeState != 0;
  }
}
