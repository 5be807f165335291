/*
 * Holds the state of the live info detail sheet. addMyList calls the repository's unblockUser with
 * liveId and writes success or error into addMyListResult, and uiState turns that result into a
 * UiModel. The mediator starts at UiModel.EMPTY and is rebuilt by AddMyListStateObserver on each
 * change. distinctUntilChanged then drops models equal to the last one emitted. Sources are
 * observed only while uiState has an active observer.
 */
package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.UserRepository
import app.ui.callbacks.toErrorResult
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveInfoDetailBottomSheetViewModel(
    var liveId: Long,
    var isAddMyList: Boolean,
    val channelRepository: UserRepository
) : ViewModel() {

    /**
     * Starts as Success(null), so the first rebuild falls back to the constructor's isAddMyList
     * instead of the false in EMPTY.
     */
    @JvmField
    val addMyListResult = MutableLiveData<Resource<Boolean?>>(Resource.Success(null))
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().let { mediator ->
        mediator.value = UiModel.EMPTY
        for (source in listOf(addMyListResult)) {
            mediator.addSource(source, AddMyListStateObserver(mediator, addMyListResult, this))
        }
        mediator.distinctUntilChanged()
    }

    fun addMyList() {
        viewModelScope.launch {
            // Any exception from unblockUser is logged and stored as Resource.Error, so failures
            // reach the UI through addMyListResult instead of escaping the coroutine.
            try {
                channelRepository.unblockUser(liveId)
                addMyListResult.value = Resource.Success(true)
            } catch (error: Exception) {
                Timber.e(error)
                addMyListResult.value = Resource.Error(error.toErrorResult())
            }
        }
    }

    // Rebuilds the UI model once both the current state and the add result are available.
    class AddMyListStateObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val addMyListResult: LiveData<Resource<Boolean?>>,
        private val viewModel: LiveInfoDetailBottomSheetViewModel,
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            mediator.value ?: return
            val result = addMyListResult.value ?: return
            // Only a Success with a non-null value overrides the flag: Success(true) gives true,
            // while Success(null) or an Error keeps viewModel.isAddMyList.
            mediator.value = UiModel(
                error = result.error,
                isAddMyList = if (result is Resource.Success) result.value ?: viewModel.isAddMyList else viewModel.isAddMyList
            )
        }
    }

    data class UiModel(
        val error: ErrorResult?,
        val isAddMyList: Boolean
    ) {
        companion object {
            val EMPTY = UiModel(
                error = null,
                isAddMyList = false
            )
        }
    }

    interface Factory {
        fun create(liveId: Long, isAddMyList: Boolean): LiveInfoDetailBottomSheetViewModel
    }

}
