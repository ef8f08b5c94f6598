/*
 * Saves a favorites list as JSON in app-private storage, one file per value of the SELECTED
 * preference, and keeps the same list in App.favorites.
 */
package app.extras;

import android.content.Context;

import com.google.gson.Gson;

import quarelia.gvision.lite.v3.App;

import java.io.File;
import java.io.FileOutputStream;

import quarelia.gvision.lite.v3.model.FavoriteList;

public final class FavoriteStore {
    public final Context context;
    public final DeviceIdStore prefStore;
    public FavoriteStore() {
        App app = App.instance;
        this.context = App.Companion.getContext();
        this.prefStore = new DeviceIdStore();
    }
    public final void saveFavorite(final FavoriteList favorite)
    {
        // SELECTED defaults to 0, which gives Favorite-0.json. An existing file of that name is
        // overwritten.
        final File newFile = new File(this.context.getFilesDir(), "Favorite-" + this.prefStore.prefs.getInt("SELECTED", 0) + ".json");
        try {
            // Set before writing, so the in-memory list changes even when the write fails.
            App.favorites = favorite;
            String strJson = new Gson().toJson(favorite);
            try (FileOutputStream fos = new FileOutputStream(newFile)) {
                fos.write(strJson.getBytes());
            }
        } catch (final Exception ex) {
            // write failures are ignored
        }
    }
}
