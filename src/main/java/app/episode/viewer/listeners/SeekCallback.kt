/*
 * Called with a Long, this passes the value to the host activity's onChannelUnfollowed when that
 * activity implements ViewerEventListener. It does nothing otherwise, including when the fragment
 * has no activity.
 */
package app.episode.viewer.listeners

import app.feature.viewer.ViewerEventListener
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment

/**
 * アクティビティがViewerEventListenerの場合に受け取った値を通知する
 *
 * @property fragment
 */
class SeekCallback(private val fragment: EpisodeViewerFragment) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        if (fragment.activity == null) {
            return
        }

        if (fragment.activity is ViewerEventListener) {
            (fragment.activity as ViewerEventListener).onChannelUnfollowed(p1)
        }
    }

}
