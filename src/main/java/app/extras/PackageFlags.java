/*
 * Supplies zero package-info flags in the form that API 33 getPackageInfo takes.
 */
package app.extras;

import android.content.pm.PackageManager;

public final class PackageFlags {

    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
