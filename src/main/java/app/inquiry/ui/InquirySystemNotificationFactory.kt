/*
 * Supplies a ViewModel for an InquiryFragment: create ignores modelClass and returns the
 * fragment's systemNotificationViewModelFactory result, cast to T.
 */
package app.inquiry.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.inquiry.InquiryFragment

class InquirySystemNotificationFactory(
    private val fragment: InquiryFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.systemNotificationViewModelFactory.get() as T
    }
}
