package app.extras;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import quarelia.gvision.lite.v3.App;

/**
 * One download: the URL, the file it goes to, the executor DownloadTask runs on and the callbacks
 * it reports to. callItem is the ApiClient whose call runs it; cancelling that call stops the
 * download.
 */
public final class Downloader {
    public final String url;
    /**
     * Not final: it must be set before the task runs, and the file is overwritten.
     */
    public File destination;
    public final Context context;
    public final Executor executor;
    public ErrorCallback errorCallback;
    public SuccessCallback successCallback;
    public ProgressCallback progressCallback;
    public ApiClient callItem;

    /** Downloads run one after another on one background thread, which ends when idle. */
    private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public Downloader(String url) {
        this.url = url;
        this.context = App.Companion.getContext();
        this.executor = EXECUTOR;
    }

    public interface ErrorCallback {
        /**
         * response is the server's answer when it was not a success, else null.
         */
        void onError(retrofit2.Response<ResponseBody> response, Exception e);
    }

    public interface SuccessCallback {
        void onSuccess(File file);
    }

    public interface ProgressCallback {
        void onProgress(int percent);
    }
}
