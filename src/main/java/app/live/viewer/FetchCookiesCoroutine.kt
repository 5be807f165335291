/*
 * Fetches the session for the given key and publishes the result through cookieState.
 */
package app.live.viewer

suspend fun LiveViewModel.fetchCookies(key: String) {
    val result = cookieRepository.fetchSession(key)
    cookieState.value = result
}
