/*
 * Keeps two values in the app's shared preferences, a device id and a login code, each encrypted
 * with AesCipher under a key derived from the app's first install time. installStamp builds that
 * key. getCode and saveCode read and write the code. getOrCreateDeviceId reads the id, or makes
 * and stores a random UUID when none can be decrypted. All writes go through the single editor
 * created in the constructor.
 */
package app.extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import quarelia.gvision.lite.v3.App;

import java.util.UUID;

import app.utils.HashUtils;

public final class DeviceIdStore {

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public DeviceIdStore() {
        App app = App.instance;
        this.context = App.Companion.getContext();
        // Opens the app-private file named after the package with an _preferences suffix, so every
        // DeviceIdStore, including the one inside FavoriteStore, sees the same values.
        SharedPreferences defaultPrefs = this.context.getSharedPreferences(this.context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.prefs = defaultPrefs;
        this.editor = this.prefs.edit();
    }

    public final String installStamp() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            PackageInfo packageInfo;

            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), PackageFlags.defaultFlags());
            } else {
                packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
            }

            // The key depends only on firstInstallTime, so it stays the same across app updates
            // but changes on reinstall, after which earlier ciphertexts were made under a
            // different key. A hash shorter than 16 characters would make substring throw.
            String hash = HashUtils.hash(String.valueOf(packageInfo.firstInstallTime));
            return hash.substring(0, 16);
        } catch (Throwable e) {
            // Checked errors such as a missing package are rethrown unchecked, so callers get them
            // from installStamp without a throws clause.
            throw sneakyThrow(e);
        }
    }

        /**
         * Returns the stored login code, decrypted, or null when none is stored or it cannot be decrypted.
         */
        public final String getCode() {
            try {
                String token = this.prefs.getString("a10ecafa18297cd42556592c8caff064", null);

                if (token == null) {
                    throw new Exception();
                }
                return AesCipher.decrypt(token, installStamp());
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Stores the login code encrypted under the same key that getCode reads.
         */
        public final void saveCode(String code) {
            try {
                this.editor.putString("a10ecafa18297cd42556592c8caff064", AesCipher.encrypt(code, installStamp()));
                this.editor.apply();
            } catch (Exception e) {
            }
        }


    public final String getOrCreateDeviceId() {
        SharedPreferences.Editor editor = this.editor;
        // Computed outside the try, so a failure here reaches the caller instead of producing a
        // new id.
        String installStamp = installStamp();
        String deviceId;

        try {
            String token = this.prefs.getString("f246a10adf6b09fc1cb347694e5a88cd", null);

            if (token == null) {
                throw new Exception();
            }
            return AesCipher.decrypt(token, installStamp);
        } catch (Exception e2) {
            String uuid = UUID.randomUUID().toString();
            deviceId = uuid;

            try {
                editor.putString("f246a10adf6b09fc1cb347694e5a88cd", AesCipher.encrypt(deviceId, installStamp));
                editor.apply();
            } catch (Exception e3) {
            }
        }
        return deviceId;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
