package quarelia.gvision.lite.v3;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.l_2;

import connection.HttpCall;

import java.io.IOException;

import json.JsonMapper;

import model.Release;

import network.HttpResponse;
import network.ResponseCallback;

import text.Strings;

public final class UpdateCheckCallback implements ResponseCallback {
    public final LoginActivity activity;

    public UpdateCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // The body is read before any status check, so a failed response still has its body used
        // here.
        String responseBody = l_2.y(response);
        boolean hasRelease = true;
        String str = responseBody;
        // A non-2xx status, a null body or a blank body counts as no release.
        if (!response.isSuccessful() || str == null || Strings.isBlank(str)) {
            hasRelease = false;
        }
        if (hasRelease) {
            Release release = (Release) new JsonMapper().fromJson(Release.class, str);
            App app = App.instance;
            // The release is stored globally before the version test, so it is kept even when no
            // update is shown.
            App.latestRelease = release;
            // Buka updater hanya bila rilis lebih baru dan versinya tidak diabaikan
            if (release.versionCode <= 305 || release.versionCode <= this.activity.settings.prefs.getInt("IGNORED_VERSION", 0)) {
                int mode = LoginActivity.mode;
                this.activity.finishUpdateCheck(true);
                return;
            }
            this.activity.updateLauncher.launch(new Intent(this.activity, UpdaterActivity.class));
            return;
        }
        // Every path that does not launch the updater calls finishUpdateCheck(true), so login goes
        // on after any error.
        Log.e("HttpClient", "Could not check new update! " + response.code);
        int mode = LoginActivity.mode;
        this.activity.finishUpdateCheck(true);
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        Log.e("HttpClient", "Could not check new update!", e);
        int mode = LoginActivity.mode;
        // A network failure takes the same path as a blank reply, so the check never blocks the
        // activity.
        this.activity.finishUpdateCheck(true);
    }
}
