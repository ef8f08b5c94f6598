package app.callbacks;

import app.extras.Downloader;
import app.ui.listeners.ProgressRunnable;
import quarelia.gvision.lite.v3.UpdaterActivity;

/**
 * Shows download progress, posting only when it has grown by at least step percent (and at 100).
 */
public final class UpdaterProgressCallback implements Downloader.ProgressCallback {
    public final int step;
    public final UpdaterActivity activity;
    /**
     * -1 means nothing has been posted yet, so the first report always posts.
     */
    public int lastPercent = -1;

    public UpdaterProgressCallback(int step, UpdaterActivity activity) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {
        // With step 5 after 12, reports 13 to 16 are dropped and 17 posts; 100 always posts.
        if (lastPercent >= 0 && percent < lastPercent + step && percent != 100) {
            return;
        }
        lastPercent = percent;
        activity.runOnUiThread(new ProgressRunnable(percent, 0, activity));
    }
}
