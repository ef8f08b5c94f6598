/*
 * Adapts OkHttp's callback to ResultCallback. The response body is read on OkHttp's callback
 * thread. A runnable posted to the main looper then parses it and calls the listener, so listener
 * methods run on the main thread. Each posted runnable calls one of onResult or onError, then
 * onComplete.
 */
package app.extras;

import android.os.Handler;
import android.os.Looper;

import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.MainActivity;

import com.google.gson.Gson;
import kotlin.text.StringsKt;
import quarelia.gvision.lite.v3.model.ChannelResponse;

import java.io.IOException;

import okhttp3.Response;

public final class HttpCallbackBridge implements okhttp3.Callback {

    public final ResultCallback listener;

    public HttpCallbackBridge(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, which keeps network reads off the main
        // thread. A null body passes through as null.
        String body = response.body() == null ? null : response.body().string();
        App app = App.instance;
        ResponseDelivery runnable = new ResponseDelivery(response, body, listener);
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        App app = App.instance;
        ErrorDelivery runnable = new ErrorDelivery(listener, e);
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Runs on the main thread with the body read above: a successful answer whose body parses into
     * a ChannelResponse goes to onResult; anything else goes to onError. onComplete always follows,
     * and it decides between the lists and the retry snackbar.
     */
    public static final class ResponseDelivery implements Runnable {
        public final Response response;
        public final String body;
        public final ResultCallback listener;

        public ResponseDelivery(Response response, String body, ResultCallback listener) {
            this.response = response;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public final void run() {
            ChannelResponse parsed = null;
            // The default error names the status: a 404 gives "HTTP 404". A successful answer with
            // a null or blank body also ends with its code, such as "HTTP 200".
            String error = "HTTP " + response.code();
            if (response.isSuccessful() && body != null && !StringsKt.isBlank(body)) {
                try {
                    parsed = new Gson().fromJson(body, ChannelResponse.class);
                } catch (RuntimeException e) {
                    // A Gson parse failure replaces the status text with the exception message, or
                    // with "null" if the exception has none.
                    error = String.valueOf(e.getMessage());
                }
            }
            // JSON that parses but lacks categories is treated as an error and reported with the
            // status text.
            if (parsed != null && parsed.categories != null) {
                listener.onResult(parsed);
            } else {
                listener.onError(error);
            }
            listener.onComplete();
        }
    }

    /**
     * Runs on the main thread after a failed request: onError with the message, then onComplete.
     */
    public static final class ErrorDelivery implements Runnable {
        public final ResultCallback listener;
        public final IOException error;

        public ErrorDelivery(ResultCallback listener, IOException error) {
            this.listener = listener;
            this.error = error;
        }

        @Override
        public final void run() {
            // String.valueOf turns a missing message into the text "null".
            listener.onError(String.valueOf(error.getMessage()));
            listener.onComplete();
        }
    }
}
