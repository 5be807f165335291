/*
 * Fetches the draft and then the pick limit; exceptions are logged with Timber, and one from
 * fetchDraft skips fetchPickLimit.
 */
package app.main

import timber.log.Timber

class InitializeAccountCoroutine(private val mainViewModel: MainViewModel) {
    suspend fun invoke() {
        try {
            mainViewModel.accountRepository.fetchDraft()
            mainViewModel.accountRepository.fetchPickLimit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
