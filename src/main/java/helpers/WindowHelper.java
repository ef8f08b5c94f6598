package helpers;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Immersive full screen: the system bars are hidden and come back only briefly on a swipe.
 */
public final class WindowHelper {
    public static void hideSystemBars(Window window) {
        // A new controller on each call, so the bars can be hidden again whenever focus returns.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void setup(Window window) {
        hideSystemBars(window);
    }
}
