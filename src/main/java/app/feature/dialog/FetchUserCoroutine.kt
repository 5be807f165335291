package app.feature.dialog

import app.content.model.Resource

/**
 * 非同期でユーザー情報を取得する
 */
internal suspend fun UserDetailBottomSheetViewModel.fetchUser() {
    // Any exception from the fetch ends as a Resource.Error in userState.
    try {
        val fetched = userRepository.getAppMessage(user.id())
        userState.l(fetched)
    } catch (ex: Exception) {
        w.a.a.c(ex)
        userState.l(Resource.Error(b.d.a.f.b.b_2.K1(ex)))
    }
}
