/*
 * Builds the pick selection view model for a LivePickSelectBottomSheetDialogFragment by passing
 * the liveId from the fragment's navigation arguments to the fragment's own factory.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment

class LivePickSelectViewModelFactory(
    private val fragment: LivePickSelectBottomSheetDialogFragment
): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(fragment) {
            // navArgs.value is read here, so the fragment's arguments must hold liveId by the time
            // the view model is first requested.
            return livePickSelectBottomSheetViewModelFactory.create(navArgs.value.liveId) as T
        }
    }
}
