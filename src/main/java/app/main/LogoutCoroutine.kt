/*
 * Publishes logout()'s result through setValue, so it must resume on the main thread.
 */
package app.main

class LogoutCoroutine(private val authViewModel: AuthenticationViewModel) {
    suspend fun invoke() {
        authViewModel.logoutResultLiveData.value =
            authViewModel.authRepository.logout()
    }
}
