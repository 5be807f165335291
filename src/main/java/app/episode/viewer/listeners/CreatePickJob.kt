/*
 * Finishes a pick on the episode video page. It waits for pickJob, queues the thumbnail file into
 * the pick image through Coil, and switches the player to PICK_COMPLETE. It then logs analytics,
 * asks shareViewModel for an image or video pick, and clears isPicking and isPickBlocked.
 */
package app.episode.viewer.listeners

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.analytics.sendEventWith4Params
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.ui.callbacks.fadeIn
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment

suspend fun EpisodeVideoFragment.createPickJob(pickEndPosition: Long) {
    // pickJob must be set before this runs, since the !! throws on null; nothing below starts
    // until it is awaited.
    pickJob!!.await()

    val picture: ImageView = binding.pickImage
    val source = fileManager.thumbnailFile()

    val loader: ImageLoader = picture.context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(picture.context)
        .data(source)
        .target(object: Target {
            override fun onStart(placeholder: Drawable?) = Unit
            // A failed load changes nothing on screen: the pick image, loading group and container
            // stay as they were.
            override fun onError(error: Drawable?) = Unit
            override fun onSuccess(result: Drawable) {
                binding.pickImage.setImageDrawable(result)
                binding.loadingPickGroup.visibility = View.VISIBLE
                binding.pickImageContainer.fadeIn(100)
                // The upload may have answered before the picture showed: its buttons show now.
                shareViewModel.uiModel.value?.takeIf { it.pick != null && !it.isCreating }
                    ?.let { EpisodeVideoStateObserver2(this@createPickJob).onChanged(it) }
            }
        })
        .build()
    // enqueue returns at once, so onSuccess may run after the create call below has already been
    // made.
    loader.enqueue(request)

    pickViewModel.setMode(PlayerMode.PICK_COMPLETE)
    // Picks of up to one second are saved as an image, longer ones as a video
    if (pickEndPosition - pickStartPosition <= 1000) {
        // Positions are milliseconds and PLAY_SECONDS whole seconds: start 5000 and end 5800 give
        // an image pick with 5. End 9000 gives a video pick, with 5 on launch and 9 on save.
        sendEventWith4Params(
            EventName.PICK_IMG_SAVE,
            EventParams.PLAY_SECONDS, (pickStartPosition / 1000),
            EventParams.CHANNEL_ID, episode.channelId,
            EventParams.SERIES_ID, episode.seriesId,
            EventParams.EPISODE_ID, episode.id
        )
        shareViewModel.createImagePick(
            contentId = pickStartPosition,
            thumbnail = fileManager.thumbnailFile()
        )
    }
    else {
        sendEventWith4Params(
            EventName.PICK_MOVIE_LAUNCH,
            EventParams.PLAY_SECONDS, (pickStartPosition / 1000),
            EventParams.CHANNEL_ID, episode.channelId,
            EventParams.SERIES_ID, episode.seriesId,
            EventParams.EPISODE_ID, episode.id
        )
        sendEventWith4Params(
            EventName.PICK_MOVIE_SAVE,
            EventParams.PLAY_SECONDS, (pickEndPosition / 1000),
            EventParams.CHANNEL_ID, episode.channelId,
            EventParams.SERIES_ID, episode.seriesId,
            EventParams.EPISODE_ID, episode.id
        )
        shareViewModel.createEpisodeVideoPick(
            startTime = pickStartPosition,
            endTime = pickEndPosition,
            thumbnail = fileManager.thumbnailFile()
        )
    }

    // Both flags are cleared only after the create call returns.
    isPicking = false
    isPickBlocked = false
}
