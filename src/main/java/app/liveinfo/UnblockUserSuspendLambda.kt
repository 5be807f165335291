package app.liveinfo

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun LiveInfoViewModel.unblockUser(userId: Long) {
    // The fetched result is published as is; failures propagate to the caller.
    this.unblockResult.value = accountRepository.fetchPickOwner(userId)
}

/**
 * The coroutine that unblocks a group viewing user. completion is the slot of the coroutine
 * builder's continuation, which Java callers pass as null.
 */
class UnblockUserSuspendLambda(
    private val viewModel: LiveInfoViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.unblockUser(userId)
    }
}
