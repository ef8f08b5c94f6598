/*
 * Tests LoginActivity's startup update check and code submission, and UpdaterActivity's download
 * and install, against a stub server at SERVER. A served release.json decides whether the launcher
 * opens the updater or shows the code field. Answers to /login drive the refusal and retry
 * dialogs, and app.apk feeds the download. Every check polls through idleUntil, because network
 * answers reach the main looper later.
 */
package quarelia.gvision.lite.v3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quarelia.gvision.lite.v3.model.UpdateInfo;

/** The launcher's update check and code entry, and the updater's download, against the stand-in server. */
public class LoginTest extends AppTestBase {

    @Before
    public void reset() {
        // This field is static and set by each update check; it is cleared so no test sees a
        // release left by another.
        App.latestRelease = null;
    }

    private LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void awaitCodeField(LoginActivity activity) {
        // The code field shows once the update check ends without opening the updater, and by then
        // the progress view is invisible.
        idleUntil(() -> activity.binding.codeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.binding.progressView.getVisibility());
    }

    private void serveRelease(int versionCode) throws IOException {
        // The build number equals versionCode, and the download url points at app.apk on the same
        // server.
        serve("release.json", "{\"versionCode\":" + versionCode + ",\"versionName\":\"3.4\",\"buildNumber\":"
                + versionCode + ",\"downloadUrl\":\"" + SERVER + "app.apk\"}");
    }

    @Test
    public void newerReleaseOpensUpdaterAndItsResultGoesOnToTheCodeField() throws IOException {
        // 306 is newer than the app's own 305 (the build sent as app-ver), so the updater opens
        // while the code field stays hidden.
        serveRelease(306);
        LoginActivity activity = startLogin();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdaterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(306, App.latestRelease.versionCode);
        assertEquals(View.INVISIBLE, activity.binding.codeLayout.getVisibility());

        // Even a cancelled updater result leads on to the code field.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        awaitCodeField(activity);
    }

    @Test
    public void noNewerReleaseShowsTheCodeField() throws IOException {
        // No release.json: 404.
        awaitCodeField(startLogin());
        // The 404 still shows up as a request, so the check was made.
        assertTrue(server.requests.contains("/release.json"));

        // The same version, and a newer one that the user chose to ignore.
        serveRelease(305);
        LoginActivity same = startLogin();
        awaitCodeField(same);
        assertNull(shadowOf(same).getNextStartedActivity());

        serveRelease(310);
        // Saved before launch, so 310 is skipped even though it is newer; the release is still
        // recorded in App.latestRelease.
        new app.extras.DeviceIdStore().editor.putInt("IGNORED_VERSION", 310).commit();
        LoginActivity ignored = startLogin();
        awaitCodeField(ignored);
        assertNull(shadowOf(ignored).getNextStartedActivity());
        assertEquals(310, App.latestRelease.versionCode);

        // DISABLE_UPDATE skips the request altogether.
        server.requests.clear();
        new app.extras.DeviceIdStore().editor.putBoolean("DISABLE_UPDATE", true).commit();
        awaitCodeField(startLogin());
        assertFalse(server.requests.contains("/release.json"));
    }

    /** Waits for the "Informasi" dialog and checks that it shows the server's message. */
    private static AlertDialog awaitRefusal(String code) {
        // The expected message quotes the code without its surrounding spaces: "  ABC-123 " typed
        // is expected as "ABC-123".
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Informasi", title.getText().toString());
        assertEquals("Kode \"" + code + "\" tidak terdaftar", message.getText().toString());
        return dialog;
    }

