package app.episode.viewer.listeners

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.model.PickMedia

/**
 * Opens the pick post screen for the pick chosen in the pick select sheet; the viewer shares it
 * once it is posted.
 */
class EpisodePickSubmitHandler(
    private val fragment: EpisodeViewerFragment
) : (Long, PickMedia, String, String?, String) -> Unit {
    override fun invoke(pickId: Long, pickMedia: PickMedia, thumbnailUrl: String, streamingUrl: String?, comment: String) {
        fragment.isPicking = true
        JaltaTraActivity.launch(fragment.requireActivity(), fragment.pickPostLauncher, pickId, pickMedia, thumbnailUrl, streamingUrl, comment)
    }
}
