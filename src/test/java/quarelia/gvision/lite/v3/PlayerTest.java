/*
 * Builds the player screen with a ChannelPosition extra over a two-category playlist set directly
 * in App.playlist. Each channel's URL points at a short silent WAV file on the test server. The
 * tests check the names shown, the LAST_WATCHED preference, next and previous wrapping, swipe
 * navigation under the navigation settings, the lock, double-tap seeking, the screen mode popup,
 * the track dialog, the error retry dialog and the leave dialog. Gestures go straight to the
 * player view's OnTouchListener as synthetic MotionEvents. runUntil moves the main looper's clock
 * in 50 ms steps while letting real time pass, so ExoPlayer's own threads can progress too.
 * Preferences are cleared before each test, and the activity is taken through pause, stop and
 * destroy after it.
 */
package quarelia.gvision.lite.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.TrackSelectionDialogFragment;
import app.ui.databinding.PlayerControlsBinding;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import quarelia.gvision.lite.v3.model.ActionItem;
import quarelia.gvision.lite.v3.model.ChannelItem;
import quarelia.gvision.lite.v3.model.ChannelPosition;
import quarelia.gvision.lite.v3.model.ChannelResponse;

/** The player screen: what it plays and shows, its controls, gestures and dialogs. */
public class PlayerTest extends AppTestBase {

    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;

