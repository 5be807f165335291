/*
 * Backs the inquiry form. The inputs email and inquiryMessage feed FormValidityObserver, which
 * derives the form flags into uiState. A send outcome written to sendResult is turned by
 * SendStatusObserver into the progress and outcome model in sendState. Both outputs are
 * MediatorLiveData seeded with an EMPTY model and filtered by distinctUntilChanged, so identical
 * recomputations reach no observer. FormModel and UiModel are aliases for the nested FormUiModel
 * and SendUiModel.
 */
package app.inquiry.ui

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.ProfileRepository

class InquiryViewModel(internal val repository: ProfileRepository) : ViewModel() {

    @JvmField
    val email: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val inquiryMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starts as a success with no value, so before any send, sendState shows not sending and
     * isSuccessful null.
     */
    internal val sendResult: MutableLiveData<Resource<Unit?>> = MutableLiveData(Resource.Success(null))

    @JvmField
    val uiState: LiveData<FormModel> = (
        MediatorLiveData<FormModel>().also {
            it.value = FormModel.EMPTY

            // Each input gets its own observer, and each observer rereads both values, so an edit
            // in either field recomputes the whole form state.
            listOf(email, inquiryMessage)
                .forEach { data ->
                    it.addSource(
                        data,
                        FormValidityObserver(it, email, inquiryMessage)
                    )
                }
        }
    ).distinctUntilChanged()

    @JvmField
    val sendState: LiveData<UiModel> = (
        MediatorLiveData<UiModel>().also {
            it.value = UiModel.EMPTY

            listOf(sendResult)
                .forEach { data ->
                    it.addSource(
                        data,
                        SendStatusObserver(it, sendResult)
                    )
                }
        }
    ).distinctUntilChanged()

    data class SendUiModel(
        val isSending: Boolean,
        @JvmField
        val isSuccessful: Boolean?,
        @JvmField
        val error: ErrorResult?
    ) {
        /**
         * The progress bar shows while a send is in flight.
         */
        @JvmField
        val isLoading: Boolean = isSending

        // Built through the UiModel alias, which names this same class.
        companion object {
            val EMPTY =
                UiModel(
                    isSending = false,
                    isSuccessful = null,
                    error = null
                )
        }
    }

    data class FormUiModel(
        @JvmField
        val isNotEmptyForm: Boolean,
        @JvmField
        val isValidEmail: Boolean,
        @JvmField
        val canSend: Boolean
    ) {
        companion object {
            val EMPTY =
                FormModel(
                    isNotEmptyForm = false,
                    isValidEmail = false,
                    canSend = false
                )
        }
    }

    class FormValidityObserver(
        private val formState: MediatorLiveData<FormModel>,
        private val email: LiveData<String>,
        private val inquiryMessage: LiveData<String>
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            val old = formState.value
            val email = email.value
            val message = inquiryMessage.value

            if (old != null && email != null && message != null) {

                // Example: email "  " with message "hi" gives isNotEmptyForm true, isValidEmail
                // false and canSend false; when both are blank, all three are false.
                val isNotEmptyForm = !(message.isBlank() && email.isBlank())
                val isValidEmail = !email.isBlank() &&
                        Patterns.EMAIL_ADDRESS.matcher(email).matches()
                // Sending needs a non-blank message and a valid email; a blank email already fails
                // isValidEmail before the pattern is tried.
                val canSend = !message.isBlank() && isValidEmail

                formState.value = FormModel(
                    isNotEmptyForm = isNotEmptyForm,
                    isValidEmail = isValidEmail,
                    canSend = canSend
                )
            }
        }
    }

    class SendStatusObserver(
        private val sendStatus: MediatorLiveData<UiModel>,
        private val sendResult: LiveData<Resource<Unit?>>
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            val old = sendStatus.value
            val result = sendResult.value

            if (old != null && result != null) {

                // Idle means a send is running and turns isLoading on. Any non-Success result,
                // Idle included, makes isSuccessful false, and a Success carrying Unit makes it
                // true.
                val isSending = result is Resource.Idle
                // null while a successful result carries no value
                val isSuccessful = if (result is Resource.Success) (if (result.value != null) true else null) else false
                val error = result.error

                sendStatus.value = UiModel(
                    isSending = isSending,
                    isSuccessful = isSuccessful,
                    error = error
                )
            }
        }
    }
}

/**
 * Short names used by the EMPTY constants, the observers and the exposed LiveData types.
 */
typealias FormModel = InquiryViewModel.FormUiModel

typealias UiModel = InquiryViewModel.SendUiModel
