/*
 * An Executor that runs each task at once on the calling thread, so execute returns only after the
 * task has finished.
 */
package app.runtime;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        switch (mode) {
            case 0: r.run(); return;
            default: r.run(); return;
        }
    }
}
