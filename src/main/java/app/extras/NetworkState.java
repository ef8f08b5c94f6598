package app.extras;

import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class NetworkState {
    public static ConnectivityCallback callback;
    public static ConnectivityManager connectivityManager;
    /**
     * Starts false, so the app counts as offline until the first onAvailable.
     */
    public static final MutableLiveData<Boolean> onlineState = new MutableLiveData<>(false);

    public static boolean isOnline() {
        Object value = onlineState.getValue();
        // An unset value reads as null, so it counts as offline.
        return Boolean.TRUE.equals(value);
    }
}
