package app.callbacks;

import java.io.File;

import app.extras.Downloader;
import app.ui.listeners.CompletedTextRunnable;
import quarelia.gvision.lite.v3.UpdaterActivity;

/**
 * A finished download: the status says so and the downloaded package is offered for install.
 */
public final class UpdaterSuccessCallback implements Downloader.SuccessCallback {
    public final UpdaterActivity activity;

    public UpdaterSuccessCallback(UpdaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        // Both posts run in order on the UI thread, so the status updates before install is
        // offered.
        activity.runOnUiThread(new CompletedTextRunnable(activity));
        activity.runOnUiThread(() -> activity.install(file));
    }
}
