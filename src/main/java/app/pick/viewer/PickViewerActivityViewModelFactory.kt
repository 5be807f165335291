/*
 * Creates the pick load view model for the activity, passing the pick id taken from the launching
 * intent.
 */
package app.pick.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.pick_viewer.PickViewerActivity

class PickViewerActivityViewModelFactory constructor(
    private val activity: PickViewerActivity
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the intent lacks EXTRA_SELECTED_PICK_ID, getLongExtra returns its default 0 as the
        // id.
        return activity.pickLoadViewModelFactory.create(activity.intent.getLongExtra("EXTRA_SELECTED_PICK_ID", 0))
                as T
    }
}
