/*
 * Requests the next page after lastUserId and publishes it to moreFetchResult, where the list
 * merge appends it.
 */
package app.blockuser

suspend fun BlockUserViewModel.fetchBlockUsersMore(userLimit: Int) {
    val result = accountRepository.fetchPickPage(lastUserId = lastUserId, userLimit = userLimit)
    moreFetchResult.value = result
}
