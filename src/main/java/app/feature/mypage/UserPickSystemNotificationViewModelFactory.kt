/*
 * Gives ViewModelProvider the instance that comes from this fragment's
 * systemNotificationViewModelFactory provider.
 */
package app.feature.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.my_page.UserPickFragment

/** Fragment に注入された Provider から ViewModel を生成するファクトリ。 */
class UserPickSystemNotificationViewModelFactory(private val fragment: UserPickFragment) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the cast to T is not checked here, so a wrong provider type fails
     * later at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.systemNotificationViewModelFactory.get() as T
}
