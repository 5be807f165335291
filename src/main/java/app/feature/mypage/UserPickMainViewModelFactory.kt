/*
 * Gives ViewModelProvider the instance that comes from the fragment's mainViewModelFactory
 * provider.
 */
package app.feature.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.my_page.UserPickFragment

/** Fragment に注入された Provider から MainViewModel を生成するファクトリ。 */
class UserPickMainViewModelFactory(private val fragment: UserPickFragment) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. The unchecked cast defers any type mismatch to the caller's first use
     * of the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.mainViewModelFactory.get() as T
}
