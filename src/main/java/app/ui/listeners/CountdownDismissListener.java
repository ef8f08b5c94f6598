/*
 * Stops a countdown when its dialog is dismissed by clearing everything pending on the countdown's
 * handler and then dropping the handler.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import app.extras.Countdown;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownDismissListener implements DialogInterface.OnDismissListener {
    private final Countdown countdown;

    public CountdownDismissListener(Countdown countdown) {
        this.countdown = countdown;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Countdown countdown = this.countdown;
        Intrinsics.checkNotNullParameter(countdown, "$countdown");
        Handler handler = countdown.handler;
        if (handler != null) {
            // A null token removes every pending runnable and message, so no further tick is
            // delivered after dismissal.
            handler.removeCallbacksAndMessages(null);
        }
        // With the handler null, a second dismissal passes the null check above and does nothing.
        countdown.handler = null;
    }
}
