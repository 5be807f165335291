/*
 * Supplies a ViewModel for a CalviLiaFragment: create ignores modelClass and returns the
 * fragment's systemNotificationViewModelFactory result, cast to T.
 */
package app.calvilia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.settings.copyright_license.CalviLiaFragment

class SystemNotificationFactory(private val fragment: CalviLiaFragment) :
        ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.systemNotificationViewModelFactory.get() as T
}
