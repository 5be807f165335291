/*
 * Drives the opinion form. opinionMessage holds the typed text and sendResult holds the state of
 * the last send. A MediatorLiveData merges both into a UiModel, rebuilt from scratch on each
 * change. send() marks sendResult Loading and then runs SendOpinionCoroutine on viewModelScope.
 */
package app.opinion.settings.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch

class OpinionViewModel(val repository: ProfileRepository) : ViewModel() {
    /**
     * Starts empty rather than null so the merge can run at once; a blank message gives
     * isNotEmptyForm and canSend false.
     */
    @JvmField
    val opinionMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starts as Success(null), which maps to isSuccessful null, meaning nothing has been sent yet.
     */
    val sendResult: MutableLiveData<Resource<Unit?>> = MutableLiveData(Resource.Success(null))
    @JvmField
    val uiModel: LiveData<UiModel>

    /**
     * Sends the message; the outcome arrives through uiModel.
     */
    fun send() {
        // Set synchronously before launching, so the model shows isSending true before the
        // coroutine starts.
        sendResult.value = Resource.Loading
        // ResultErrorHandler, built on sendResult, is added to the launch context; the job is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(ResultErrorHandler(sendResult)) { SendOpinionCoroutine(this@OpinionViewModel).invoke() }
    }

    data class UiModel(
        val isSending: Boolean,
        @JvmField
        val isSuccessful: Boolean?,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val isNotEmptyForm: Boolean,
        @JvmField
        val canSend: Boolean
    ) {
        /**
         * The progress bar shows while a send is in flight.
         */
        @JvmField
        val sending: Boolean = isSending

        companion object {
            /**
             * Matches the state of an empty form with nothing sent; it is set before the sources
             * are added so MergingObserver's first run finds a value.
             */
            val initial = UiModel(
                isSending = false,
                isSuccessful = null,
                error = null,
                isNotEmptyForm = false,
                canSend = false
            )
        }
    }

    /**
     * Must follow the property initializers above, because init runs in source order and reads
     * opinionMessage and sendResult.
     */
    init {
        uiModel = MediatorLiveData<UiModel>().apply {
            value = UiModel.initial
            listOf(opinionMessage, sendResult).forEach {
                addSource(it, MergingObserver(this, opinionMessage, sendResult))
            }
        }.distinctUntilChanged()
    }

    // Rebuilds the UI model once the mediator and both sources hold a value.
    private class MergingObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val message: LiveData<String>,
        private val result: LiveData<Resource<Unit?>>
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            val currentState = mediator.value ?: return
            val message = message.value ?: return
            val result = result.value ?: return

            // Example: a message of " hi " with result Loading gives isSending true, isSuccessful
            // false, and isNotEmptyForm and canSend true, since canSend depends on the message
            // alone.
            mediator.value = UiModel(
                isSending = result is Resource.Loading,
                // null while a success carries no value, false when not a success
                isSuccessful = if (result is Resource.Success) (if (result.value != null) true else null) else false,
                error = result.error,
                isNotEmptyForm = message.isNotBlank(),
                canSend = message.isNotBlank()
            )
        }
    }
}
