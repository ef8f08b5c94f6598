/*
 * Sets the updater screen's status text to the completed string when run; it touches a view, so it
 * has to run on the UI thread, and it throws UninitializedPropertyAccessException if the binding
 * is not yet set.
 */
package app.ui.listeners;

import app.ui.databinding.ActivityUpdaterBinding;
import quarelia.gvision.lite.v3.R;
import quarelia.gvision.lite.v3.UpdaterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedTextRunnable implements Runnable {
    private final UpdaterActivity activity;
    private final int textId;

    public CompletedTextRunnable(UpdaterActivity updaterActivity) {
        this.activity = updaterActivity;
        // The text resource is fixed in the constructor, so every instance shows the same
        // completed message.
        this.textId = R.string.text_completed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UpdaterActivity activity = this.activity;
        int textId = this.textId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityUpdaterBinding activityUpdaterBinding = activity.binding;
        if (activityUpdaterBinding != null) {
            activityUpdaterBinding.statusText.setText(textId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
