package app.extras;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import quarelia.gvision.lite.v3.App;

/**
 * One download: the URL, the file it goes to, the executor DownloadTask runs on and the callbacks
 * it reports to. callItem is the ApiClient whose call runs it, call that call while it is in
 * flight (cancel() stops the download).
 */
public final class Downloader {
    public final String url;
    public File destination;
    public final Context context;
    public final Executor executor;
    public ErrorCallback errorCallback;
    public SuccessCallback successCallback;
    public ProgressCallback progressCallback;
    public ApiClient callItem;
    public retrofit2.Call<ResponseBody> call;

    public Downloader(String url) {
        this.url = url;
        this.context = App.Companion.getContext();
        this.executor = Executors.newSingleThreadExecutor();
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
