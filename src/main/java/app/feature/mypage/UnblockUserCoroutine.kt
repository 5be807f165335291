/*
 * Stores the result of accountRepository.fetchPickOwner for the given user id in the view model's
 * unblockState.
 */
package app.feature.mypage

/**
 * ユーザーのブロックを解除し、結果を[unblockState]にセットします。
 */
suspend fun MyPageViewModel.unblockUser(userId: Long) {
    unblockState.value = accountRepository.fetchPickOwner(userId)
}
