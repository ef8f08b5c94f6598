package app.extras;

import android.os.Handler;
import android.os.Looper;

import app.ui.listeners.ProgressRunnable;

/**
 * Counts whole seconds down to 0 on the main thread: the listener gets onTick for each second
 * left and onFinish after onTick(0). Clearing the handler's callbacks stops it.
 */
public final class Countdown {
    public Handler handler = new Handler(Looper.getMainLooper());
    public CountdownListener listener;

    public Countdown(CountdownListener listener) {
        this.listener = listener;
    }

    public final void start(int seconds) {
        for (int remaining = seconds; remaining >= 0; remaining--) {
            // Every tick is queued at once: for 3 seconds, 3 posts at 0 ms, 2 at 1000, 1 at 2000
            // and 0 at 3000.
            handler.postDelayed(new ProgressRunnable(remaining, 1, this), (seconds - remaining) * 1000L);
        }
    }

    public interface CountdownListener {
        void onTick(int remaining);

        void onFinish();
    }
}
