/*
 * Carries one integer to the UI for either of two targets chosen by kind: kind 0 shows an update
 * download percentage on the updater screen, and any other kind delivers a countdown tick to the
 * countdown's listener, adding a finish callback when the tick is zero. Instances are built with
 * their value and then run, as ActionClickListener does through runOnUiThread.
 */
package app.ui.listeners;

import app.extras.Countdown;
import app.ui.databinding.ActivityUpdaterBinding;
import quarelia.gvision.lite.v3.R;
import quarelia.gvision.lite.v3.UpdaterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final int value;

    /**
     * Argument order is (value, kind, target): the first int becomes value and the second kind, so
     * new ProgressRunnable(0, 0, activity) resets the updater to 0 percent.
     */
    public ProgressRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Countdown countdown;
        switch (this.kind) {
            case 0:
                int i = this.value;
                UpdaterActivity updaterActivity = (UpdaterActivity) this.target;
                Intrinsics.checkNotNullParameter(updaterActivity, "this$0");
                ActivityUpdaterBinding activityUpdaterBinding = updaterActivity.binding;
                if (activityUpdaterBinding != null) {
                    // A value of 42 sets the bar to 42 and formats text_progress with 42 for the
                    // label beside it.
                    activityUpdaterBinding.progressBar.setProgress(i);
                    ActivityUpdaterBinding activityUpdaterBinding2 = updaterActivity.binding;
                    if (activityUpdaterBinding2 != null) {
                        activityUpdaterBinding2.progressText.setText(updaterActivity.getString(R.string.text_progress, new Object[]{Integer.valueOf(i)}));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                countdown = (Countdown) this.target;
                int i3 = this.value;
                Intrinsics.checkNotNullParameter(countdown, "this$0");
                Countdown.CountdownListener countdownListener = countdown.listener;
                // The countdown's listener must be set before the tick runs, or
                // NullPointerException is thrown.
                Intrinsics.checkNotNull(countdownListener);
                countdownListener.onTick(i3);
                // Only a tick of 0 also calls onFinish, after onTick(0); ticks 3, 2, 1, 0 give
                // four onTick calls and one onFinish.
                if (i3 != 0) {
                    return;
                }
                // The listener is read again after onTick, so if onTick cleared it the second
                // check throws NullPointerException.
                countdownListener = countdown.listener;
                Intrinsics.checkNotNull(countdownListener);
                countdownListener.onFinish();
                return;
        }
    }
}
