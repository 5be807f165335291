package app.notification.settings.listeners

import app.content.model.Resource
import app.ui.callbacks.toError

/**
 * Any exception from the update is caught and stored as Resource.Error instead of propagating.
 */
class UpdateNotificationCoroutine(private val viewModel: NotificationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            viewModel.accountRepository.updatePick()
            viewModel.updateResult.value = Resource.Loading
        } catch (e: Exception) {
            w.a.a.c(e)
            viewModel.updateResult.value = Resource.Error(e.toError())
        }
    }
}
