/*
 * Puts the host activity into sticky immersive full screen, hiding the status and navigation bars
 * while laying content out behind them; does nothing when detached.
 */
package app.live.viewer

import android.view.View
import com.braterio.smash.feature.live_viewer.LiveViewerFragment

/**
 * Hide the system ui.
 */
class SystemUiHider(private val fragment: LiveViewerFragment) : () -> Unit {

  override fun invoke() {
    fragment.activity?.run {
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
  }
}
