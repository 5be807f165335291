/*
 * Models a connection as either a mobile link kind or a network state, both under one sealed root
 * so a when over it can be exhaustive. The companion maps an integer code to a cellular generation
 * and passes the flag only into the 4G and 5G cases.
 */
package app.content.model

sealed class ConnectionType {
    companion object {
        // Groups network type codes by cellular generation.
        fun fromCode(bandwidth: Int?, isHigh: Boolean): ConnectionType = when (bandwidth) {
            1, 2, 4, 7, 11, 16 -> Mobile.Cellular.Cellular2G
            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> Mobile.Cellular.Cellular3G
            // The isHigh argument becomes isOverride, so fromCode(13, true) gives
            // Cellular4G(true).
            13, 18, 19 -> Mobile.Cellular.Cellular4G(isHigh)
            // Only 20 maps to 5G; a null or unlisted code, such as 0 or 21, falls to
            // Mobile.Unknown, never CellularUnknown.
            20 -> Mobile.Cellular.Cellular5G(isHigh)
            else -> Mobile.Unknown
        }
    }

    sealed class Mobile : ConnectionType() {
        object Wifi : Mobile()

        sealed class Cellular : Mobile() {
            object Cellular2G : Cellular()
            object Cellular3G : Cellular()
            data class Cellular4G(val isOverride: Boolean) : Cellular()
            data class Cellular5G(val isOverride: Boolean) : Cellular()
            object CellularUnknown : Cellular()
        }

        object Unknown : Mobile()
    }

    sealed class NetworkState : ConnectionType() {
        object Connected : NetworkState()
        object Disconnected : NetworkState()
        object Connecting : NetworkState()
    }
}
