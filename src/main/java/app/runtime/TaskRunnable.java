/*
 * A Runnable that delivers one callback on whichever thread runs it: a DRM session-acquired event
 * sent to a listener, built from the window index and media period held by the dispatcher plus the
 * stored index.
 */
package app.runtime;

import androidx.profileinstaller.ProfileInstaller;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int index;

    /**
     * The constructor fixes kind at 1, which selects the default branch in run; index carries the
     * what argument through to the three-argument callback.
     */
    public TaskRunnable(DrmSessionEventListener.EventDispatcher holder, DrmSessionEventListener instance, int what) {
        this.kind = 1;
        this.target = holder;
        this.arg = instance;
        this.index = what;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ProfileInstaller.DiagnosticsCallback) target).onResultReceived(index, arg);
                return;
            default:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) target;
                DrmSessionEventListener listener = (DrmSessionEventListener) arg;

                // Read once, so both callbacks get the same window index.
                int windowIndex = dispatcher.windowIndex;
                // The deprecated two-argument callback is called before the one that also receives
                // this task's index.
                listener.onDrmSessionAcquired(windowIndex, dispatcher.mediaPeriodId);
                listener.onDrmSessionAcquired(windowIndex, dispatcher.mediaPeriodId, index);
                return;
        }
    }
}
