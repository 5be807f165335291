/*
 * Carries error results and text messages to observers on two event streams, each exposed
 * read-only as LiveData. The alias methods below all forward to postError or postMessage, so every
 * call lands on one of the two streams.
 */
package app.common2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.content.model.ErrorResult
import app.util.SingleEventLiveData

class ErrorViewModel : ViewModel() {
    private val messageEvents = SingleEventLiveData<String>()
    val messages: LiveData<String> = messageEvents

    private val errorEvents = SingleEventLiveData<ErrorResult>()
    val errors: LiveData<ErrorResult> = errorEvents

    fun postError(appError: ErrorResult) {
        // Setting value on a LiveData must happen on the main thread.
        errorEvents.value = appError
    }

    fun postMessage(message: String) {
        messageEvents.value = message
    }

    fun showError(appError: ErrorResult) = postError(appError)

    fun show(appError: ErrorResult) = postError(appError)

    fun onError(appError: ErrorResult) = postError(appError)

    fun showMessage(message: String) = postMessage(message)

    fun onSuccess(message: String) = postMessage(message)
}
