/*
 * Switches a screen between its loading and normal layouts when run, for the login screen at kind
 * 0 or the main screen at any other kind. On login, a true flag hides the code entry and shows the
 * progress view, and false does the reverse. On the main screen, loading makes the main view
 * unclickable, hides the top bar and sidebar and shows a running shimmer, while not loading
 * restores the bars, stops a running shimmer, takes the loading view out of the layout and moves
 * focus to the main view. It touches views, so it has to run on the UI thread.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.databinding.ActivityLoginBinding;
import app.ui.databinding.ActivityMainBinding;
import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.MainActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRunnable implements Runnable {
    private final int kind;
    private final AppCompatActivity host;
    /**
     * The loading flag for both kinds: true shows the progress view or shimmer, false restores the
     * normal layout.
     */
    private final boolean visible;

    /**
     * Argument order is (host, flag, kind); the kind must agree with the host's type, or the cast
     * in run throws ClassCastException.
     */
    public VisibilityRunnable(AppCompatActivity hostActivity, boolean z, int i) {
        this.kind = i;
        this.host = hostActivity;
        this.visible = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Becomes true only when the shimmer is found running on the non-loading path.
        boolean z = false;
        switch (this.kind) {
            case 0:
                boolean visible = this.visible;
                LoginActivity host = (LoginActivity) this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ActivityLoginBinding activityLoginBinding = host.binding;
                // INVISIBLE rather than GONE keeps the hidden view's space, so the login layout
                // does not shift when the two views swap.
                int i2 = View.INVISIBLE;
                if (activityLoginBinding != null) {
                    // While visible is true the code
                    // layout is hidden and the progress view shown, and the reverse when false.
                    int i3 = !visible ? View.VISIBLE : View.INVISIBLE;
                    activityLoginBinding.codeLayout.setVisibility(i3);
                    ActivityLoginBinding activityLoginBinding2 = host.binding;
                    if (activityLoginBinding2 != null) {
                        if (visible) {
                            i2 = View.VISIBLE;
                        }
                        activityLoginBinding2.progressView.setVisibility(i2);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                MainActivity activity = (MainActivity) this.host;
                boolean loading = this.visible;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding activityMainBinding = activity.binding;
                if (activityMainBinding != null) {
                    // Clicks on the main view are blocked while loading and allowed again once the
                    // flag is false.
                    activityMainBinding.mainView.setClickable(!loading);
                    if (loading) {
                        ActivityMainBinding activityMainBinding2 = activity.binding;
                        if (activityMainBinding2 != null) {
                            // The bars are made INVISIBLE, not GONE, so they keep their space
                            // while the shimmer is shown.
                            activityMainBinding2.topBar.setVisibility(View.INVISIBLE);
                            ActivityMainBinding activityMainBinding3 = activity.binding;
                            if (activityMainBinding3 != null) {
                                activityMainBinding3.sidebar.setVisibility(View.INVISIBLE);
                                ActivityMainBinding activityMainBinding4 = activity.binding;
                                if (activityMainBinding4 != null) {
                                    ShimmerFrameLayout progressBar = activityMainBinding4.loadingView;
                                    // Start the animation only if it is not running
                                    if (!progressBar.isShimmerStarted()) {
                                        progressBar.startShimmer();
                                    }
                                    ActivityMainBinding activityMainBinding5 = activity.binding;
                                    if (activityMainBinding5 != null) {
                                        // The loading view is made visible after the shimmer has
                                        // been started.
                                        activityMainBinding5.loadingView.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (activityMainBinding != null) {
                        // The bars come back in the order they were hidden: top bar first, then
                        // sidebar.
                        activityMainBinding.topBar.setVisibility(View.VISIBLE);
                        ActivityMainBinding activityMainBinding6 = activity.binding;
                        if (activityMainBinding6 != null) {
                            activityMainBinding6.sidebar.setVisibility(View.VISIBLE);
                            ActivityMainBinding activityMainBinding7 = activity.binding;
                            if (activityMainBinding7 != null) {
                                ShimmerFrameLayout progressBar2 = activityMainBinding7.loadingView;
                                // stopShimmer is called only when the shimmer is running; both
                                // branches then hide the loading view and move focus the same way.
                                if (progressBar2.isShimmerStarted()) {
                                    z = true;
                                }
                                if (z) {
                                    progressBar2.stopShimmer();
                                    ActivityMainBinding activityMainBinding8 = activity.binding;
                                    if (activityMainBinding8 != null) {
                                        // GONE here, unlike the INVISIBLE used for the bars, so
                                        // the finished loading view no longer takes space in the
                                        // layout.
                                        activityMainBinding8.loadingView.setVisibility(View.GONE);
                                        ActivityMainBinding activityMainBinding9 = activity.binding;
                                        if (activityMainBinding9 != null) {
                                            View view = activityMainBinding9.mainView;
                                            // Focus returns to the main view so key navigation
                                            // starts from it; requestFocusFromTouch also leaves
                                            // touch mode if the device is in it.
                                            view.requestFocus();
                                            view.requestFocusFromTouch();
                                            return;
                                        }
                                    }
                                } else {
                                    ActivityMainBinding activityMainBinding10 = activity.binding;
                                    if (activityMainBinding10 != null) {
                                        // Same clean-up as the branch above, without stopping a
                                        // shimmer that is not running.
                                        activityMainBinding10.loadingView.setVisibility(View.GONE);
                                        ActivityMainBinding activityMainBinding11 = activity.binding;
                                        if (activityMainBinding11 != null) {
                                            View view2 = activityMainBinding11.mainView;
                                            view2.requestFocus();
                                            view2.requestFocusFromTouch();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
