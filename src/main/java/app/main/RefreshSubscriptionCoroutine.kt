/*
 * Fetches post settings, discarding the result and logging any exception with Timber instead of
 * rethrowing.
 */
package app.main

import timber.log.Timber

class RefreshSubscriptionCoroutine(private val mainViewModel: MainViewModel) {
    suspend fun invoke() {
        try {
            mainViewModel.accountRepository.fetchPostSettings()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
