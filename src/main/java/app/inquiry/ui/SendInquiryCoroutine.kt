package app.inquiry.ui

import androidx.lifecycle.viewModelScope
import app.ui.callbacks.requireValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun InquiryViewModel.sendInquiry() {
    viewModelScope.launch {
        // Both inputs are trimmed before sending, while validation checked the untrimmed text.
        val inquiryEmail = email.requireValue().trim()
        val inquiryMessage = inquiryMessage.requireValue().trim()

        val result = repository.updateProfile(inquiryEmail, inquiryMessage)
        sendResult.value = result
    }
}

/**
 * The coroutine body that sends the inquiry: both inputs are trimmed, and the outcome goes to
 * sendResult.
 */
fun SendInquiryCoroutine(viewModel: InquiryViewModel): suspend CoroutineScope.() -> Unit = {
    with(viewModel) {
        sendResult.value = repository.updateProfile(email.requireValue().trim(), inquiryMessage.requireValue().trim())
    }
}
