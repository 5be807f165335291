/*
 * Uploads a captured image as a pick for the current live and stores the repository's result in
 * pickState. It uses uploadCover when the live has no group viewing id, and otherwise uses
 * uploadMedia with that id.
 */
package app.live.viewer

import com.braterio.smash.model.PickMedia
import java.io.File

suspend fun LiveViewModel.createLiveImagePick(recordedAt: Long, image: File) {
    val accountRepository = accountRepository
    val liveId = playLive.liveId
    // The timestamp serves as both the pick id and its recorded time, so two picks taken at the
    // same millisecond share an id.
    val id = recordedAt
    val recordedAt2 = recordedAt
    val image2 = image
    val contentType = PickMedia.IMAGE
    val groupViewingId = playLive.groupViewingId
    val result =
        if (groupViewingId == null) {
            accountRepository.uploadCover(
                liveId,
                id,
                recordedAt2,
                image2,
                contentType
            )
        } else {
            accountRepository.uploadMedia(
                liveId,
                groupViewingId,
                id,
                recordedAt2,
                image2,
                contentType
            )
        }

    pickState.value = result
}
