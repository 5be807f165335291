package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The push token update as a coroutine body that Java can launch: registers token through
 * UpdatePushTokenCoroutine. completion is unused; it is the slot a launched body is built with.
 */
class UpdatePushTokenTask(
    private val mainViewModel: MainViewModel,
    private val token: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UpdatePushTokenCoroutine(mainViewModel, token).invoke()
    }
}
