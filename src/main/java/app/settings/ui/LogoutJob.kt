package app.settings.ui

import app.main.AuthenticationViewModel
import app.main.LogoutCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that logs out: its result goes to the view model's logoutResultLiveData.
 */
fun logoutJob(viewModel: AuthenticationViewModel): suspend CoroutineScope.() -> Unit = {
    LogoutCoroutine(viewModel).invoke()
}
