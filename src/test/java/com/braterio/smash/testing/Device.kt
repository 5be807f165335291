package com.braterio.smash.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The host as a device that runs the app's background work (WorkManager), which Robolectric's
 * defaults don't: there the app's process has no name, so WorkManager takes it for a secondary
 * process and never runs work in it, and the active network is neither connected nor validated,
 * so work held for a connected network (NetworkType.CONNECTED) would wait for ever.
 */
object Device {

    /** The app in its default process, online on a validated Wi-Fi network. Call before launch. */
    fun runsWork() {
        Harness.app.applicationInfo.processName = Harness.app.packageName
        val connectivity = Harness.app.getSystemService(ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }
}
