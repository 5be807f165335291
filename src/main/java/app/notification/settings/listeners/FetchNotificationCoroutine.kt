/*
 * Suspending body that stores accountRepository.fetchDraft()'s result in the view model's
 * notificationResult.
 */
package app.notification.settings.listeners

class FetchNotificationCoroutine(private val viewModel: NotificationViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.notificationResult.value = viewModel.accountRepository.fetchDraft()
    }
}
