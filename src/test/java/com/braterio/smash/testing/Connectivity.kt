package com.braterio.smash.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Plays the device's network, which Robolectric keeps silent: the active network is a validated
 * Wi-Fi with Internet, and every network callback the app (or a library it uses, such as
 * WorkManager's network constraint) has registered hears that it is available.
 *
 *   tap(...)                   // the app enqueues work that needs the network
 *   Connectivity.online()      // the device reports its network, so the work runs
 */
object Connectivity {

    fun online() {
        val manager = Harness.app.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork ?: return
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            val shadow = shadowOf(it)
            shadow.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            shadow.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        }
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        for (callback in shadowOf(manager).networkCallbacks.toList()) {
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, capabilities)
        }
    }
}
