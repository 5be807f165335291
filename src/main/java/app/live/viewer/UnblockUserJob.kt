/*
 * Fetches the pick owner state for ownerId and publishes it on unblockState; any fetch error
 * reaches the caller.
 */
package app.live.viewer

internal suspend fun LiveViewModel.unblockUser(ownerId: Long) {
    val state = accountRepository.fetchPickOwner(ownerId)
    unblockState.value = state
}
