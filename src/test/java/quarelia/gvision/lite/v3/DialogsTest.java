/*
 * Tests the main screen's settings, search and account dialogs against a stub server that serves
 * one playlist with a saved favourite. Before each test, the preferences and the static App fields
 * are reset and a code is saved. MainActivity is then launched, and the test waits until its
 * playlist has loaded. Helpers open a dialog by clicking its button and polling the fragment
 * manager until the fragment has a view. They close one by clicking a button inside it and polling
 * until the fragment is gone, because dialogs and network answers arrive on later looper passes.
 */
package quarelia.gvision.lite.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AccountDialogFragment;
import app.dialog.MenuDialogFragment;
import app.dialog.SearchDialogFragment;
import app.extras.DeviceIdStore;
import quarelia.gvision.lite.v3.model.ChannelPosition;

/** The settings (with About), search and account dialogs, each opened from its button on the main screen. */
public class DialogsTest extends AppTestBase {

    /**
     * SWITCHES and KEYS are parallel: the switch at index i must save under KEYS[i]. Tests pick
     * switches by index (5 sort_channel, 7 disable_navigation, 8 reverse_navigation), so
     * reordering either array breaks them.
     */
    private static final int[] SWITCHES = {R.id.disable_update, R.id.launch_at_boot, R.id.open_last_watched,
            R.id.sort_favorite, R.id.sort_category, R.id.sort_channel, R.id.optimize_prebuffer,
            R.id.disable_navigation, R.id.reverse_navigation};
    private static final String[] KEYS = {"DISABLE_UPDATE", "LAUNCH_AT_BOOT", "OPEN_LAST_WATCHED", "SORT_FAVORITE",
            "SORT_CATEGORY", "SORT_CHANNEL", "OPTIMIZE_PREBUFFER", "DISABLE_NAVIGATION", "REVERSE_NAVIGATION"};

    private Application app;
    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openMain() throws IOException {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Cleared so no switch value carries over from an earlier test; the tests read and write
        // this default preferences file directly.
        prefs.edit().clear().commit();
        new DeviceIdStore().saveCode("KODE-123");
        // These static fields outlive one test in the same process; clearing App.playlist lets the
        // wait below see this test's own load.
        App.email = null;
        App.playlist = null;
        App.favorites = null;
        PlayerActivity.autoStart = false;
        // Source id 0, so its favourites come from the Favorite-0.json written below.
        App.spinnerItems = Collections.singletonList(source(0, "Playlist", "p.json"));
        // Both "Alpha TV" and "ALPHA Sport" match a search for "alpha" regardless of case.
        serve("p.json", "{\"categories\":["
                + "{\"label\":\"News\",\"channels\":[{\"name\":\"Alpha TV\",\"url\":\"u1\"},{\"name\":\"Beta\",\"url\":\"u2\"}]},"
                + "{\"label\":\"Sport\",\"channels\":[{\"name\":\"Gamma\",\"url\":\"u3\"},{\"name\":\"ALPHA Sport\",\"url\":\"u4\"}]}]}");
        // A favourite, so the playlist leads with the favourites category that search leaves out.
        Files.write(app.getFilesDir().toPath().resolve("Favorite-0.json"),
                "{\"channels\":[{\"name\":\"Alpha TV\",\"url\":\"u1\"}]}".getBytes(StandardCharsets.UTF_8));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The playlist arrives from the server off the main thread; idleUntil keeps running the
        // main looper until App.playlist is set.
        idleUntil(() -> App.playlist != null);
    }

    @After
    public void closeMain() {
        // Its playlist receiver would otherwise outlive the test.
        controller.pause().stop().destroy();
    }

