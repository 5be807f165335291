/*
 * Holds the group viewings of one live and turns their fetch state into a single UiModel for the
 * sheet. fetchGroupViewings marks the result Idle, then launches
 * FetchLiveGroupViewingsContinuation, which writes the repository answer into groupViewingsResult.
 * GroupViewingUiObserver is attached to that LiveData through a MediatorLiveData and rebuilds the
 * model from each new value, and distinctUntilChanged drops models equal to the last one.
 */
package app.live.viewer

import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.LiveGroupViewing
import app.content.model.Resource
import app.data.repository.PostHistoryRepository

class LiveGroupViewingBottomSheetViewModel(
    val liveInfoId: Long,
    val groupViewingId: Long,
    val liveInfoRepository: PostHistoryRepository
) : ViewModel() {
    val groupViewingsResult = MutableLiveData<Resource<List<LiveGroupViewing>>>()

    @JvmField
    val uiState: LiveData<UiModel>

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        val error: ErrorResult?,
        val groupViewings: List<LiveGroupViewing>
    ) {
        companion object {
            val EMPTY = UiModel(false, null, emptyList())
        }
    }

    /**
     * The factory under the name the graph implements.
     */
    interface Factory : LiveGroupViewingBottomSheetViewModelFactory

    interface LiveGroupViewingBottomSheetViewModelFactory {
        fun create(
            liveInfoId: Long,
            groupViewingId: Long
        ): LiveGroupViewingBottomSheetViewModel
    }

    fun fetchGroupViewings() {
        // Setting Idle first makes the observer emit isLoading = true before the request starts.
        groupViewingsResult.value = Resource.Idle
        // The handler is built over the same LiveData the continuation writes to.
        viewModelScope.launch(ResultErrorHandler(groupViewingsResult)) { FetchLiveGroupViewingsContinuation(this@LiveGroupViewingBottomSheetViewModel)() }
    }

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so groupViewingsResult
     * already exists when addSource receives it.
     */
    init {
        uiState = MediatorLiveData<UiModel>()
            .apply {
                // Seeding EMPTY lets the observer's first check on result.value pass; without it
                // no model would ever be built.
                value = UiModel.EMPTY
                // The list holds one source, so each change of groupViewingsResult triggers
                // exactly one rebuild.
                listOf(groupViewingsResult)
                    .forEach { liveData ->
                        addSource(liveData, GroupViewingUiObserver(this, groupViewingsResult, this@LiveGroupViewingBottomSheetViewModel))
                    }
            }
            .distinctUntilChanged()
    }

    // Rebuilds the UI model once both the current model and the latest result are available.
    class GroupViewingUiObserver(
        private val result: MediatorLiveData<UiModel>,
        private val groupViewingsResult: MutableLiveData<Resource<List<LiveGroupViewing>>>,
        private val viewModel: LiveGroupViewingBottomSheetViewModel
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val currentUiModel = result.value ?: return
            // Nothing is emitted until a fetch has set groupViewingsResult at least once.
            val resource = groupViewingsResult.value ?: return
            result.value = UiModel(
                isLoading = resource is Resource.Idle,
                error = resource.error,
                groupViewings = if (resource is Resource.Success) {
                    // isEntered marks the entry whose id equals groupViewingId: with
                    // groupViewingId 7 and ids [3, 7], only the second gets true.
                    resource.data.map {
                        LiveGroupViewing(
                            id = it.id,
                            owner = it.owner,
                            userCount = it.userCount,
                            isEntered = it.id == viewModel.groupViewingId
                        )
                    }
                } else {
                    // Idle and error states keep the previous list, so earlier rows stay visible
                    // while a reload runs or after it fails.
                    currentUiModel.groupViewings
                }
            )
        }
    }
}
