package app.extras;

import android.net.ConnectivityManager;
import android.net.Network;

import l8.f0_2;

/* compiled from: SecurityGuard.kt */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Both callbacks only launch a coroutine action that updates NetworkState.onlineState, keeping
     * network callbacks short.
     */
    @Override
    public void onAvailable(Network network) {
        androidx.appcompat.widget.l_2.S(androidx.appcompat.widget.l_2.g(f0_2.a), new NetworkAvailableAction(null));
    }

    @Override
    public void onLost(Network network) {
        androidx.appcompat.widget.l_2.S(androidx.appcompat.widget.l_2.g(f0_2.a), new NetworkLostAction(null));
    }
}
