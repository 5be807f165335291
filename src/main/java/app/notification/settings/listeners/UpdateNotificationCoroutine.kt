package app.notification.settings.listeners

import app.content.model.Resource
import app.ui.callbacks.toError
import timber.log.Timber

/**
 * Any exception from the update is caught and stored as Resource.Error instead of propagating.
 */
class UpdateNotificationCoroutine(private val viewModel: NotificationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            viewModel.accountRepository.updatePick()
            viewModel.updateResult.value = Resource.Loading
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.updateResult.value = Resource.Error(e.toError())
        }
    }
}
