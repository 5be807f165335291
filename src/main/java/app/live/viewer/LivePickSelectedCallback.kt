/*
 * Wraps LiveFragment.startJaltaTra as a five-argument function value, so it can be handed to code
 * that expects a pick-selected callback.
 */
package app.live.viewer

import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.model.PickMedia

/**
 * Forwards all five arguments unchanged and in order to the fragment's startJaltaTra.
 */
class LivePickSelectedCallback(private val fragment: LiveFragment) :
    (Long, PickMedia, String, String?, String) -> Unit {
    override fun invoke(
        liveId: Long,
        pickMedia: PickMedia,
        pickThumbnailUrl: String,
        videoId: String?,
        pickComment: String
    ) {
        // videoId is the only nullable argument and reaches the fragment as is, null included.
        fragment.startJaltaTra(
            liveId,
            pickMedia,
            pickThumbnailUrl,
            videoId,
            pickComment
        )
    }

}
