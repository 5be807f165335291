/*
 * Builds the state for the user detail sheet. userState holds the Resource for the user detail. A
 * MediatorLiveData turns each change into a UiModel that also draws on the User passed in, and
 * uiModel exposes it without repeats. fetchUser runs loadUser in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared.
 */
package app.feature.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.UserDetail
import app.data.repository.AppRemoteDataSource
import com.braterio.smash.model.User
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * [UserDetailBottomSheetDialogFragment]用。
 *
 * @param user [User]。
 * @param userRepository [AppRemoteDataSource]。
 */
class UserDetailViewModel
/**
 * user comes from Factory.create at creation time; userRepository is injected.
 */
@AssistedInject
constructor(

    @Assisted val user: User,

    val userRepository: AppRemoteDataSource,

    ) : ViewModel() {

    @AssistedFactory
    interface Factory {

        /**
         * [user]に値を設定してinject。
         */
        fun create(user: User): UserDetailViewModel
    }

    /**
     * [Resource]。
     */
    val userState = MutableLiveData<Resource<UserDetail?>>(Resource.Success(null))

    /**
     * [UiModel]。
     */
    @JvmField val uiModel: LiveData<UiModel>

    init {
        val mergedData = MediatorLiveData<UiModel>()
        // Seeded with EMPTY so the current value is non-null on the first source emission.
        mergedData.value = UiModel.EMPTY

        // userStateが変わるたびに現在のUiModelと合わせて作り直す。
        listOf(userState).forEach { source ->
            mergedData.addSource(source) {
                // The source callback runs only while uiModel has an active observer, and it fires
                // at once with userState's initial Success(null).
                val current = mergedData.value
                val state = userState.value
                if (current != null && state != null) {
                    // Success keeps the fetched detail but takes thumbnailUrl from user, or gives
                    // null if nothing was fetched. Any other state keeps the previous detail or
                    // builds a placeholder from user with empty signature and bio and isBlocked
                    // false.
                    val userDetail = when (state) {
                        is Resource.Success -> state.value?.copy(
                            thumbnailUrl = user.thumbnailUrl,
                        )

                        else -> current.user ?: UserDetail(
                            id = user.userId,
                            nickname = user.nickname,
                            thumbnailUrl = user.thumbnailUrl,
                            signature = "",
                            bio = "",
                            isBlocked = false,
                        )
                    }
                    // isLoading is true only for Resource.Idle; with the initial Success(null) the
                    // model has isLoading false and user null.
                    mergedData.value = UiModel(
                        isLoading = state is Resource.Idle,
                        error = state.getErrorIfExists(),
                        user = userDetail,
                    )
                }
            }
        }

        // 同じ値は流さない。
        uiModel = mergedData.distinctUntilChanged()
    }

    /**
     * Loads the user's detail into userState.
     */
    fun fetchUser() {
        viewModelScope.launch { loadUser() }
    }

    /**
     * [UserDetailBottomSheetDialogFragment]用。
     */
    class UiModel(

        /**
         * isLoading。
         */
        @JvmField val isLoading: Boolean,

        /**
         * [ErrorResult]。
         */
        val error: ErrorResult?,

        /**
         * [UserDetail]。
         */
        @JvmField val user: UserDetail?,

        ) {

        companion object {

            /**
             * empty。
             */
            @JvmField
            val EMPTY: UiModel = UiModel(
                isLoading = false,
                error = null,
                user = null,
            )
        }

        /**
         * data class。
         */
        override fun equals(
            other: Any?,
        ): Boolean {

            // Compares all three fields, matching hashCode, so distinctUntilChanged can drop equal
            // models.
            if (this === other) {
                return true
            }

            if (other !is UiModel) {
                return false
            }

            if (isLoading != other.isLoading) {
                return false
            }

            if (error != other.error) {
                return false
            }

            if (user != other.user) {
                return false
            }

            return true
        }

        /**
         * data class。
         */
        override fun hashCode(): Int {
            // Example: with isLoading true and both error and user null, result goes 1, then 31,
            // then 961.
            var result: Int = if (isLoading) 1 else 0
            result = 31 * result + (error?.hashCode() ?: 0)
            result = 31 * result + (user?.hashCode() ?: 0)
            return result
        }

        /**
         * data class。
         */
        override fun toString(): String {
            return "UiModel(isLoading=$isLoading, error=$error, user=$user)"
        }
    }
}
