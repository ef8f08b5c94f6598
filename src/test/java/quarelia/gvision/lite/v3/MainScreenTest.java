/*
 * Drives the main screen under Robolectric against the test server that serve() fills, and checks
 * categories and channels, sorting, source switching, favourites, retry after a failed load,
 * starting the player, keys and the channel grid. Each test first resets static App and player
 * state and builds a fresh LocalBroadcastManager. It then opens the activity and polls the two
 * RecyclerViews with idleUntil until their bound rows show the expected labels. Row labels come
 * from the first TextView found in each row's view tree. find searches the whole window for a
 * shown text, which is how the error and retry views are reached. Favourites are checked both on
 * screen and in the Favorite-<source>.json file in the app's files directory.
 */
package quarelia.gvision.lite.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import adapters.ItemListAdapter;
import app.dialog.MenuDialogFragment;
import app.extras.NetworkState;
import quarelia.gvision.lite.v3.model.ChannelItem;
import quarelia.gvision.lite.v3.model.ChannelPosition;

/** The main screen, opened behind the licence check as a successful login leaves it, against the stand-in server. */
public class MainScreenTest extends AppTestBase {

    private Context context;
    /**
     * Kept so a test can pause and resume the same activity, as after returning from the player.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void sources() {
        context = RuntimeEnvironment.getApplication();
        // Two sources with ids 1 and 2; MainActivity loads the file of the selected one, one.json
        // by default.
        App.spinnerItems = Arrays.asList(source(1, "One", "one.json"), source(2, "Two", "two.json"));
        // Cleared so a playlist or favourites loaded by an earlier test cannot show before this
        // test's load.
        App.playlist = null;
        App.favorites = null;
        // With autoStart false, a load does not open the last watched channel; only
        // lastWatchedOpensOnlyOnTheFirstLoadAfterLogin turns it on.
        PlayerActivity.autoStart = false;
        NetworkState.onlineState.setValue(false);
    }

    /** Main screens that earlier tests left open keep their receivers in the one LocalBroadcastManager: start a fresh one. */
    @Before
    public void freshBroadcasts() throws ReflectiveOperationException {
        // Setting the static singleton field to null makes the next getInstance call build a new
        // manager with no receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private SharedPreferences prefs() {
        // The package name plus "_preferences" is the default SharedPreferences file, so settings
        // written here are the ones the app reads.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private MainActivity open() {
        // setup() takes the activity through create, start and resume; waiting for a bound channel
        // row means the playlist has loaded and been shown.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idleUntil(() -> activity.binding.channelList.getChildCount() > 0);
        return activity;
    }

    /** The texts of a list's rows, in adapter order. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A null adapter gives an empty list; a row that is not laid out yet adds null, so a
        // comparison fails and idleUntil keeps polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            texts.add(holder == null ? null : text(holder.itemView).getText().toString());
        }
        return texts;
    }

    private static TextView text(View view) {
        // Depth-first search that returns the first TextView, or null when the tree holds none.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of a row that takes the clicks: the category button, or the channel row's container. */
    private static View row(RecyclerView list, int position) {
        // The row must already be bound, because the holder lookup returns null for a position
        // that is not laid out.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((ViewGroup) item).getChildAt(0);
    }

    private static void showsCategories(MainActivity activity, String... labels) {
        // Exact match of order and count, so an extra, missing or reordered category keeps the
        // wait going.
        idleUntil(() -> texts(activity.binding.categoryList).equals(Arrays.asList(labels)));
    }

    private static void showsChannels(MainActivity activity, String... names) {
        idleUntil(() -> texts(activity.binding.channelList).equals(Arrays.asList(names)));
    }

