/*
 * Collects the login screen's state in three LiveData: the API availability check, the slideshow
 * category from plan status, and the sign-in result. A MediatorLiveData builds one UiModel from
 * their latest values and the previous model. uiState keeps its default until both checks have
 * returned, because only loginResult starts with a value.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.LoginResult
import app.content.model.Region
import app.content.model.Resource
import app.data.repository.AuthRepository
import app.data.repository.SubscriptionRepository
import app.ui.callbacks.toErrorResult
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val appRepository: SubscriptionRepository,
) : ViewModel() {

    class UiModel(
        @JvmField
        val isAuthenticating: Boolean,
        @JvmField
        val loginResult: LoginResult?,
        @JvmField
        val slideShowCategory: Region?,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val apiUnavailableError: ErrorResult?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false

            if (isAuthenticating != other.isAuthenticating) return false
            if (loginResult != other.loginResult) return false
            // slideShowCategory is compared by identity, so a new but equal Region object still
            // counts as a change and is emitted again.
            if (slideShowCategory !== other.slideShowCategory) return false
            if (error != other.error) return false
            if (apiUnavailableError != other.apiUnavailableError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = if (isAuthenticating) 1 else 0
            result = 31 * result + (loginResult?.hashCode() ?: 0)
            result = 31 * result + (slideShowCategory?.hashCode() ?: 0)
            result = 31 * result + (error?.hashCode() ?: 0)
            result = 31 * result + (apiUnavailableError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UiModel(isAuthenticating=$isAuthenticating, loginResult=$loginResult, slideShowCategory=$slideShowCategory, error=$error, apiUnavailableError=$apiUnavailableError)"
        }

        companion object {
            val DEFAULT =
                UiModel(isAuthenticating = false, loginResult = null, slideShowCategory = null, error = null, apiUnavailableError = null)
        }
    }

    val apiUnavailable = MutableLiveData<Resource<Unit>>()

    val slideShowCategory = MutableLiveData<Resource<Region>>()
    /**
     * Starts at Success(null) so the merger has a login value from the beginning, and
     * resetLoginResult returns it to this state.
     */
    @JvmField
    val loginResult: MutableLiveData<Resource<LoginResult?>> = MutableLiveData(Resource.Success(null))
    @JvmField
    val uiState: LiveData<UiModel>

    init {
        // distinctUntilChanged drops any model that is equal to the last one under UiModel.equals.
        uiState = mergedModel().distinctUntilChanged()
    }

    private fun mergedModel(): LiveData<UiModel> {
        val result = MediatorLiveData<UiModel>()
        // The mediator needs this seeded value, because the merger returns early while the
        // mediator has none.
        result.value = UiModel.DEFAULT
        val resources = listOf(apiUnavailable, slideShowCategory, loginResult)
        for (resource in resources) {
            // A change in any source rebuilds the whole model from all three sources.
            result.addSource(resource, UiStateMerger(result, apiUnavailable, slideShowCategory, loginResult))
        }
        return result
    }

    private class UiStateMerger<T>(
        private val mediator: MediatorLiveData<UiModel>,
        private val apiUnavailable: LiveData<Resource<Unit>>,
        private val slideShowCategory: LiveData<Resource<Region>>,
        private val loginResult: LiveData<Resource<LoginResult?>>,
    ) : Observer<T> {
        override fun onChanged(value: T) {
            val model = mediator.value ?: return
            // The merger stops until every source has a value, and apiUnavailable and
            // slideShowCategory start empty, so nothing is merged before both requests return.
            val apiUnavailableValue = apiUnavailable.value ?: return
            val slideShowCategoryValue = slideShowCategory.value ?: return
            val loginResultValue = loginResult.value ?: return

            // Only an Idle login resource marks the screen as authenticating, and Success or any
            // other state clears it.
            val isAuthenticating = loginResultValue is Resource.Idle
            val loginResultValueValue: LoginResult? = when (loginResultValue) {
                is Resource.Success -> {
                    // Success with a result becomes a successful LoginResult that keeps only
                    // isNewlyRegistered. Success(null), as after resetLoginResult, gives null and
                    // clears the earlier result.
                    loginResultValue.value?.let { LoginResult(isSuccessful = true, isNewlyRegistered = it.isNewlyRegistered) }
                }
                else -> {
                    // Any other state keeps the previous model's result, so an error does not
                    // erase a success already held.
                    model.loginResult
                }
            }

            var slideShowCategoryValueValue: Region? = when (slideShowCategoryValue) {
                is Resource.Success -> {
                    slideShowCategoryValue.value
                }
                else -> {
                    model.slideShowCategory
                }
            }
            val loginResultError = loginResultValue.error
            mediator.value = UiModel(
                isAuthenticating = isAuthenticating,
                loginResult = loginResultValueValue,
                slideShowCategory = slideShowCategoryValueValue,
                error = loginResultError,
                apiUnavailableError = listOf(apiUnavailableValue, slideShowCategoryValue).toErrorResult()
            )
        }

    }

    /**
     * API非稼働チェック
     */
    fun checkApiUnavailable() {
        // viewModelScope runs on the main dispatcher, so the result can be assigned through value.
        viewModelScope.launch {
            apiUnavailable.value = appRepository.refreshSubscription()
        }
    }

    /**
     * プランステータスからログイン画面用のスライドショーのカテゴリーを取得
     */
    fun getSlideShowCategory() {
        viewModelScope.launch {
            slideShowCategory.value = appRepository.fetchPlanStatus()
        }
    }

    fun login(token: String) {
        viewModelScope.launch {
            loginResult.value = authRepository.firebaseLogin(token)
        }
    }

    /**
     * The body of login, for LoginCoroutine, which IdTokenCompleteListener launches itself.
     */
    suspend fun loginWith(token: String) {
        // This runs in the caller's coroutine and sets value directly, so the caller must be on
        // the main thread.
        loginResult.value = authRepository.firebaseLogin(token)
    }

    /**
     * Back to the resting Success(null) before a new sign-in, so an earlier result or error is
     * not applied again.
     */
    fun resetLoginResult() {
        // Once merged, this clears UiModel.loginResult to null and isAuthenticating to false.
        loginResult.value = Resource.Success(null)
    }
}
