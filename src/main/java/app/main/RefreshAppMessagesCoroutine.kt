/*
 * Fetches post settings and, when that resource is success or loading, refreshes app messages for
 * non-paid members or clears them for paid members; any exception is logged with Timber and
 * swallowed.
 */
package app.main

import com.braterio.smash.pref.UserPref
import timber.log.Timber

class RefreshAppMessagesCoroutine(private val mainViewModel: MainViewModel) {
    suspend fun invoke() {
        try {
            val postSettingResource = mainViewModel.accountRepository.fetchPostSettings()
            if (postSettingResource.isSuccessOrLoading) {
                if (!UserPref.instance.isPaidMember) {
                    mainViewModel.appMessageRepository.refreshMessages()
                } else {
                    mainViewModel.appMessageRepository.clearMessages()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
