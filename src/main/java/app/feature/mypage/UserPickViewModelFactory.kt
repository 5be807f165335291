/*
 * Builds UserPickViewModel through the fragment's injected factory, using the userId navigation
 * argument.
 */
package app.feature.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.my_page.UserPickFragment

/** 画面引数の userId を使って UserPickViewModel を生成するファクトリ。 */
class UserPickViewModelFactory(private val fragment: UserPickFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A userId of 0L from absent arguments makes later page loads use myPageRepository. A
        // positive userId uses userRepository.
        return fragment.userPickViewModelFactory.create(fragment.navArgs.userId) as T
    }
}
