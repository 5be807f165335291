/*
 * Finishes the fragment's host activity when invoked; does nothing if no activity is attached.
 */
package app.live.viewer

import com.braterio.smash.feature.live_viewer.LiveFragment

/**
 * Finish activity.
 */
class ActivityFinisher constructor(
  private val fragment: LiveFragment
) : () -> Unit {

  override fun invoke() {
    fragment.activity?.finish()
  }
}
