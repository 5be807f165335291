package app.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The backend login with a Firebase ID token, as the block IdTokenCompleteListener launches in the
 * view model's scope. completion is the continuation a compiled suspend lambda takes; launch
 * brings its own, so the listener passes null.
 */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val idToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginWith(idToken)
    }
}
