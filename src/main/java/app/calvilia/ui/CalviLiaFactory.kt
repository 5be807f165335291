/*
 * Supplies a ViewModel for a CalviLiaFragment: create ignores modelClass and returns the
 * fragment's calviLiaViewModelFactory result, cast to T.
 */
package app.calvilia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.copyright_license.CalviLiaFragment

class CalviLiaFactory(
    private val fragment: CalviLiaFragment
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.calviLiaViewModelFactory.get() as T
    }
}
