/*
 * Sends the request for userId through the repository and posts the outcome to unblockResult,
 * which drives unblockModel.
 */
package app.blockuser

suspend fun BlockUserViewModel.unblockUser(userId: Long) {
    val result = accountRepository.fetchPickOwner(userId)
    unblockResult.value = result
}