    /**
     * Waits for both the fragment and its view, since the dialog is added by a fragment
     * transaction that runs on a later looper pass.
     */
    private <T extends DialogFragment> T open(View button, Class<T> type) {
        button.performClick();
        idleUntil(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    /**
     * Returns the first added fragment of the given class, or null when there is none; open and
     * press both poll it.
     */
    private <T extends DialogFragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** A view of the settings dialog, opened from its button unless it is open already. */
    private View settingsView(int id) {
        MenuDialogFragment open = find(MenuDialogFragment.class);
        MenuDialogFragment dialog = open != null ? open : open(activity.binding.settingsButton, MenuDialogFragment.class);
        // Also waits for views that appear later, such as text_version after the pager moves to
        // page 1.
        idleUntil(() -> dialog.requireView().findViewById(id) != null);
        return dialog.requireView().findViewById(id);
    }

    private CompoundButton settingsSwitch(int index) {
        return (CompoundButton) settingsView(SWITCHES[index]);
    }

    /**
     * Clicks a button inside the dialog and waits until the fragment is removed, so later checks
     * see what closing did.
     */
    private void press(int buttonId, Class<? extends DialogFragment> type) {
        find(type).requireView().findViewById(buttonId).performClick();
        idleUntil(() -> find(type) == null);
    }

    @Test
    public void eachSwitchSavedUnderItsOwnKeyAndReadBack() {
        // For each switch, starting from cleared preferences: turning on only that one and saving
        // with action_button must write all nine keys, true only at its own index. For i = 3,
        // SORT_FAVORITE is true and the other eight are false.
        for (int i = 0; i < SWITCHES.length; i++) {
            prefs.edit().clear().commit();
            settingsSwitch(i).performClick();
            press(R.id.action_button, MenuDialogFragment.class);
            for (int k = 0; k < KEYS.length; k++) {
                assertTrue(KEYS[k], prefs.contains(KEYS[k]));
                assertEquals("switch " + KEYS[i] + " wrote " + KEYS[k], k == i, prefs.getBoolean(KEYS[k], false));
            }
            // press closed the dialog, so this opens a new one, whose switch is read back from the
            // saved value.
            assertTrue(settingsSwitch(i).isChecked());
            press(R.id.dialog_button, MenuDialogFragment.class);
        }
    }

    @Test
    public void sortChangeReloadsAndCloseKeepsOldValues() {
        int before = Collections.frequency(server.requests, "/p.json");
        settingsSwitch(5).performClick();
        press(R.id.dialog_button, MenuDialogFragment.class);
        // Changing a sort switch and then closing without saving still reloads the playlist once,
        // one more /p.json request, yet saves nothing, and the reopened switch is off again.
        idleUntil(() -> Collections.frequency(server.requests, "/p.json") == before + 1);
        assertFalse(prefs.contains("SORT_CHANNEL"));
        assertFalse(settingsSwitch(5).isChecked());
    }

    @Test
    public void reverseNavigationOnlyWhileNavigationOn() {
        // Set before the dialog opens, so disable_navigation starts checked and reverse_navigation
        // starts disabled.
        prefs.edit().putBoolean("DISABLE_NAVIGATION", true).commit();
        CompoundButton reverse = settingsSwitch(8);
        assertFalse(reverse.isEnabled());
        CompoundButton navigation = settingsSwitch(7);
        // Each click flips disable_navigation: unchecked enables reverse_navigation, and checked
        // again disables it.
        navigation.performClick();
        assertTrue(reverse.isEnabled());
        navigation.performClick();
        assertFalse(reverse.isEnabled());
    }

    @Test
    public void bootStartsAppOnlyWhenLaunchAtBootOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A condition that holds at once makes idleUntil run the main looper a single time, which
        // is enough for the boot receiver.
        idleUntil(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
        prefs.edit().putBoolean("LAUNCH_AT_BOOT", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idleUntil(() -> true);
        Intent started = shadowOf(app).getNextStartedActivity();
        // With LAUNCH_AT_BOOT saved as true, the boot broadcast starts LoginActivity; without it,
        // nothing was started.
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndThanks() {
        ((ViewPager) settingsView(R.id.view_pager)).setCurrentItem(1);
        View about = settingsView(R.id.text_version);
        String name = app.getString(R.string.app_name);
        // Page 1 of the pager is About; the version text is the app name with v3.3 and build 305,
        // the same pair LoginTest expects as app-ver.
        assertEquals(name + " v3.3 b305", ((TextView) about).getText().toString());
        assertEquals(app.getString(R.string.thanks_for_support, name),
                ((TextView) settingsView(R.id.text_website)).getText().toString());
    }

    @Test
    public void searchFiltersAndOpensPlayerAtPosition() {
        SearchDialogFragment dialog = open(activity.binding.searchButton, SearchDialogFragment.class);
        dialog.binding.searchInput.setText("alpha");
        // Results show only after later looper passes, so this waits until the adapter holds two
        // results and the list has laid out two rows.
        idleUntil(() -> dialog.searchAdapter.getItemCount() == 2 && dialog.binding.recyclerView.getChildCount() == 2);
        assertEquals(View.VISIBLE, dialog.binding.resetIcon.getVisibility());
        ViewGroup row = (ViewGroup) dialog.binding.recyclerView.getChildAt(1);
        // Row 1 is "ALPHA Sport", channel 1 of Sport; Sport is category 2 because the favourites
        // category comes before News and Sport.
        row.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // Category 0 is the favourites category: the positions count it, the results leave it out.
        ChannelPosition position = player.getParcelableExtra("PLAYER_PARCELABLE");
        assertEquals(2, position.categoryIndex);
        assertEquals(1, position.channelIndex);

        dialog.binding.resetIcon.performClick();
        assertEquals("", dialog.binding.searchInput.getText().toString());
        assertEquals(View.GONE, dialog.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, dialog.binding.resetIcon.getVisibility());
        press(R.id.search_close, SearchDialogFragment.class);
    }

    @Test
    public void accountShowsDashesHowToAndCopiesCode() {
        AccountDialogFragment dialog = open(activity.binding.userButton, AccountDialogFragment.class);
        // Code and expiry show a dash and the info line is hidden, since this test supplies no
        // licence details.
        assertEquals("—", dialog.binding.textCode.getText().toString());
        assertEquals("—", dialog.binding.textExpired.getText().toString());
        assertEquals(View.GONE, dialog.binding.textInfo.getVisibility());
        String howTo = dialog.binding.textHowto.getText().toString();
        assertTrue(howTo, howTo.contains("Cara mendapatkan kode") && howTo.contains("kode langganan"));
        // The how-to text must have its markdown markers rendered, not shown as raw ** or ##.
        assertFalse(howTo, howTo.contains("**") || howTo.contains("##"));

        dialog.binding.buttonCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the code saved in openMain, and a toast confirms the copy.
        assertEquals("KODE-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.code_copied_into_clipboard), ShadowToast.getTextOfLatestToast());
        press(R.id.button_close, AccountDialogFragment.class);
    }
}
