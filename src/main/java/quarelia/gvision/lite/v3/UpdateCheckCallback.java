/*
 * Handles the result of an update-check HTTP call for LoginActivity. A successful response with a
 * non-blank body is parsed as UpdateInfo and stored in App.latestRelease. Then either the updater
 * screen is launched or the activity is told that the check is done. Failures, empty bodies and
 * error codes also end the check through finishUpdateCheck(true).
 */
package quarelia.gvision.lite.v3;

import android.content.Intent;
import android.util.Log;


import okhttp3.Call;

import java.io.IOException;

import com.google.gson.Gson;

import quarelia.gvision.lite.v3.model.UpdateInfo;

import okhttp3.Response;
import okhttp3.Callback;

import kotlin.text.StringsKt;

public final class UpdateCheckCallback implements Callback {
    public final LoginActivity activity;

    public UpdateCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body once. body() is null-checked first, so a missing body
        // counts as no release.
        String responseBody = response.body() != null ? response.body().string() : null;
        boolean hasRelease = true;
        String str = responseBody;
        // An error status, or a null or whitespace-only body, skips parsing and goes to the log
        // line with the HTTP code.
        if (!response.isSuccessful() || str == null || StringsKt.isBlank(str)) {
            hasRelease = false;
        }
        if (hasRelease) {
            UpdateInfo release = new Gson().fromJson(str, UpdateInfo.class);
            App app = App.instance;
            App.latestRelease = release;
            // Buka updater hanya bila rilis lebih baru dan versinya tidak diabaikan
            if (release.versionCode <= 305 || release.versionCode <= this.activity.settings.prefs.getInt("IGNORED_VERSION", 0)) {
                this.activity.finishUpdateCheck(true);
                return;
            }
            this.activity.updateLauncher.launch(new Intent(this.activity, UpdaterActivity.class));
            return;
        }
        Log.e("HttpClient", "Could not check new update! " + response.code());
        this.activity.finishUpdateCheck(true);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("HttpClient", "Could not check new update!", e);
        this.activity.finishUpdateCheck(true);
    }
}
