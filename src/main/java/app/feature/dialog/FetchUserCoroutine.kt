/*
 * Stores the repository result in userState. On any Exception, it logs the exception and stores a
 * Resource.Error built from it.
 */
package app.feature.dialog

import app.content.model.Resource
import app.ui.callbacks.BindingAdapters
import timber.log.Timber

/**
 * 非同期でユーザー情報を取得する
 */
internal suspend fun UserDetailViewModel.loadUser() {
    try {
        val fetched = userRepository.getAppMessage(user.id)
        userState.setValue(fetched)
    } catch (ex: Exception) {
        Timber.e(ex)
        userState.setValue(Resource.Error(BindingAdapters.toErrorResult(ex)))
    }
}
