/*
 * Turns a view click into one of five actions chosen by the kind fixed at construction, casting
 * the stored object to the host that action needs: verifying the trimmed login code, opening the
 * search dialog, starting the update download, closing the search dialog, or saving the settings
 * toggles and closing the menu dialog. The download path deletes any earlier file, switches the
 * updater screen into its downloading layout, wires error, success and progress callbacks into a
 * Downloader, stores it on the activity and submits a DownloadTask to the downloader's executor.
 * Each branch that reads a view binding throws UninitializedPropertyAccessException while that
 * binding is still null.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.callbacks.UpdaterErrorCallback;
import app.callbacks.UpdaterProgressCallback;
import app.callbacks.UpdaterSuccessCallback;
import app.dialog.MenuDialogFragment;
import app.dialog.SearchDialogFragment;
import app.dialog.AppSettingsFragment;
import app.extras.DeviceIdStore;
import app.extras.DownloadTask;
import app.extras.Downloader;
import quarelia.gvision.lite.v3.model.UpdateInfo;
import app.ui.databinding.ActivityLoginBinding;
import app.ui.databinding.ActivityUpdaterBinding;
import app.util.UrlUtils;
import quarelia.gvision.lite.v3.LoginActivity;
import quarelia.gvision.lite.v3.MainActivity;
import quarelia.gvision.lite.v3.R;
import quarelia.gvision.lite.v3.UpdaterActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Arrays;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 login, 1 open search, 2 download update, 3 dismiss search,
     * and any other value saves settings; it must agree with the runtime type of activity, or the
     * cast throws ClassCastException.
     */
    private final int kind;
    /**
     * Typed as Object so one listener class can serve activities and dialog fragments alike; each
     * branch casts it to its own host type.
     */
    private final Object activity;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v2) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                // A null host throws NullPointerException here, before any binding is touched.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActivityLoginBinding activityLoginBinding = loginActivity.binding;
                if (activityLoginBinding != null) {
                    // Whitespace at both ends is removed before verification, so "  1234 " is sent
                    // as "1234"; String.valueOf turns a null Editable into the text "null".
                    loginActivity.verifyCode(StringsKt.trim(String.valueOf(activityLoginBinding.codeInput.getText())).toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                FragmentManager fragmentManager;
                MainActivity listener = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                // A new fragment is created and shown through a fresh transaction with a null tag
                // on every click.
                SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
                fragmentManager = listener.getSupportFragmentManager();
                searchDialogFragment.show(fragmentManager.beginTransaction(), null);
                return;
            case 2:
                UpdaterActivity updaterActivity = (UpdaterActivity) this.activity;
                Intrinsics.checkNotNullParameter(updaterActivity, "this$0");
                UpdateInfo updateInfo = updaterActivity.updateInfo;
                // Builds the cache file name from the version name and build number; for version
                // "2.1" and build 7 the name ends in "_2.1_b7.apk", and Arrays.copyOf only passes
                // the two values as the format arguments.
                String format = String.format("AndroBoxTV_%s_b%d.apk", Arrays.copyOf(new Object[]{updateInfo.versionName, updateInfo.buildNumber}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // The file sits in the app's external cache directory, so one version and build
                // always map to the same path.
                File file = new File(updaterActivity.getApplicationContext().getExternalCacheDir(), format);
                // A file left by an earlier attempt for the same version is deleted, so the
                // download starts with no file at that path.
                if (file.exists()) {
                    file.delete();
                }
                // Resets the bar and percentage label to 0 on the UI thread; ProgressRunnable
                // takes the value first and the kind second, so both zeros here mean kind 0 with
                // value 0.
                updaterActivity.runOnUiThread(new ProgressRunnable(0, 0, updaterActivity));
                ActivityUpdaterBinding activityUpdaterBinding = updaterActivity.binding;
                if (activityUpdaterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (activityUpdaterBinding != null) {
                    // Moves the screen into its downloading state: status text, visible progress,
                    // hidden download button and visible close button.
                    activityUpdaterBinding.statusText.setText(R.string.text_downloading);
                    ActivityUpdaterBinding activityUpdaterBinding2 = updaterActivity.binding;
                    if (activityUpdaterBinding2 != null) {
                        activityUpdaterBinding2.progressView.setVisibility(View.VISIBLE);
                        ActivityUpdaterBinding activityUpdaterBinding3 = updaterActivity.binding;
                        if (activityUpdaterBinding3 != null) {
                            activityUpdaterBinding3.downloadButton.setVisibility(View.GONE);
                            ActivityUpdaterBinding activityUpdaterBinding4 = updaterActivity.binding;
                            if (activityUpdaterBinding4 != null) {
                                activityUpdaterBinding4.closeButton.setVisibility(View.VISIBLE);
                                // Destination and callbacks are set by field assignment after
                                // construction, so they must all be in place before the task is
                                // submitted below.
                                Downloader downloader = new Downloader(updateInfo.downloadUrl);
                                downloader.destination = file;
                                downloader.errorCallback = new UpdaterErrorCallback(updaterActivity);
                                downloader.successCallback = new UpdaterSuccessCallback(updaterActivity);
                                downloader.progressCallback = new UpdaterProgressCallback(5, updaterActivity);
                                // The activity's downloader field now holds this instance,
                                // replacing any earlier one.
                                updaterActivity.downloader = downloader;
                                String url = downloader.url;
                                // A URL that is empty or only whitespace reports an Exception to
                                // the error callback with a null first argument, logs the same
                                // message, and starts no task.
                                if (StringsKt.isBlank(url)) {
                                    Downloader.ErrorCallback errorCallback = downloader.errorCallback;
                                    if (errorCallback != null) {
                                        Exception exception = new Exception("Download link cannot be empty");
                                        errorCallback.onError(null, exception);
                                    }
                                    Log.e("Downloader", "Download link cannot be empty");
                                } else {
                                    if (downloader.destination == null) {
                                        // No destination given: name the file after the URL and save it in the external cache
                                        String fileName = UrlUtils.getFileName(url);
                                        downloader.destination = new File(downloader.context.getExternalCacheDir(), fileName);
                                        Log.w("Downloader",
                                                "File save location is not set. The file will be named \"" + fileName
                                                + "\" and saved into external cachedir");
                                    }
                                    // Runs the download on the downloader's executor; results
                                    // reach the activity through the callbacks set above, not
                                    // through a return value here.
                                    DownloadTask downloadTask = new DownloadTask(downloader);
                                    downloader.executor.execute(downloadTask);
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                SearchDialogFragment listener2 = (SearchDialogFragment) this.activity;
                Intrinsics.checkNotNullParameter(listener2, "this$0");
                listener2.dismiss();
                return;
            default:
                // Any kind other than 0 to 3 treats the host as a MenuDialogFragment and writes
                // the nine static flags of AppSettingsFragment to preferences under fixed keys
                // before closing the dialog.
                MenuDialogFragment listener3 = (MenuDialogFragment) this.activity;
                Intrinsics.checkNotNullParameter(listener3, "this$0");
                DeviceIdStore deviceIdStore = listener3.settingsStore;
                boolean disableUpdate = AppSettingsFragment.disableUpdate;
                SharedPreferences.Editor editor = deviceIdStore.editor;
                editor.putBoolean("DISABLE_UPDATE", disableUpdate);
                // apply follows each put, so each flag is committed to memory at once and written
                // to disk in the background, one apply per flag.
                deviceIdStore.editor.apply();
                boolean launchAtBoot = AppSettingsFragment.launchAtBoot;
                SharedPreferences.Editor editor2 = deviceIdStore.editor;
                editor2.putBoolean("LAUNCH_AT_BOOT", launchAtBoot);
                deviceIdStore.editor.apply();
                boolean openLastWatched = AppSettingsFragment.openLastWatched;
                SharedPreferences.Editor editor3 = deviceIdStore.editor;
                editor3.putBoolean("OPEN_LAST_WATCHED", openLastWatched);
                deviceIdStore.editor.apply();
                boolean sortFavorite = AppSettingsFragment.sortFavorite;
                SharedPreferences.Editor editor4 = deviceIdStore.editor;
                editor4.putBoolean("SORT_FAVORITE", sortFavorite);
                deviceIdStore.editor.apply();
                boolean sortCategory = AppSettingsFragment.sortCategory;
                SharedPreferences.Editor editor5 = deviceIdStore.editor;
                editor5.putBoolean("SORT_CATEGORY", sortCategory);
                deviceIdStore.editor.apply();
                boolean sortChannel = AppSettingsFragment.sortChannel;
                SharedPreferences.Editor editor6 = deviceIdStore.editor;
                editor6.putBoolean("SORT_CHANNEL", sortChannel);
                deviceIdStore.editor.apply();
                boolean optimizePrebuffer = AppSettingsFragment.optimizePrebuffer;
                SharedPreferences.Editor editor7 = deviceIdStore.editor;
                editor7.putBoolean("OPTIMIZE_PREBUFFER", optimizePrebuffer);
                deviceIdStore.editor.apply();
                boolean disableNavigation = AppSettingsFragment.disableNavigation;
                SharedPreferences.Editor editor8 = deviceIdStore.editor;
                editor8.putBoolean("DISABLE_NAVIGATION", disableNavigation);
                deviceIdStore.editor.apply();
                boolean reverseNavigation = AppSettingsFragment.reverseNavigation;
                SharedPreferences.Editor editor9 = deviceIdStore.editor;
                editor9.putBoolean("REVERSE_NAVIGATION", reverseNavigation);
                deviceIdStore.editor.apply();
                // The dialog closes only after all nine values have been applied, so the flags
                // saved are the ones current at the moment of the click.
                listener3.dismiss();
                return;
        }
    }
}
