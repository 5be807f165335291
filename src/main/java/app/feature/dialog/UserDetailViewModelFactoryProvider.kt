package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment

/**
 * [UserDetailViewModel]を生成するファクトリ。
 */
internal class UserDetailViewModelFactoryProvider constructor(

    /**
     * [UserDetailViewModel]用。
     */
    private val fragment: UserDetailBottomSheetDialogFragment,

) : ViewModelProvider.NewInstanceFactory() {

    /**
     * [UserDetailViewModel.Factory]で生成する。
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.userDetailBottomSheetViewModelFactory.create(fragment.navArgs.user) as T
}
