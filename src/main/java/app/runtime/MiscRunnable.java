package app.runtime;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

/* Off: import of the switched-off case 0 (merged ProfileInstaller glue).
import androidx.lifecycle.r_2;
*/

import quarelia.gvision.lite.v3.UpdaterActivity;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/* Off: imports of the merged library glue below (cases 1-6), which is switched off.
import o3.b0_2;
import o3.g0_2;

import t3.n_2;
*/

public final class MiscRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MiscRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            /* Off: merged library glue (ProfileInstaller, ExoPlayer DRM, DASH, HLS, RTSP, UI) that nothing in the app constructs; it reaches members the libraries keep private.
            case 0: {
                final Context context = (Context) target;
                // Zero core threads and at most one worker with an unbounded queue: tasks run one
                // at a time and the thread ends once the queue is empty.
                java.util.concurrent.ExecutorService ex =  new ThreadPoolExecutor(
                        0,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue());
                ex.execute(new r_2(1, context));
                return;
            }
            case 1: {
                p2.a_2 ref = (p2.a_2) target;
                ref.a(null);
                return;
            }
            case 2: {
                b0_2 exoplayer = (b0_2) target;
                // The callback is skipped when Q is set.
                if (!exoplayer.Q) {
                    g0_2.a_2 callback = exoplayer.v;
                    callback.c(exoplayer);
                }
                return;
            }
            case 3: {
                DashMediaSource source = (DashMediaSource) target;
                int dashState = DashMediaSource.T;
                source.B();
                return;
            }
            case 4: {
                n_2 task = (n_2) target;
                // G is set before D() runs, so D() sees the updated flag.
                task.G = true;
                task.D();
                return;
            }
            case 5: {
                com.google.android.exoplayer2.source.rtsp.f_2 session = (com.google.android.exoplayer2.source.rtsp.f_2) target;
                com.google.android.exoplayer2.source.rtsp.f_2.q(session);
                return;
            }
            case 6: {
                com.google.android.exoplayer2.ui.c_2 ui = (com.google.android.exoplayer2.ui.c_2) target;
                ui.c();
                return;
            }
            */
            default: {
                final UpdaterActivity context2 = (UpdaterActivity) target;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                Toast.makeText(context2.getApplicationContext(), "You need to granted unknown source permission, then press install again", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
