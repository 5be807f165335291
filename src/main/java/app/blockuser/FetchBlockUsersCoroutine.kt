/*
 * Requests a page of blocked users, using lastUserId as the cursor, and publishes the result to
 * fetchResult, which triggers the list merge.
 */
package app.blockuser

suspend fun BlockUserViewModel.fetchBlockUsers(userLimit: Int) {
    val result = accountRepository.fetchPickPage(lastUserId = lastUserId, userLimit = userLimit)
    fetchResult.value = result
}
