/*
 * Reveals the header's seek controls: it turns on seek drawing in the progress view, shows the
 * seek balloon and play time, then runs the end callback.
 */
package app.feature.viewer

import android.view.View
import com.braterio.smash.feature.common.viewer.ViewerHeader

class ViewerHeaderShowAction(
        private val header: ViewerHeader,
        isSeekMode: Boolean,
        private val onEnd: () -> Unit) : () -> Unit {

    override fun invoke() {
        header.binding.progressView.apply {
            seekVisible = true
            invalidate()
        }

        header.binding.seekBalloon.visibility = View.VISIBLE

        header.binding.playTimeText.visibility = View.VISIBLE

        // Runs only after all three views have been updated.
        onEnd()
    }

}
