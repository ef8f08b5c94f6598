/*
 * Performs one download on the Downloader's executor. It runs the ApiClient call synchronously,
 * copies the body into the destination file in 8 KB chunks and reports through the Downloader's
 * callbacks, any of which may be null. Every callback runs on the executor thread, not the UI
 * thread.
 */
package app.extras;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Runs a Downloader: fetches its URL through an ApiClient call, writes the body to the destination
 * and reports progress in percent, then success or the error.
 */
public final class DownloadTask implements Runnable {
    public final Downloader downloader;

    public DownloadTask(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        Downloader downloader = this.downloader;
        Response<ResponseBody> response = null;
        try {
            ApiClient client = new ApiClient(downloader.url);
            // Stored before execute so another thread can reach the running call through the
            // Downloader.
            downloader.callItem = client;
            response = client.getCall().execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                if (response.errorBody() != null) {
                    // Closed so its connection is released before the failure is reported.
                    response.errorBody().close();
                }
                throw new Exception("Download failed: HTTP " + response.code());
            }
            File file = downloader.destination;
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // contentLength is -1 when the size is unknown; then no percent is sent during
                    // the loop, only the final 100 below.
                    if (total > 0) {
                        // Computed in long: with total 200000 and done 8192, 819200 / 200000 gives
                        // 4. A percent is sent only when it differs from the last one.
                        int percent = (int) (100 * done / total);
                        if (percent != lastPercent && downloader.progressCallback != null) {
                            lastPercent = percent;
                            downloader.progressCallback.onProgress(percent);
                        }
                    }
                }
            }
            // Makes sure a final 100 is sent even when the size was unknown or rounding never
            // reached 100.
            if (downloader.progressCallback != null && lastPercent != 100) {
                downloader.progressCallback.onProgress(100);
            }
            if (downloader.successCallback != null) {
                downloader.successCallback.onSuccess(file);
            }
        } catch (Exception e) {
            if (downloader.errorCallback != null) {
                // response is passed only for a non-success HTTP answer; a failure while writing,
                // or a successful answer with no body, gives null.
                downloader.errorCallback.onError(response != null && !response.isSuccessful() ? response : null, e);
            }
        }
    }
}
