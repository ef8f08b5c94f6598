/*
 * Application that records itself in a static instance and, at start, registers a network callback
 * for VPN transports. Its companion object holds process-wide fields for the favourites, playlist,
 * account email, latest release and source list, which the screens read and write directly.
 */
package quarelia.gvision.lite.v3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.extras.ConnectivityCallback
import app.extras.NetworkState
import quarelia.gvision.lite.v3.model.ChannelResponse
import quarelia.gvision.lite.v3.model.FavoriteList
import quarelia.gvision.lite.v3.model.HomeSpinner
import quarelia.gvision.lite.v3.model.UpdateInfo

/**
 * The application: holds the state the screens share, and at start registers the network guard
 * that pauses loading while a VPN network is up.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // instance is set before anything else so that context works from here on; before
        // onCreate, context throws because instance is null.
        instance = this
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The manager and the callback are kept in NetworkState, so other code reaches the same
        // objects that are registered below.
        NetworkState.connectivityManager = connectivityManager
        val callback = ConnectivityCallback()
        NetworkState.callback = callback
        // A default request carries NOT_VPN, so removing it and asking for VPN transport makes
        // only VPN networks match.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).build(),
            callback
        )
    }

    companion object {
        @JvmField
        var instance: App? = null

        @JvmField
        var favorites: FavoriteList? = null

        @JvmField
        var playlist: ChannelResponse? = null

        @JvmField
        var email: String? = null

        @JvmField
        var latestRelease: UpdateInfo? = null

        /**
         * Starts empty instead of null; LoginActivity replaces it with the server's list.
         */
        @JvmField
        var spinnerItems: List<HomeSpinner> = ArrayList()

        val context: Context
            get() = instance!!.applicationContext
    }
}
