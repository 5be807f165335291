/*
 * Rebuilds the PickModel whenever picks or additionalPicks changes. Any additional page is
 * appended in place to the list that picks holds, and each pick is then mapped to a PickContent
 * made of its id and image URL.
 */
package app.feature.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.PickContent
import app.feature.mypage.MyPageViewModel.PickModel
import com.braterio.smash.model.PostedPick

class PickModelObserver(
  private val mediatorLiveData: MediatorLiveData<PickModel>,
  private val picks: LiveData<List<PostedPick>>,
  private val additionalPicks: LiveData<List<PostedPick>>
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val currentModel = mediatorLiveData.value
    val currentPicks = picks.value
    val currentAdditionalPicks = additionalPicks.value

    if (
      currentModel == null || currentPicks == null || currentAdditionalPicks == null
    )
      return

    // The cast holds only because picks is only ever set to a mutable list, either the starting
    // ArrayList or UiModelObserver's copy, so appending here changes that same list.
    val mutablePicks = currentPicks as MutableList<PostedPick>

    // For example, picks [a, b] with additionalPicks [c] becomes [a, b, c], and the emptyList that
    // follows from appendPicks leaves it unchanged.
    if (currentAdditionalPicks.isNotEmpty()) {
      mutablePicks.addAll(currentAdditionalPicks)
    }

    mediatorLiveData.value =
      MyPageViewModel.PickModel(
        picks = mutablePicks,
        pickContents =
          mutablePicks.map {
            val description = if (it is PostedPick) it.permissionInfo.imageUrl else it.thumbnailImageUrl

            PickContent(id = it.id, imageUrl = description)
          }
      )
  }
}
