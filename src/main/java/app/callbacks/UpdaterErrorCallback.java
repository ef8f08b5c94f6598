/*
 * Reports a failed update download on UpdaterActivity's screen. The view changes are posted to the
 * UI thread because DownloadTask calls this from its executor thread.
 */
package app.callbacks;

import android.view.View;

import app.extras.Downloader;
import app.ui.databinding.ActivityUpdaterBinding;
import okhttp3.ResponseBody;
import quarelia.gvision.lite.v3.UpdaterActivity;

/**
 * A failed download: the status shows the error and the download button comes back.
 */
public final class UpdaterErrorCallback implements Downloader.ErrorCallback {
    public final UpdaterActivity activity;

    public UpdaterErrorCallback(UpdaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(retrofit2.Response<ResponseBody> response, Exception e) {
        activity.runOnUiThread(() -> {
            ActivityUpdaterBinding binding = activity.binding;
            // String.valueOf shows "null" when the exception has no message; for an HTTP failure
            // the text reads like "Download failed: HTTP 404".
            binding.statusText.setText(String.valueOf(e.getMessage()));
            binding.progressView.setVisibility(View.GONE);
            binding.downloadButton.setVisibility(View.VISIBLE);
        });
    }
}
