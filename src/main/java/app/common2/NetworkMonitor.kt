/*
 * Reports the device's connection type to one callback. A ConnectivityManager callback watches
 * validated Wi-Fi or cellular networks. An optional telephony display-info listener adds 4G/5G
 * detail. setCallback should come before start() or register(), because results sent while no
 * callback is set are lost. start() registers the network callback and resumes display-info
 * listening once startDetecting5G has been called. pause() stops both listeners, but
 * startDetecting5G stays in effect, so the next start() resumes display-info listening.
 */
package app.common2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.content.model.ConnectionType
import app.util.PhonePermissions

class NetworkMonitor(private val context: Context) : NetworkObserver {
    /**
     * Throws at construction if the system service is unavailable.
     */
    private val connectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!

    private val telephonyManager =
        context.getSystemService(TelephonyManager::class.java)!!

    /**
     * The network may use either transport but must have both capabilities.
     */
    private val networkRequest by lazy {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()
    }

    /**
     * Prevents register() from registering the same callback twice.
     */
    private var isRegistered = false

    private var listener: NetworkObserver.Callback? = null

    /**
     * Set once startDetecting5G() has started display-info listening, so that a later start() resumes it.
     */
    private var shouldRestore = false

    private val phoneStateListener = object : PhoneStateListener() {
        @SuppressLint("MissingPermission", "NewApi")
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            // Permissions are checked again on every callback, not only when listening starts.
            val isGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && PhonePermissions.requiredPermissions.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
            if (isGranted) {
                super.onDisplayInfoChanged(telephonyDisplayInfo)
                val currentNetwork = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork)

                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                    listener?.onResult(
                        when (val overrideNetworkType = telephonyDisplayInfo.overrideNetworkType) {
                            // With no override, the raw networkType is passed to fromCode with
                            // true. LTE_CA maps to 4G. The listed LTE Advanced Pro and NR
                            // overrides map to 5G. Any other override type reports Unknown.
                            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE -> ConnectionType.fromCode(telephonyDisplayInfo.networkType, true)
                            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> ConnectionType.Mobile.Cellular.Cellular4G(
                                true
                            )
                            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO,
                            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
                            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE,
                            -> ConnectionType.Mobile.Cellular.Cellular5G(true)
                            else -> ConnectionType.Mobile.Unknown
                        }
                    )
                }
            }
        }
    }

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        @SuppressLint("MissingPermission")
        fun refreshNetworkState() {
            // Rescans all networks rather than only the one passed to the callback, so the result
            // reflects every validated network together.
            val connectedNetworkCapabilities = connectivityManager.allNetworks
                .mapNotNull(connectivityManager::getNetworkCapabilities)
                .filter { networkCapabilities ->
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }

            if (connectedNetworkCapabilities.isEmpty()) {
                listener?.onResult(ConnectionType.NetworkState.Disconnected)
                return
            }

            val hasWifi = connectedNetworkCapabilities.any { networkCapabilities ->
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
            val hasCellular = connectedNetworkCapabilities.any { networkCapabilities ->
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }

            // When there is no Wi-Fi, Connecting is sent first and then a cellular or Disconnected
            // result, so the callback receives two results in a row.
            if (hasWifi) {
                listener?.onResult(ConnectionType.Mobile.Wifi)
            } else {
                listener?.onResult(ConnectionType.NetworkState.Connecting)
            }

            if (hasWifi) {
                return
            }
            if (hasCellular) {
                // Returns null on Q and above when any phone permission is missing, which leads to
                // CellularUnknown. Below Q, it is also null when there is no active network info.
                val networkType: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (PhonePermissions.requiredPermissions.all {
                            ContextCompat.checkSelfPermission(
                                context,
                                it
                            ) == PackageManager.PERMISSION_GRANTED
                        }
                    ) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            telephonyManager.dataNetworkType
                        } else {
                            telephonyManager.networkType
                        }
                    } else {
                        null
                    }
                } else {
                    @Suppress("DEPRECATION")
                    connectivityManager.activeNetworkInfo?.subtype
                }
                if (networkType != null) {
                    listener?.onResult(ConnectionType.fromCode(networkType, false))
                } else {
                    listener?.onResult(ConnectionType.Mobile.Cellular.CellularUnknown)
                }
                return
            }
            // Reached when validated networks exist but none of them uses Wi-Fi or cellular.
            listener?.onResult(ConnectionType.NetworkState.Disconnected)
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Gaining a network and losing one both trigger the same full rescan.
            refreshNetworkState()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            refreshNetworkState()
        }
    }

    /**
     * Stops both listeners and clears isRegistered so that register() can register again.
     */
    override fun pause() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        isRegistered = false
    }

    /**
     * Sets shouldRestore even when listening was refused, so every later start() tries again.
     */
    override fun startDetecting5G() {
        listenDisplayInfo()
        shouldRestore = true
    }

    override fun setCallback(networkChangeListener: NetworkObserver.Callback) {
        listener = networkChangeListener
    }

    /**
     * Calling register() here registers the network callback if it is not registered yet.
     */
    override fun start() {
        register()
        if (shouldRestore) {
            listenDisplayInfo()
        }
    }

    override fun register() {
        if (!isRegistered) {
            // Covers only the network callback; display-info listening is started separately.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            isRegistered = true
        }
    }

    @SuppressLint("InlinedApi")
    fun listenDisplayInfo() {
        val isGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && PhonePermissions.requiredPermissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (isGranted) {
            telephonyManager.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
            )
        }
    }
}
