/*
 * Relays system network callbacks into NetworkState.onlineState: onAvailable and onLost each
 * launch a fresh coroutine on the Default dispatcher that posts true or false. The launches are
 * independent, so the code does not order one callback's update against the next.
 */
package app.extras;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/* compiled from: SecurityGuard.kt */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkAvailableAction(null));
    }

    @Override
    public void onLost(Network network) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkLostAction(null));
    }
}