    private String favouritesOnDisk(int source) throws IOException {
        File file = new File(context.getFilesDir(), "Favorite-" + source + ".json");
        // A missing file reads as "", so a contains check simply fails instead of throwing.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void playlistShowsCategoriesAndTheSelectedOnesChannelsWithUrl() throws IOException {
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        showsCategories(activity, "Sports", "News");
        showsChannels(activity, "Zeta", "Alpha");
        // The selected category's button is disabled, so it cannot be selected again; selecting
        // another enables it and disables the new one.
        assertFalse(row(activity.binding.categoryList, 0).isEnabled());
        row(activity.binding.categoryList, 1).performClick();
        showsChannels(activity, "Kilo", "Bravo");
        assertTrue(row(activity.binding.categoryList, 0).isEnabled());
        assertFalse(row(activity.binding.categoryList, 1).isEnabled());
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.topBar.getVisibility());
    }

    @Test
    public void settingsSortCategoriesAndChannels() throws IOException {
        // commit() writes synchronously, so the settings are in place before the activity reads
        // them.
        prefs().edit().putBoolean("SORT_CATEGORY", true).putBoolean("SORT_CHANNEL", true).commit();
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        showsCategories(activity, "News", "Sports");
        showsChannels(activity, "Bravo", "Kilo");
    }

    @Test
    public void anotherSourceLoadsItsFileWithItsFavourites() throws IOException {
        serve("one.json", PLAYLIST);
        serve("two.json", "{\"categories\":[{\"label\":\"Movies\",\"channels\":[{\"name\":\"Echo\",\"url\":\"http://s/e\"}]}]}");
        // Favourites are stored per source id, so this file belongs to source 2 only.
        Files.write(new File(context.getFilesDir(), "Favorite-2.json").toPath(),
                "{\"channels\":[{\"name\":\"Kilo\",\"url\":\"http://s/k\"}]}".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = open();
        // Spinner index 1 is the second source; its favourites come first as a Favorite category.
        activity.binding.spinner.setSelection(1);
        showsCategories(activity, "Favorite", "Movies");
        assertTrue(server.requests.contains("/two.json"));
        // SELECTED holds the source id, 2 here, not the spinner index 1.
        assertEquals(2, prefs().getInt("SELECTED", 0));
        // Only Kilo shows, so the Favorite category is the one selected after the switch.
        showsChannels(activity, "Kilo");
    }

    @Test
    public void missingPlaylistShowsRetryThatLoadsItOnceThere() throws IOException {
        // Nothing is served yet, so the load fails; open() is not used because it waits for
        // channel rows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String problem = context.getString(R.string.server_problem_try_again_later);
        idleUntil(() -> find(activity.getWindow().getDecorView(), problem) != null);
        assertEquals(View.VISIBLE, activity.binding.loadingView.getVisibility());
        serve("one.json", PLAYLIST);
        find(activity.getWindow().getDecorView(), context.getString(R.string.btn_retry)).performClick();
        showsCategories(activity, "Sports", "News");
        // Two requests: the failed first load and the one made by retry.
        assertEquals(2, server.requests.size());
    }

    private static View find(View view, String text) {
        // isShown skips hidden views that carry the same text, and contentEquals compares any
        // CharSequence, including styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void longPressAddsAFavouriteFirstAndOnDiskAndAnotherRemovesIt() throws IOException {
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        row(activity.binding.categoryList, 1).performClick();
        showsChannels(activity, "Kilo", "Bravo");
        // A long press on Kilo marks it as a favourite.
        row(activity.binding.channelList, 0).performLongClick();
        // The new Favorite category goes first, moving Sports to index 1 and News to 2.
        showsCategories(activity, "Favorite", "Sports", "News");
        assertTrue(favouritesOnDisk(1).contains("\"Kilo\""));
        // News stays the selected category, and a tap still opens the channel it shows.
        assertFalse(row(activity.binding.categoryList, 2).isEnabled());
        assertTrue(row(activity.binding.categoryList, 1).isEnabled());
        // Bravo is the second channel of News, so the position sent to the player follows the
        // shifted category index.
        assertEquals("Bravo", tapped(activity, 1));

        // The channel list still shows News, so row 0 is Kilo again and this press removes it; the
        // empty Favorite category then disappears.
        row(activity.binding.channelList, 0).performLongClick();
        showsCategories(activity, "Sports", "News");
        assertFalse(favouritesOnDisk(1).contains("\"Kilo\""));
    }

    @Test
    public void favouriteChangedWhileAReloadHasEmptiedTheCategoriesComesBackWithThePlaylist() throws IOException {
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        ItemListAdapter channels = activity.binding.channelAdapter;
        // Index 1 of the Sports channels, Zeta then Alpha, is Alpha.
        ChannelItem alpha = channels.videoList.get(1);
        // Removing the served file makes the refresh fail and leaves the categories empty.
        Files.delete(folder.resolve("one.json"));
        activity.binding.refreshButton.performClick();
        String problem = context.getString(R.string.server_problem_try_again_later);
        idleUntil(() -> find(activity.getWindow().getDecorView(), problem) != null);
        // Called on the adapter directly because no rows are shown while the load has failed.
        channels.onItemLongClick(alpha, 1);
        shadowOf(Looper.getMainLooper()).idle();
        serve("one.json", PLAYLIST);
        find(activity.getWindow().getDecorView(), context.getString(R.string.btn_retry)).performClick();
        // After the retry, the favourite added while empty is kept and its category is shown and
        // selected.
        showsCategories(activity, "Favorite", "Sports", "News");
        showsChannels(activity, "Alpha");
    }

    /** Taps a row of the shown channels; the name of the channel the player is asked to play. */
    private static String tapped(MainActivity activity, int position) {
        row(activity.binding.channelList, position).performClick();
        // The player is started with a ChannelPosition extra; resolving its two indexes against
        // App.playlist gives back the name, so a wrong index names another channel.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        ChannelPosition played = intent.getParcelableExtra("PLAYER_PARCELABLE");
        assertNotNull(played);
        return App.playlist.categories.get(played.categoryIndex).channels.get(played.channelIndex).name;
    }

    @Test
    public void channelTapStartsThePlayerOnItsPosition() throws IOException {
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        // Alpha is row 1 of the first category, Sports.
        assertEquals("Alpha", tapped(activity, 1));
        // Back from the player, the row of the channel played takes the focus, highlighted; only that row.
        assertFalse(row(activity.binding.channelList, 1).hasFocus());
        // Pausing and resuming stands for coming back from the player, which is when focus returns
        // to the last played row.
        controller.pause().resume();
        idleUntil(() -> row(activity.binding.channelList, 1).hasFocus());
        // The highlight view's enabled state is what marks the frame on a row.
        View highlight = activity.binding.channelList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.highlight);
        assertTrue(highlight.isEnabled());
        // A row that never had the focus shows no frame.
        View other = activity.binding.channelList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.highlight);
        assertFalse(other.isEnabled());
        row(activity.binding.categoryList, 1).performClick();
        showsChannels(activity, "Kilo", "Bravo");
        assertEquals("Kilo", tapped(activity, 0));
    }

    @Test
    public void appRegistersTheVpnGuardAndTopBarRefreshesAndExits() throws IOException {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network callback is registered when the app starts, before any activity is built.
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().contains(NetworkState.callback));
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        activity.binding.refreshButton.performClick();
        // The refresh makes a second request for one.json, after which the same categories show
        // again.
        idleUntil(() -> server.requests.size() == 2);
        showsCategories(activity, "Sports", "News");
        activity.binding.exitButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuKeyOpensSettingsAndBackLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws IOException {
        serve("one.json", PLAYLIST);
        MainActivity activity = open();
        // The menu key is handled on key up and shows the settings menu as a dialog fragment.
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MenuDialogFragment);
        activity.onBackPressed();
        // The first back only shows the toast.
        assertEquals(context.getString(R.string.press_back_twice_exit_app), ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next back counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the one before, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lastWatchedOpensOnlyOnTheFirstLoadAfterLogin() throws IOException {
        serve("one.json", PLAYLIST);
        prefs().edit().putBoolean("OPEN_LAST_WATCHED", true)
                .putString("LAST_WATCHED", "{\"categoryIndex\":1,\"channelIndex\":1}").commit();
        MainActivity activity = open();
        // With autoStart false, the saved channel is not opened even though OPEN_LAST_WATCHED is
        // on.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With autoStart set, the next load, here the refresh, starts the player on the saved
        // position.
        PlayerActivity.autoStart = true;
        activity.binding.refreshButton.performClick();
        idleUntil(() -> server.requests.size() == 2 && activity.binding.channelList.getChildCount() > 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        ChannelPosition position = started.getParcelableExtra("PLAYER_PARCELABLE");
        assertEquals(1, position.categoryIndex);
        assertEquals(1, position.channelIndex);
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-xhdpi")
    public void channelColumnsAreTheWidthInDpOverTheButtonWidth() {
        // Only the layout manager is read, so no playlist is served and no rows are awaited.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 960 dp over the 96 dp phone button, whatever the density.
        assertEquals(10, ((StaggeredGridLayoutManager) activity.binding.channelList.getLayoutManager()).getSpanCount());
    }
}
