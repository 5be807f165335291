package app.liveinfo

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun LiveInfoViewModel.blockUser(userId: Long) {
    // Exceptions are not caught here; blockResult keeps its previous value on failure.
    this.blockResult.value = accountRepository.fetchPickDetail(userId)
}

/**
 * The coroutine that blocks a group viewing user. completion is the slot of the coroutine builder's
 * continuation, which Java callers pass as null.
 */
class BlockUserSuspendLambda(
    private val viewModel: LiveInfoViewModel,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.blockUser(userId)
    }
}
