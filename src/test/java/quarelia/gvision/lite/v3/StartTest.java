/*
 * Builds the launcher activity, the main screen, the search dialog and the player in a 720 by 405
 * dp landscape mdpi configuration, and draws each into a PNG under target/screens with
 * Robolectric's native graphics. startServer either serves the built-in playlist as playlist.json
 * or, when stub.dir is set, swaps the server for one over that folder. The main screen test waits
 * for the playlist request, then saves each view only once it is shown.
 */
package quarelia.gvision.lite.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.SearchDialogFragment;
import server.StubServer;

/**
 * The start command of the README: the launcher activity, then the main screen as a successful login leaves it, each
 * drawn to a picture under target/screens/, and from the main screen the search dialog and the player. The stand-in server serves a playlist, or with -Dstub.dir that folder.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h405dp-land-mdpi")
public class StartTest extends AppTestBase {

    @Override
    public void startServer() throws IOException {
        // The base server is started first; with stub.dir it is stopped so that only the folder's
        // server answers.
        super.startServer();
        String dir = System.getProperty("stub.dir");
        if (dir != null) {
            server.stop();
            server = new StubServer(Paths.get(dir).toAbsolutePath().normalize());
        } else {
            // The same file name as the only source set in mainScreenBehindLicence.
            serve("playlist.json", PLAYLIST);
        }
    }

    @Test
    public void launcherShowsCodeField() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must resolve to LoginActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        idleUntil(() -> activity.binding.codeLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.binding.codeInput.isShown());
        save(activity.getWindow().getDecorView(), "login");
    }

    @Test
    public void mainScreenBehindLicence() throws IOException {
        App.spinnerItems = Collections.singletonList(source(1, "Playlist", "playlist.json"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With stub.dir the folder may give no channels, so only the request is awaited there.
        idleUntil(() -> server.requests.contains("/playlist.json")
                && (activity.binding.channelList.getChildCount() > 0 || System.getProperty("stub.dir") != null));
        save(activity.getWindow().getDecorView(), "main");
        // With no channels there is nothing to search or play, so only the main picture is saved.
        if (activity.binding.channelList.getChildCount() == 0) {
            return;
        }
        // The search dialog with a query typed, then the player of the first channel with its controller.
        activity.binding.searchButton.performClick();
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        SearchDialogFragment search = (SearchDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Typing a query fills the result list that the picture shows.
        search.binding.searchInput.setText("a");
        idleUntil(() -> search.binding.recyclerView.getChildCount() > 0);
        save(search.getDialog().getWindow().getDecorView(), "search");
        search.dismiss();
        ((ViewGroup) activity.binding.channelList.getChildAt(0)).getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The player is built from the intent MainActivity sent, so it opens on the tapped
        // channel.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // The controller is shown so the picture includes the controls.
        player.bindingRoot.playerView.showController();
        idleUntil(() -> player.controls.getRoot().isShown());
        save(player.getWindow().getDecorView(), "player");
    }

    private static void save(View view, String name) throws IOException {
        // The view must already be laid out, since its width and height size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
