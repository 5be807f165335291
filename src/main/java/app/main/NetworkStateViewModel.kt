/*
 * Maintains a NetworkStateModel derived from ConnectionType events: callers set networkEvents,
 * NetworkStateObserver folds each event into the mediator's previous model, and networkState
 * exposes the result through distinctUntilChanged. The override flag and cellular type carry over
 * from the previous model when an event does not update them, while the WiFi flag is recomputed
 * from every event.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.CellularType
import app.content.model.ConnectionType

/**
 * ViewModel for network state
 */
class NetworkStateViewModel : ViewModel() {

    data class NetworkStateModel(
        val isOverrideNetwork: Boolean,
        // 当前连接的网络类型
        val connectedNetworkType: CellularType?,
        // 当前是否连上了 WiFi
        val isConnectedWiFi: Boolean,
        // 当前网络是否为 5G
        val isConnected5G: Boolean) {
        companion object {
            val DEFAULT = NetworkStateModel(
                false,
                null,
                false,
                false)
        }
    }
    val networkEvents: MutableLiveData<ConnectionType> = MutableLiveData<ConnectionType>()

    val networkState: LiveData<NetworkStateModel>

    init {
        val mediatorLiveData = MediatorLiveData<NetworkStateModel>().apply {
            // postValue applies the default on a later main-thread pass, so until then
            // mediator.value is null and the observer's null check drops events.
            postValue(NetworkStateModel.DEFAULT)
            listOf(networkEvents).forEach {
                addSource(it, NetworkStateObserver(this, networkEvents))
            }
        }
        networkState = mediatorLiveData.distinctUntilChanged()
    }

    class NetworkStateObserver(
        private val mediator: MediatorLiveData<NetworkStateModel>,
        private val events: LiveData<ConnectionType>) : Observer<Any?> {

        override fun onChanged(ignore: Any?) {
            val oldState = mediator.value
            val event = events.value
            if (oldState != null && event != null) {
                val isOverrideNetwork = when (event) {
                    is ConnectionType.Mobile.Cellular.Cellular4G -> event.isOverride
                    is ConnectionType.Mobile.Cellular.Cellular5G -> event.isOverride
                    else -> oldState.isOverrideNetwork
                }
                val isConnectedWiFi = (event is ConnectionType.Mobile.Wifi)
                // The cellular type is replaced only when override is on, WiFi is off and the
                // event is not Connecting; e.g. Cellular5G with isOverride true gives CELLULAR_5G
                // and isConnected5G true, while a later Wifi event keeps CELLULAR_5G but sets
                // isConnected5G false.
                val connectedNetworkType = if (isOverrideNetwork &&
                    !isConnectedWiFi &&
                    event !is ConnectionType.NetworkState.Connecting) {
                    when (event) {
                        is ConnectionType.Mobile.Cellular.Cellular5G -> CellularType.CELLULAR_5G
                        is ConnectionType.Mobile.Cellular.Cellular4G -> CellularType.CELLULAR_4G
                        // 3G and 2G are matched by equality rather than by type, unlike 4G and 5G,
                        // which carry isOverride.
                        ConnectionType.Mobile.Cellular.Cellular3G -> CellularType.CELLULAR_3G
                        ConnectionType.Mobile.Cellular.Cellular2G -> CellularType.CELLULAR_2G
                        else -> null
                    }
                } else {
                    oldState.connectedNetworkType
                }
                val isConnected5G = (!isConnectedWiFi && (connectedNetworkType == CellularType.CELLULAR_5G))

                mediator.value = NetworkStateModel(isOverrideNetwork, connectedNetworkType, isConnectedWiFi, isConnected5G)
            }
        }
    }
}
