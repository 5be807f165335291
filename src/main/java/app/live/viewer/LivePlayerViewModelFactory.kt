/*
 * Supplies the fragment's player view model from its provider, ignoring the requested class and
 * casting the result unchecked to it.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveViewerFragment

class LivePlayerViewModelFactory(
  private val fragment: LiveViewerFragment
) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    fragment.livePlayerViewModelFactory.get() as T
}
