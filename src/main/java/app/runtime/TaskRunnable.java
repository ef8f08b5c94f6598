package app.runtime;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final int index;

    public TaskRunnable(p2.g_2.a_2 holder, p2.g_2 instance, int what) {
        // This constructor always sets kind 1, so such tasks take the default branch of run.
        this.kind = 1;
        this.target = holder;
        this.arg = instance;
        this.index = what;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.profileinstaller.c_2.c_3) target).b(index, arg);
                return;
            default:
                p2.g_2.a_2 dispatcher = (p2.g_2.a_2) target;
                p2.g_2 listener = (p2.g_2) arg;

                int windowIndex = dispatcher.a;
                // j() is called before J(), and J() receives the dispatcher's a and b together
                // with this task's index.
                listener.j();
                listener.J(windowIndex, dispatcher.b, index);
                return;
        }
    }
}
