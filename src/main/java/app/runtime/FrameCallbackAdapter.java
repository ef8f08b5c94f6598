/*
 * Adapts a Runnable to a Choreographer frame callback: each frame it is posted for runs the
 * runnable, and the frame time is ignored.
 */
package app.runtime;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
