/*
 * Passes the stored push token to userRepository.clearAppMessage, logging any exception with
 * Timber instead of rethrowing it.
 */
package app.main

import timber.log.Timber

class UpdatePushTokenCoroutine(
    private val mainViewModel: MainViewModel,
    private val pushToken: String
) {
    suspend fun invoke() {
        try {
            mainViewModel.userRepository.clearAppMessage(pushToken)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
