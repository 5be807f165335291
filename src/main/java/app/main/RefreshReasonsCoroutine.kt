/*
 * Clears reports through the report repository, logging any exception with Timber instead of
 * rethrowing it.
 */
package app.main

import timber.log.Timber

class RefreshReasonsCoroutine(private val mainViewModel: MainViewModel) {
    suspend fun invoke() {
        try {
            mainViewModel.reportRepository.clearReports()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
