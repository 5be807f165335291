/*
 * Reports the view model's current user with the given reason id and stores the repository result
 * in reportState.
 */
package app.feature.mypage

/**
 * ユーザーを通報し、結果を[reportState]にセットします。
 *  - ユーザーが未設定の場合は何もしません。
 */
suspend fun MyPageViewModel.reportUser(reasonId: Long) {
    user?.let {
        reportState.value = reportRepository.reportUser(it.userId, reasonId)
    }
}
