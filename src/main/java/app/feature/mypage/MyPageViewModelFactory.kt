/*
 * Builds the my-page view model through the fragment's injected factory. It passes the navigation
 * argument user and the fragment's isMyPage flag.
 */
package app.feature.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.my_page.MyPageFragment

class MyPageViewModelFactory(private val fragment: MyPageFragment): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // args.user is null when the navigation argument was absent, and it is passed on as is.
        return fragment.myPageViewModelFactory.create(
            authUser = fragment.args.user,
            isMyPage = fragment.isMyPage
        ) as T
    }
}
