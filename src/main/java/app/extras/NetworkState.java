package app.extras;

import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

public final class NetworkState {
    public static ConnectivityCallback callback;
    public static ConnectivityManager connectivityManager;
    /**
     * Starts false, so the app counts as offline until the first onAvailable.
     */
    public static final androidx.lifecycle.o_2<Boolean> onlineState = new androidx.lifecycle.o_2<>(false);

    public static boolean isOnline() {
        Object value = onlineState.e;
        // The unset sentinel is mapped to null, so an unset value reads as offline.
        return Boolean.TRUE.equals(value == LiveData.k ? null : value);
    }
}
