package app.common2

import app.content.model.ConnectionType

/**
 * Show, hide, start and stop contract for a page; the result comes back through PageCallback.
 */
interface PageController {
    fun show()

    fun hide()

    fun setCallback(callback: PageCallback)

    fun start()

    fun stop()

    /**
     * Back in the foreground: listens again as start() does.
     */
    fun resume() = start()

    interface PageCallback {

        // Delivers the page's result as a ConnectionType.
        fun onResult(connectionType:ConnectionType)
    }
}
