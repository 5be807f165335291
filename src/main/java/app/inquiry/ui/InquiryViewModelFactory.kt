/*
 * Supplies a ViewModel for an InquiryFragment: create ignores modelClass and returns the
 * fragment's inquiryViewModelFactory result, cast to T.
 */
package app.inquiry.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.inquiry.InquiryFragment

class InquiryViewModelFactory(
    private val fragment: InquiryFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.inquiryViewModelFactory.get() as T
    }
}
