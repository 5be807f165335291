/*
 * Creates the pick-comment sheet's view model through the sheet's own factory, keyed by the live
 * id in its arguments, whatever class the provider asks for.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment

class LivePickCommentViewModelFactory(val fragment: LivePickCommentBottomSheetDialogFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.livePickCommentBottomSheetViewModelFactory
            .create(fragment.args.liveId) as T
    }
}
