/*
 * Stores the result of accountRepository.fetchPickDetail for the given user id in the view model's
 * blockState.
 */
package app.feature.mypage

/**
 * ユーザーをブロックし、結果を[blockState]にセットします。
 */
suspend fun MyPageViewModel.blockUser(userId: Long) {
    blockState.value = accountRepository.fetchPickDetail(userId)
}