    @Test
    public void refusedCodeShowsServerMessageThenTheFieldWithItsError() {
        LoginActivity activity = startLogin();
        awaitCodeField(activity);
        activity.binding.codeInput.setText("  ABC-123 ");
        activity.binding.submitButton.performClick();
        AlertDialog dialog = awaitRefusal("ABC-123");
        // The login request carries the app version and build as app-ver, plus a non-empty dev-id
        // equal to the one the settings hand out.
        assertEquals("3.3-305", server.loginHeaders.getFirst("app-ver"));
        assertEquals(activity.settings.getOrCreateDeviceId(), server.loginHeaders.getFirst("dev-id"));
        assertFalse(server.loginHeaders.getFirst("dev-id").isEmpty());
        // The code is not kept: only a yes stores it.
        assertNull(activity.codeProvider.getCode());

        // The positive button dismisses the dialog and returns to the field, which shows the
        // wrong-code error and keeps the text as typed, spaces included; the screen stays open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.binding.codeLayout.getVisibility());
        assertEquals(activity.getString(R.string.code_wrong_or_fail_to_verified),
                String.valueOf(activity.binding.codeLayout.getError()));
        assertEquals("  ABC-123 ", activity.binding.codeInput.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyCodeByDoneGoesToTheServerAndCloseEndsTheScreen() {
        LoginActivity activity = startLogin();
        awaitCodeField(activity);
        // The keyboard's done action submits like the button, and even an empty code is sent to
        // /login rather than stopped on the device.
        activity.binding.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AlertDialog dialog = awaitRefusal("");
        assertTrue(server.requests.contains("/login"));

        // The negative button finishes the login screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private UpdaterActivity startUpdater(byte[] apk) throws IOException {
        // A null apk leaves app.apk unserved, so the download gets a 404.
        if (apk != null) {
            Files.write(folder.resolve("app.apk"), apk);
        }
        UpdateInfo release = new UpdateInfo();
        release.versionCode = 306;
        release.versionName = "3.4";
        release.buildNumber = 306;
        // A host with no dot in it.
        release.downloadUrl = SERVER.replace("127.0.0.1", "localhost") + "app.apk";
        App.latestRelease = release;
        UpdaterActivity activity = Robolectric.buildActivity(UpdaterActivity.class).setup().get();
        // Clicking download starts the transfer at once; the tests then wait on the views.
        activity.binding.downloadButton.performClick();
        return activity;
    }

    @Test
    public void downloadEndsWithCompletedTextAndTheServedBytes() throws IOException {
        byte[] apk = new byte[200_000];
        // 200,000 bytes from a fixed seed, so the served file is the same on every run.
        new Random(4).nextBytes(apk);
        UpdaterActivity activity = startUpdater(apk);
        // Granted before the download can finish, so completion goes straight to the installer.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // The button hides as soon as the download starts.
        assertEquals(View.GONE, activity.binding.downloadButton.getVisibility());
        String completed = activity.getString(R.string.text_completed);
        idleUntil(() -> completed.contentEquals(activity.binding.statusText.getText()));
        assertEquals(100, activity.binding.progressBar.getProgress());
        assertEquals(activity.getString(R.string.text_progress, 100), activity.binding.progressText.getText().toString());
        // downloader.destination is the file written, and it is compared byte for byte with what
        // was served.
        File file = activity.downloader.destination;
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        // The package installer gets the file through the FileProvider.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data uri uses the provider authority and the updates path, followed by the file's
        // own name.
        assertEquals("content://quarelia.gvision.lite.v3.provider/updates/" + file.getName(), install.getData().toString());

        // Without leave to install packages: the unknown-sources setting and the toast.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        // install is called again by hand, now without leave to install packages.
        activity.install(file);
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("You need to granted unknown source permission, then press install again",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeCancelsTheDownloadAndFinishesWithAResult() throws IOException {
        // 32,000,000 bytes keep the transfer running long enough to cancel it midway; getCallItem
        // turns non-null once the call exists.
        UpdaterActivity activity = startUpdater(new byte[32_000_000]);
        idleUntil(() -> activity.getCallItem() != null);
        // Close cancels the call, finishes the screen and sets RESULT_CANCELED at once.
        activity.binding.closeButton.performClick();
        assertTrue(activity.getCallItem().getCall().isCanceled());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The download stops with an error, short of the served file.
        idleUntil(() -> activity.binding.downloadButton.getVisibility() == View.VISIBLE);
        // The file is shorter than the one served, so the cancel cut the transfer short.
        assertTrue(activity.downloader.destination.length() < 32_000_000);
    }

    @Test
    public void networkFailureOffersRetryWithTheTypedCode() throws IOException {
        LoginActivity activity = startLogin();
        awaitCodeField(activity);
        // With the server stopped, the login request fails, and the dialog shows the
        // server-problem text instead of a refusal.
        server.stop();
        activity.binding.codeInput.setText("XYZ");
        activity.binding.submitButton.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.server_problem_try_again_later), message.getText().toString());
        // A new server on the same folder and fixed port answers again at SERVER.
        server = new server.StubServer(folder);
        // The positive button retries with the code still in the field, which now draws the usual
        // refusal.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRefusal("XYZ");
    }

    @Test
    public void failedDownloadGivesTheButtonBack() throws IOException {
        UpdaterActivity activity = startUpdater(null);
        // With no app.apk the server answers 404; the status text reports it, the button returns
        // and the progress view is hidden.
        idleUntil(() -> activity.binding.downloadButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.progressView.getVisibility());
        assertEquals("Download failed: HTTP 404", activity.binding.statusText.getText().toString());
    }
}
