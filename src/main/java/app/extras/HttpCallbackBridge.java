package app.extras;

import android.os.Handler;
import android.os.Looper;

import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.MainActivity;

import java.io.IOException;

import o8.b0_2;

public final class HttpCallbackBridge implements o8.f_2 {

    public final ResultCallback listener;

    public HttpCallbackBridge(MainActivity.RequestCallback listener) {
        this.listener = listener;
    }

    /**
     * Response handling is posted to the main thread so the listener can touch UI.
     */
    @Override
    public final void a(s8.e_2 call, b0_2 response) {
        String str = androidx.appcompat.widget.l_2.y(response);
        App app = App.instance;
        p3.b_2 runnable = new p3.b_2(response, str, listener, 2);
        // The body is read here on the calling thread; only the delivery runs on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public final void b(s8.e_2 call, IOException e) {
        App app = App.instance;
        m2.j_2 runnable = new m2.j_2(9, listener, e);
        // Failures reach the listener on the main thread as well.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
