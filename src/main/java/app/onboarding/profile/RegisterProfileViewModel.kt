package app.onboarding.profile

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.BindingAdapters
import k.r.g0
import k.r.i0
import k.r.j0
import k.r.t0

class RegisterProfileViewModel(
    val repository: JaltaTraRepository,
    val resources: Resources
) : t0() {
    /**
     * Starts empty, and an empty name fails isNotBlank, so the form begins invalid.
     */
    val nicknameText = i0("")
    /**
     * Success(null) is the resting state: it carries no error, so registration is allowed, and
     * isSuccessful stays null.
     */
    private val registerResult = i0<Resource<Unit>>(
        Resource.Success(null)
    )
    val formModel: LiveData<FormModel> = g0<FormModel>().apply {
        l(FormModel.DEFAULT)

        // Both sources get the same observer, so a change to either one recomputes the whole
        // FormModel.
        listOf(nicknameText, registerResult).forEach { source ->
            m(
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
        private val mediator: g0<FormModel>,
        private val nicknameSource: LiveData<String>,
        private val resultSource: LiveData<Resource<Unit>>,
        private val viewModel: RegisterProfileViewModel
    ) : j0<T> {
        override fun d(t: T?) {
            // Nothing is emitted unless mediator.d(), nicknameSource.d() and resultSource.d() are
            // all non-null.
            mediator.d()?.also {
                val nickname = nicknameSource.d() ?: return
                val result = resultSource.d() ?: return
                // Blank names fail here, before BindingAdapters.isValidNickname runs.
                val isValidNickname = nickname.isNotBlank() &&
                        BindingAdapters.isValidNickname(nickname, viewModel.resources)

                // A result with an error keeps canRegister false until registerResult changes
                // again.
                mediator.l(
                    FormModel(
                        isValidNickname = isValidNickname,
                        canRegister = isValidNickname && result.error == null
                    )
                )
            }
        }
    }

    data class FormModel(
        val isValidNickname: Boolean,
        val canRegister: Boolean
    ) {
        companion object {
            val DEFAULT = FormModel(
                isValidNickname = false,
                canRegister = false
            )
        }
    }

    val uiModel: LiveData<UiModel> = g0<UiModel>().apply {
        l(UiModel.INITIAL)

        listOf(registerResult).forEach { source ->
            m(
                source,
                UiModelObserver(
                    mediator = this,
                    resultSource = registerResult
                )
            )
        }
    }.distinctUntilChanged()

    private class UiModelObserver(
        private val mediator: g0<UiModel>,
        private val resultSource: LiveData<Resource<Unit>>
    ) : j0<Any?> {
        override fun d(t: Any?) {
            mediator.d()?.also {
                val result = resultSource.d() ?: return

                mediator.l(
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
        val isRegistering: Boolean,
        val isSuccessful: Boolean?,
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
        // Surrounding whitespace is trimmed before the lookup, though validation ran on the
        // untrimmed text.
        val nicknameCode = BindingAdapters.requireValue(nicknameText).trim()
        val pickResult = repository.fetchPickByCode(
            nicknameCode
        )

        // This single result drives both formModel and uiModel.
        registerResult.l(pickResult)
    }
}
