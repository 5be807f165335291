/*
 * Loads the next page of picks after lastPickId and stores the repository result in picksResult.
 * The userId held by the view model decides which repository is asked.
 */
package app.feature.mypage

/**
 * ピック一覧の続きを取得し、結果を[UserPickViewModel.picksResult]にセットします。
 *
 *  - userId が正の場合は userRepository、それ以外は myPageRepository から取得します。
 */
suspend fun UserPickViewModel.fetchPicksMore(pageSize: Int) {
    // A userId of 0L goes to the else branch. That is the value UserPickFragmentArgs gives when
    // the argument is absent.
    if (userId > 0L) {
        picksResult.value = userRepository.getMessagePage(userId, lastPickId, pageSize)
    } else {
        picksResult.value = myPageRepository.fetchPickQuota(lastPickId, pageSize)
    }
}
