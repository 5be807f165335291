/*
 * Clears the repository's pick cache and records the outcome in the view model's updateResult,
 * which NotificationViewModel merges into its UiModel. updateNotificationJob wraps this as a
 * CoroutineScope lambda for passing to launch.
 */
package app.notification.settings.listeners

import app.content.model.Resource
import app.ui.callbacks.toError
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UpdateNotificationCoroutine(private val viewModel: NotificationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            viewModel.accountRepository.clearPickCache()
            // Reached only when clearPickCache returns without throwing.
            viewModel.updateResult.value = Resource.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            // The exception is logged, then converted with toError so the merged model can expose
            // it.
            viewModel.updateResult.value = Resource.Error(e.toError())
        }
    }
}

/**
 * The coroutine body that uploads the notification settings stored in SettingsPref.
 */
fun updateNotificationJob(viewModel: NotificationViewModel): suspend CoroutineScope.() -> Unit = {
    UpdateNotificationCoroutine(viewModel).invoke()
}
