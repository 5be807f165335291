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
