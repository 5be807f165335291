/*
 * Turns each change of a block or unblock action state into a BlockModel or UnblockModel on the
 * mediator, so the screen reads loading, outcome and error from one value.
 */
package app.feature.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.BlockResult
import app.content.model.Resource
import app.feature.mypage.MyPageViewModel.BlockModel
import app.feature.mypage.MyPageViewModel.UnblockModel
import common.ktx.error

// modelType 0 builds a BlockModel, any other value an UnblockModel.
class ActionStateObserver<M>(
  private val modelType: Int,
  private val mediatorLiveData: MediatorLiveData<M>,
  private val actionState: LiveData<Resource<BlockResult?>>
) : Observer<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: Any?) {
    val currentModel = mediatorLiveData.value
    val state = actionState.value

    // Nothing is published until the mediator holds its default and the state exists.
    if (currentModel == null || state == null) return

    val isLoading = state is Resource.Idle

    // Success(result) gives true, Success(null), the starting state, gives null, and Idle or any
    // other state gives false.
    val completed =
      when (state) {
        is Resource.Success -> if (state.value != null) true else null
        else -> false
      }

    val error = state.error

    // The cast is unchecked, so modelType must agree with M; a mismatch is not caught here.
    mediatorLiveData.value =
      when (modelType) {
        0 -> BlockModel(isLoading, completed, error)
        else -> UnblockModel(isLoading, completed, error)
      }
        as M
  }
}
