/*
 * Holds the delete state for one pick's detail sheet, whose pickId comes through the assisted
 * factory. Results written to deleteResult, or to requestState, which is the same object, pass
 * through PickDetailStateObserver into a UiModel. distinctUntilChanged then drops UiModels equal
 * to the previous one.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PickDetailBottomSheetViewModel @AssistedInject constructor(
    @JvmField
    @Assisted var pickId: Long,
    val accountRepository: JaltaTraRepository
) : ViewModel() {
    /**
     * Starts as Success(null), which the observer maps to not deleting with no deleted id, so no
     * stale deletion is reported.
     */
    val deleteResult = MutableLiveData<Resource<Unit?>>(Resource.Success(null))

    /**
     * The delete result under the name the delete confirmation writes the request state to.
     */
    @JvmField
    val requestState = deleteResult

    /**
     * The mediator is seeded with Empty because the observer copies mediator.value and does
     * nothing while it is null.
     */
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().also { state ->
        state.setValue(UiModel.Empty)
        // The observer gets the view model itself so it reads pickId when a result arrives, not
        // when the mediator is built.
        listOf(deleteResult).forEach { liveData ->
            state.addSource(liveData, PickDetailStateObserver(state, deleteResult, this))
        }
    }.distinctUntilChanged()

    @AssistedFactory
    interface PickDetailViewModelAssistedFactory {
        fun create(
            pickId: Long
        ): PickDetailBottomSheetViewModel
    }

    /**
     * deletedPickId is set only after a Success carrying a value, so an observer can tell a
     * finished delete apart from the initial state.
     */
    data class UiModel(
        val isDeleting: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val deletedPickId: Long?
    ) {
        companion object { val Empty = UiModel(false, null, null) }
    }
}
