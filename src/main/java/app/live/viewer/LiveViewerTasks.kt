package app.live.viewer

import android.view.MenuItem
import app.common2.FileManager
import com.braterio.smash.feature.live_viewer.LiveFragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The file a live pick's picture is saved to and uploaded from.
 */
val FileManager.imageFile: File
    get() = pickTempFile()

/**
 * Run when the group-viewing members are opened: tells the group viewing this member is online.
 */
class GroupViewingClickCoroutine(
    private val viewModel: LiveViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateGroupViewingOnlineStatus()
    }
}

/**
 * Posts the text of the comment input.
 */
class `LiveViewModel$postTextComment$2`(
    private val viewModel: LiveViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CreateLiveCommentSuspendLambda(viewModel).invoke()
    }
}

/**
 * A tap on the player while the pick overlay shows closes the overlay.
 */
class PickTapTask(
    private val fragment: LiveFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.view != null) fragment.hidePickOverlay()
    }
}

/**
 * The pick action menu: its items open the live's pick comments or the sheet to share a pick.
 */
class PickActionMenuListener(fragment: LiveFragment) : (MenuItem) -> Boolean by LiveMenuItemClickHandler(fragment)

/**
 * The share sheet's arguments under the name its callers use.
 */
typealias LivePickShareArgs = LivePickShareBottomSheetDialogFragmentArgs

/**
 * Loads the live's picks for the pick-select sheet.
 */
class FetchPicksContinuation(
    private val viewModel: LivePickSelectBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPicks()
    }
}

/**
 * Loads the live's picks for the pick-share sheet.
 */
class FetchPicksCoroutine(
    private val viewModel: LivePickShareBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPicks()
    }
}

/**
 * Leaves the group viewing the member sheet shows.
 */
class `GroupViewingViewModel$leaveGroup$2`(
    private val viewModel: GroupViewingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.leaveSource.value = viewModel.liveGroupViewingRepository.leaveGroupViewing(viewModel.liveId)
    }
}

/**
 * Adds the live's channel to My List from the live info sheet.
 */
class AddMyListCoroutine(
    private val viewModel: LiveInfoDetailBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addMyList()
    }
}

/**
 * Removes the live's channel from My List from the live info sheet.
 */
class RemoveFromMyListTask(
    private val viewModel: LiveInfoDetailBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoveMyListSuspendLambda(viewModel).invoke()
    }
}