    @Before
    public void setUp() throws IOException {
        App.playlist = new ChannelResponse();
        // Category 0 holds channels A, B and C, and category 1 holds D; each name is upper-cased
        // from its file name.
        App.playlist.categories.add(category("News", "a", "b", "c"));
        App.playlist.categories.add(category("Sport", "d"));
        for (String name : Arrays.asList("a", "b", "c", "d")) {
            // Sixty seconds per file gives room for the seeks in doubleTapsShowSeekLabelsThenSeek.
            Files.write(folder.resolve(name + ".wav"), wav(60));
        }
        // Cleared so navigation settings written by one test do not change another.
        prefs().edit().clear().commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Only set once start() ran, so a test that failed before starting has nothing to tear
            // down.
            controller.pause().stop().destroy();
        }
    }

    private static ActionItem category(String label, String... names) {
        ArrayList<ChannelItem> channels = new ArrayList<>();
        for (String name : names) {
            ChannelItem channel = new ChannelItem();
            channel.name = name.toUpperCase();
            // Channel "a" plays SERVER + "a.wav"; the request path "/a.wav" is what the tests wait
            // for.
            channel.url = SERVER + name + ".wav";
            channels.add(channel);
        }
        return new ActionItem(label, channels);
    }

    /** A WAV file of 8-bit mono PCM at 8 kHz lasting the given seconds. */
    private static byte[] wav(int seconds) {
        // One byte per sample at 8000 samples a second is 8000 bytes a second, so 60 seconds is
        // 480000 bytes.
        int size = 8000 * seconds;
        // 44 header bytes precede the samples, and WAV fields are little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is the file size less 8, that is 36 + size; then a 16-byte fmt chunk: PCM
        // format 1, one channel, 8000 Hz, 8000 bytes a second, 1-byte blocks, 8 bits a sample.
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(size);
        // The sample bytes stay zero, which is silence.
        return b.array();
    }

    private static android.content.SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private void start(int category, int channel) {
        // The same extra key and type that MainActivity puts on the intent when a channel is
        // tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("PLAYER_PARCELABLE", new ChannelPosition(category, channel));
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Runs the main looper and moves the clock on (ExoPlayer's threads wait for it) until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        // A wall-clock limit, since the looper's clock moves only when idled.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // The short real sleep lets the player's other threads run between clock steps.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private String lastWatched() {
        return prefs().getString("LAST_WATCHED", null);
    }

    private void swipe(float fromX, float fromY, float toX, float toY) {
        View view = activity.bindingRoot.playerView;
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Four moves at equal steps, 10 ms apart; from x 250 to 40 the moves are 197.5, 145, 92.5
        // and 40.
        for (int i = 1; i <= 4; i++) {
            touch.onTouch(view, MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
        }
        touch.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Two taps at x, close enough in time to make a double tap. */
    private void doubleTap(float x) {
        View view = activity.bindingRoot.playerView;
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Two down and up pairs 100 ms apart, each press lasting 30 ms.
        for (long at : new long[] {t, t + 100}) {
            touch.onTouch(view, MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, 100, 0));
            touch.onTouch(view, MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, x, 100, 0));
        }
        // Lets 400 ms of looper time run so callbacks waiting on the tap timing can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void playsChannelAndShowsNames() {
        // Category 1, channel 0 is Sport's only channel, D.
        start(1, 0);
        idleUntil(() -> server.requests.contains("/d.wav"));
        assertEquals("Sport", activity.bindingRoot.categoryName.getText().toString());
        assertEquals("D", activity.bindingRoot.channelName.getText().toString());
        assertEquals("{\"categoryIndex\":1,\"channelIndex\":0}", lastWatched());
    }

    @Test
    public void nextAndPreviousButtonsWrapInCategory() {
        start(0, 0);
        // From index 0, previous wraps to the category's last index, 2 (C), and that position is
        // saved at once.
        activity.controls.previousButton.performClick();
        assertEquals("C", activity.bindingRoot.channelName.getText().toString());
        assertEquals("{\"categoryIndex\":0,\"channelIndex\":2}", lastWatched());
        idleUntil(() -> server.requests.contains("/c.wav"));
        // From index 2, next wraps back to 0 (A), and the player's media item changes with it.
        activity.controls.nextButton.performClick();
        assertEquals("A", activity.bindingRoot.channelName.getText().toString());
        assertEquals(SERVER + "a.wav", activity.mediaPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void swipesFollowNavigationSettings() {
        start(0, 0);
        // A leftward swipe moves to the next channel, A to B.
        swipe(250, 100, 40, 100);
        assertEquals("B", activity.bindingRoot.channelName.getText().toString());
        // An upward swipe also moves to the next channel, B to C.
        swipe(100, 300, 100, 60);
        assertEquals("C", activity.bindingRoot.channelName.getText().toString());
        // A rightward swipe moves back, C to B.
        swipe(40, 100, 250, 100);
        assertEquals("B", activity.bindingRoot.channelName.getText().toString());
        // The setting is written after start, so it is read at swipe time; a leftward swipe now
        // moves back, B to A.
        prefs().edit().putBoolean("REVERSE_NAVIGATION", true).commit();
        swipe(250, 100, 40, 100);
        assertEquals("A", activity.bindingRoot.channelName.getText().toString());
        // With navigation disabled, the rightward swipe leaves A unchanged.
        prefs().edit().putBoolean("DISABLE_NAVIGATION", true).commit();
        swipe(40, 100, 250, 100);
        assertEquals("A", activity.bindingRoot.channelName.getText().toString());
        idleUntil(() -> server.requests.containsAll(Arrays.asList("/b.wav", "/c.wav")));
    }

    @Test
    public void lockHidesControlsUntilLongPress() {
        start(0, 0);
        PlayerControlsBinding controls = activity.controls;
        controls.lockButton.performClick();
        // Locking hides the other controls but keeps the lock button, which a long press unlocks.
        assertTrue(activity.isLocked());
        assertEquals(View.INVISIBLE, controls.nextButton.getVisibility());
        assertEquals(View.INVISIBLE, controls.rightLayout.getVisibility());
        assertEquals(View.VISIBLE, controls.lockButton.getVisibility());
        controls.lockButton.performLongClick();
        assertFalse(activity.isLocked());
        assertEquals(View.VISIBLE, controls.nextButton.getVisibility());
        assertEquals(View.VISIBLE, controls.rightLayout.getVisibility());
    }

    @Test
    public void doubleTapsShowSeekLabelsThenSeek() {
        start(0, 0);
        // Waiting for the end puts the position at the end of the file, far enough to seek back 10
        // seconds.
        runUntil(() -> activity.mediaPlayer.getPlaybackState() == Player.STATE_ENDED);
        activity.mediaPlayer.pause();
        long position = activity.mediaPlayer.getCurrentPosition();
        // Each double tap on the left adds 10 seconds back, so two show "- 00:20"; one on the
        // right shows "+ 00:10".
        doubleTap(40);
        doubleTap(40);
        assertEquals("- 00:20", activity.bindingRoot.seekBackButton.getText().toString());
        doubleTap(300);
        assertEquals("+ 00:10", activity.bindingRoot.seekForwardButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The steps are applied together after the labels settle: minus 20 plus 10 is 10 seconds,
        // 10000 ms back.
        assertEquals(position - 10000, activity.mediaPlayer.getCurrentPosition());
        assertEquals("", activity.bindingRoot.seekBackButton.getText().toString());
        assertEquals(0f, activity.bindingRoot.seekForwardButton.getAlpha(), 0f);
    }

    @Test
    public void screenModePopupSetsResizeModeAndRestoresTimeout() {
        start(0, 0);
        PlayerView playerView = activity.bindingRoot.playerView;
        // Saved to check that the popup restores the controller timeout when it closes.
        int timeout = playerView.getControllerShowTimeoutMs();
        activity.controls.screenModeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A timeout of 0 keeps the ExoPlayer controller from hiding itself while the popup is
        // open.
        assertEquals(0, playerView.getControllerShowTimeoutMs());
        // The popup's window: another window (a dialog of the player) may open after it.
        ListView list = null;
        // Every window's first child is checked for a ListView as its own first child; the last
        // match is taken.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View content = ((ViewGroup) window).getChildAt(0);
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildAt(0) instanceof ListView) {
                list = (ListView) ((ViewGroup) content).getChildAt(0);
            }
        }
        // Item 0 is the current resize mode and shows checked.
        assertTrue(((MenuItem) list.getAdapter().getItem(0)).isChecked());
        MenuItem fill = (MenuItem) list.getAdapter().getItem(1);
        assertEquals(activity.getString(R.string.resize_fill), fill.getTitle().toString());
        // Picking item 1, fill, sets the resize mode and closes the popup.
        list.performItemClick(null, 1, fill.getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, playerView.getResizeMode());
        assertEquals(timeout, playerView.getControllerShowTimeoutMs());
    }

    @Test
    public void trackDialogConfirmsRendererChoice() {
        start(0, 0);
        // The track dialog needs the loaded track groups, which come from ExoPlayer's threads.
        runUntil(() -> activity.mediaPlayer.getCurrentTrackGroups().length > 0);
        activity.controls.trackSelectionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionDialogFragment dialog = (TrackSelectionDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // A WAV file gives audio only, so the dialog has a single tab keyed by the audio
        // renderer's index.
        assertEquals(Arrays.asList(C.TRACK_TYPE_AUDIO), dialog.trackTypes);
        int renderer = dialog.trackFragments.keyAt(0);
        ViewGroup tracks = dialog.trackFragments.valueAt(0).getView().findViewById(R.id.exo_track_selection_view);
        // The assertion below shows that a click on the view's first child, then OK, leaves that
        // renderer disabled.
        tracks.getChildAt(0).performClick();
        dialog.getView().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DefaultTrackSelector selector = (DefaultTrackSelector) activity.mediaPlayer.getTrackSelector();
        assertTrue(selector.getParameters().getRendererDisabled(renderer));
        // OK closes the dialog fragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void failingChannelOffersRetryThenMovesOn() throws IOException {
        // Without b.wav channel B fails to load, which opens the error dialog.
        Files.delete(folder.resolve("b.wav"));
        start(0, 1);
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Counted before retrying, so a later count above it proves a new request.
        int asked = Collections.frequency(server.requests, "/b.wav");
        // The positive button closes the dialog and asks for B again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        idleUntil(() -> Collections.frequency(server.requests, "/b.wav") > asked);
        // The retry fails too, so a new dialog replaces the first one.
        runUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("B", ((TextView) again.findViewById(R.id.alertTitle)).getText().toString());
        // Three seconds into the countdown the message must end with the count the test expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView message = again.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith(" 7 detik"));
        // The rest of the countdown closes the dialog and moves to the next channel in the
        // category, C.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(PlayerActivity.COUNTDOWN_SECONDS - 3));
        assertFalse(again.isShowing());
        assertEquals("C", activity.bindingRoot.channelName.getText().toString());
        idleUntil(() -> server.requests.contains("/c.wav"));
    }

    @Test
    public void leavingAsksOnBackAndNotOnExitButton() {
        start(0, 0);
        // Back pauses playback and asks before leaving.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.mediaPlayer.getPlayWhenReady());
        // The negative button resumes playback and keeps the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mediaPlayer.getPlayWhenReady());
        assertFalse(activity.isFinishing());
        // The exit button leaves at once, with no dialog.
        activity.controls.exitButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
