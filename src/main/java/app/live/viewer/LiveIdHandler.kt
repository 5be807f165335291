/*
 * Forwards a series id to the host activity when it is a ViewerEventListener; otherwise does
 * nothing.
 */
package app.live.viewer

import app.feature.viewer.ViewerEventListener
import com.braterio.smash.feature.live_viewer.LiveFragment

class LiveIdHandler(private val fragment: LiveFragment) : (Long) -> Unit {

  override fun invoke(seriesId: Long) {
    ((fragment.activity as? ViewerEventListener))?.onSeriesFollowed(seriesId)
  }
}
