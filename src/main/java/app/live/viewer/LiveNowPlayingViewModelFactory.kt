/*
 * Supplies the fragment's now-playing view model from its provider, ignoring the requested class
 * and casting the result unchecked to it.
 */
package app.live.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.live_viewer.LiveViewerFragment

class LiveNowPlayingViewModelFactory(
  private val fragment: LiveViewerFragment
) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    fragment.liveNowPlayingViewModelFactory.get() as T
}
