package app.jaltatra

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine JaltaTraSendListener launches to post the comment. The continuation argument is
 * the one a compiled suspend lambda takes and is not used.
 */
class PostPickJob(
    private val viewModel: JaltaTraViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendPickComment()
    }
}
