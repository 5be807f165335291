/*
 * Builds the pick share sheet's view model by passing the live id from the fragment's navigation
 * arguments to its factory; the requested class is not consulted.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment

class LivePickShareFactory(
  private val fragment: LivePickShareBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    fragment.run {
      livePickShareBottomSheetViewModelFactory.create(args.value.liveId)
    } as T
}
