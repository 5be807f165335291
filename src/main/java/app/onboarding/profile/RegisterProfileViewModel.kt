/*
 * Holds the state of the nickname registration form. The nickname text and the register result
 * feed two mediators: formModel validates the nickname and decides whether registering is allowed,
 * and uiModel turns the result into progress, success and error flags. Both mediators drop
 * repeated equal values. registerProfile marks the result Idle, runs the repository lookup in
 * viewModelScope and stores the outcome in registerResult, which refreshes both mediators.
 */
package app.onboarding.profile

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.Resource
import app.common2.ResultErrorHandler
import app.login.error
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.BindingAdapters
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class RegisterProfileViewModel(
    val repository: JaltaTraRepository,
    val resources: Resources
) : ViewModel() {
    @JvmField
    val nicknameText = MutableLiveData("")
    /**
     * Starts as a Success with no value, so the form has a non-null result and no error before any
     * attempt.
     */
    val registerResult = MutableLiveData<Resource<Unit?>>(
        Resource.Success(null)
    )
    @JvmField
    val formModel: LiveData<FormModel> = MediatorLiveData<FormModel>().apply {
        value = FormModel.DEFAULT

        // Each source gets its own observer, and every observer reads the current values of both
        // sources rather than the value it receives, so a change in either one recomputes the
        // whole form.
        listOf(nicknameText, registerResult).forEach { source ->
            addSource(
                source,
                FormModelObserver(
                    mediator = this,
                    nicknameSource = nicknameText,
                    resultSource = registerResult,
                    viewModel = this@RegisterProfileViewModel
                )
            )
        }
    }.distinctUntilChanged()

    private class FormModelObserver<T>(
        private val mediator: MediatorLiveData<FormModel>,
        private val nicknameSource: LiveData<String>,
        private val resultSource: LiveData<Resource<Unit?>>,
        private val viewModel: RegisterProfileViewModel
    ) : Observer<T> {
        override fun onChanged(t: T) {
            // Nothing is emitted unless the values of mediator, nicknameSource and resultSource are
            // all non-null.
            mediator.value?.also {
                val nickname = nicknameSource.value ?: return
                val result = resultSource.value ?: return
                // A nickname must be non-blank and pass isValidNickname, and registering also
                // needs a result without an error; a valid nickname after a failed attempt gives
                // canRegister false until registerResult changes.
                val isValidNickname = nickname.isNotBlank() &&
                        BindingAdapters.isValidNickname(nickname, viewModel.resources)

                mediator.setValue(
                    FormModel(
                        isValidNickname = isValidNickname,
                        canRegister = isValidNickname && result.error == null
                    )
                )
            }
        }
    }

    data class FormModel(
        @JvmField
        val isValidNickname: Boolean,
        @JvmField
        val canRegister: Boolean
    ) {
        companion object {
            val DEFAULT = FormModel(
                isValidNickname = false,
                canRegister = false
            )
        }
    }

    @JvmField
    val uiModel: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.INITIAL

        listOf(registerResult).forEach { source ->
            addSource(
                source,
                UiModelObserver(
                    mediator = this,
                    resultSource = registerResult
                )
            )
        }
    }.distinctUntilChanged()

    private class UiModelObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val resultSource: LiveData<Resource<Unit?>>
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            mediator.value?.also {
                val result = resultSource.value ?: return

                // Idle counts as registering. The initial Success(null) maps to false, null, null,
                // which equals INITIAL, so distinctUntilChanged emits nothing new for it.
                mediator.setValue(
                    UiModel(
                        isRegistering = result is Resource.Idle,
                        // null while a success carries no value yet
                        isSuccessful = if (result is Resource.Success) (if (result.value != null) true else null) else false,
                        error = result.error
                    )
                )
            }
        }
    }

    data class UiModel(
        @JvmField
        val isRegistering: Boolean,
        @JvmField
        val isSuccessful: Boolean?,
        @JvmField
        val error: ErrorResult?
    ) {
        companion object {
            val INITIAL = UiModel(
                isRegistering = false,
                isSuccessful = null,
                error = null
            )
        }
    }

    suspend fun registerNickname() {
        // The nickname is trimmed before the lookup, so "  abc " is sent as "abc".
        val nicknameCode = BindingAdapters.requireValue(nicknameText).trim()
        val pickResult = repository.fetchPickByCode(
            nicknameCode
        )

        // Setting value directly needs the main thread, which holds here because viewModelScope
        // dispatches on Main by default.
        registerResult.value = pickResult
    }

    /**
     * Registers the nickname in viewModelScope: Idle while it runs (isRegistering), then the
     * result; a throw is reported into registerResult as an error.
     */
    fun registerProfile() {
        registerResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(registerResult)) {
            registerNickname()
        }
    }
}
