/*
 * Holds the picks posted for one live and turns their fetch state into one UiModel for the sheet.
 * The value written to picksResult reaches PickCommentsUiObserver through a MediatorLiveData, the
 * observer builds a new model from it, and distinctUntilChanged skips models equal to the last one
 * emitted.
 */
package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.PostedPickWithPaging
import app.content.model.Resource
import app.data.repository.PickStatusRepository
import com.braterio.smash.model.PostedPick

class LivePickCommentBottomSheetViewModel(
    val liveId: Long,
    val liveRepository: PickStatusRepository
) : ViewModel() {
    val picksResult = MutableLiveData<Resource<PostedPickWithPaging>>()

    @JvmField
    val uiState: LiveData<UiModel>

    /**
     * equals and copy use only isLoading, error and picks; postedPicks is a body property holding
     * the same list as picks, so it adds nothing to the distinctUntilChanged comparison.
     */
    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        val error: ErrorResult?,
        val picks: List<PostedPick>
    ) {
        /**
         * The picks under the name the sheet's binding reads.
         */
        @JvmField
        val postedPicks: List<PostedPick> = picks

        companion object {
            val EMPTY = UiModel(false, null, emptyList())
        }
    }

    /**
     * The factory under the name the graph implements.
     */
    interface Factory : LivePickCommentBottomSheetViewModelFactory

    interface LivePickCommentBottomSheetViewModelFactory {
        fun create(
            liveId: Long
        ): LivePickCommentBottomSheetViewModel
    }

    init {
        // picksResult is declared above this block, so it is already set when addSource receives
        // it.
        uiState = MediatorLiveData<UiModel>()
            .apply {
                // Seeding EMPTY lets the observer's first check on result.value pass.
                value = UiModel.EMPTY
                listOf(picksResult)
                    .forEach { liveData ->
                        addSource(liveData, PickCommentsUiObserver(this, picksResult))
                    }
            }
            .distinctUntilChanged()
    }

    // Rebuilds the UI model once both the current model and the latest result are available.
    class PickCommentsUiObserver(
        private val result: MediatorLiveData<UiModel>,
        private val picksResult: MutableLiveData<Resource<PostedPickWithPaging>>
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val currentUiModel = result.value ?: return
            // No model is emitted until picksResult has been set at least once.
            val resource = picksResult.value ?: return
            // Only a Success replaces the list, taking data.picks; Idle shows loading and error
            // states keep the earlier picks.
            result.value = UiModel(
                isLoading = resource is Resource.Idle,
                error = resource.error,
                picks = if (resource is Resource.Success) resource.data.picks
                else currentUiModel.picks
            )
        }
    }
}
