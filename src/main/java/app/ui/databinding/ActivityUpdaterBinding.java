/*
 * Gives typed access to the updater screen's views: inflate builds activity_updater, and bind
 * collects its views by id. UpdaterErrorCallback uses it to show the error in statusText, hide
 * progressView and bring back downloadButton.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import quarelia.gvision.lite.v3.R;

/**
 * View binding for activity_updater: the release text, the status line, the download progress and
 * the download and close buttons.
 */
public final class ActivityUpdaterBinding {
    public final View root;
    public final Button closeButton;
    public final Button downloadButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /**
     * Typed only as View; UpdaterErrorCallback toggles its visibility separately from progressBar.
     */
    public final View progressView;
    public final TextView statusText;
    public final TextView textRelease;

    public ActivityUpdaterBinding(View root, Button closeButton, Button downloadButton, ProgressBar progressBar, TextView progressText, View progressView, TextView statusText, TextView textRelease) {
        this.root = root;
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.progressView = progressView;
        this.statusText = statusText;
        this.textRelease = textRelease;
    }

    public static ActivityUpdaterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout_ attributes on the root take effect only once it is
        // attached.
        return bind(inflater.inflate(R.layout.activity_updater, null, false));
    }

    public static ActivityUpdaterBinding bind(View root) {
        // An id absent from the layout leaves its field null, and a view of another type throws
        // ClassCastException here.
        return new ActivityUpdaterBinding(root, root.findViewById(R.id.close_button),
                root.findViewById(R.id.download_button), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.progress_text), root.findViewById(R.id.progress_view),
                root.findViewById(R.id.status_text), root.findViewById(R.id.text_release));
    }
}
