package app.common2

import app.content.model.ConnectionType

/**
 * Watches the device's network: start, pause and resume listening; the result comes back through Callback.
 */
interface NetworkObserver {
    fun pause()

    fun startDetecting5G()

    fun setCallback(callback: Callback)

    fun start()

    fun register()

    /**
     * Back in the foreground: listens again as start() does.
     */
    fun resume() = start()

    interface Callback {

        // Delivers the network's state as a ConnectionType.
        fun onResult(connectionType:ConnectionType)
    }
}
