/*
 * Opens the pick viewer for the selected picks and live id through the fragment's result launcher,
 * wrapping the picks in a PlayPickList.
 */
package app.live.viewer

import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.model.PostedPick
import com.braterio.smash.model.PlayPickList

class PickSelectHandler(private val fragment: LiveFragment) : (List<PostedPick>, Long) -> Unit {

  override fun invoke(picks: List<PostedPick>, liveId: Long) {
    // requireActivity throws IllegalStateException if the fragment is no longer attached.
    PickViewerActivity.start(
      fragment.requireActivity(),
      fragment.viewerResultLauncher,
      PlayPickList(picks),
      liveId
    )
  }
}
