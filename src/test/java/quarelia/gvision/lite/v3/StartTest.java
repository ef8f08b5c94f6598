package quarelia.gvision.lite.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The start command of the README: the launcher activity, then the main screen as a successful login leaves it, each
 * saved under target/screens/ as the texts it shows (Robolectric's native graphics cannot load the system fonts
 * on this host, so no picture can be had). With -Dstub.dir the stand-in server serves that folder.
 */
public class StartTest extends AppTestBase {

    @Override
    public void startServer() throws IOException {
        super.startServer();
        String dir = System.getProperty("stub.dir");
        if (dir != null) {
            server.stop();
            server = new StubServer(Paths.get(dir).toAbsolutePath().normalize());
        }
    }

    @Test
    public void launcherShowsCodeField() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        idleUntil(() -> activity.binding.codeLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.binding.codeInput.isShown());
        save(activity, "login");
    }

    @Test
    public void mainScreenBehindLicence() throws IOException {
        App.spinnerItems = Collections.singletonList(source(1, "Playlist", "playlist.json"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> server.requests.contains("/playlist.json"));
        save(activity, "main");
    }

    private static void save(Activity activity, String name) throws IOException {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        Files.write(new File(dir, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
