/*
 * Broadcast receiver that ignores every action but BOOT_COMPLETED and then opens the login screen
 * when the stored launch flag is on.
 */
package quarelia.gvision.lite.v3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.extras.DeviceIdStore;

/**
 * Starts the app after boot when the "launch at boot" setting is on.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        // The flag is read from the DeviceIdStore preferences and is off when never set.
        if (new DeviceIdStore().prefs.getBoolean("LAUNCH_AT_BOOT", false)) {
            Intent launch = new Intent(context, LoginActivity.class);
            // NEW_TASK is required because a receiver's context has no task to start an activity
            // in.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
