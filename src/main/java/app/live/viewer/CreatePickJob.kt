/*
 * Finishes a pick from a LiveFragment. It waits for the thumbnail job, then loads the saved image
 * file into the pick image with Coil. After that it marks the pick complete and sends the
 * timestamp and file to the viewer view model. The load is only queued, so the state change and
 * the createPick call run before the image appears. The pick views are revealed later from the
 * load's success callback.
 */
package app.live.viewer

import app.live.viewer.PlayerMode as PickState
import android.view.View
import app.ui.callbacks.fadeIn as animateIn
import coil.Coil
import coil.request.ImageRequest
import com.braterio.smash.feature.live_viewer.LiveFragment

object CreatePickJob {
    suspend fun LiveFragment.createPick() {
        // thumbnailJob must be set before this runs, or the assertion throws.
        val job = thumbnailJob!!
        // Awaiting means the image file is read only after the thumbnail job ends, and a failure
        // in that job is rethrown here.
        job.await()
        val image = binding.pickImage
        val file = fileManager.imageFile
        with(image) {
            val loader = Coil.imageLoader(context)
            // The custom target replaces the image view target so the pick views are revealed once loaded
            val request = ImageRequest.Builder(context)
                .data(file)
                .target(binding.pickImage)
                .target(
                    onSuccess = { result ->
                        binding.pickImage.setImageDrawable(result)
                        binding.loadingPickGroup.visibility = View.VISIBLE
                        binding.pickImageContainer.animateIn(100L)
                    }
                )
                .build()
            // enqueue returns at once, so the steps below do not wait for the image.
            loader.enqueue(request)
        }
        pickViewModel.setPickState(PickState.PICK_COMPLETE)
        liveViewerViewModel.createPick(
            pickTimestamp,
            fileManager.imageFile
        )
        // pickPending is cleared only after createPick returns, so if an earlier step throws it
        // stays true.
        pickPending = false
    }
}
