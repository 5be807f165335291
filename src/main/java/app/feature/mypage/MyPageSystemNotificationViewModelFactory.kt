/*
 * Gives ViewModelProvider the instance that comes from the fragment's
 * systemNotificationViewModelFactory provider.
 */
package app.feature.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.my_page.MyPageFragment

/** Fragment に注入された Provider から ViewModel を生成するファクトリ。 */
class MyPageSystemNotificationViewModelFactory(private val fragment: MyPageFragment) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted and the cast to T is unchecked. Any type mismatch only shows
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.systemNotificationViewModelFactory.get() as T
}
