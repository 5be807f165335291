/*
 * Loads a live's picks from the repository into picksSource and exposes them as uiState for the
 * pick share sheet. loadPicks suspends in the caller's coroutine and sets picksSource.value
 * directly, so its caller must be on the main thread, while fetchPicks launches the same load in
 * viewModelScope. PickStateObserver rebuilds the UiModel from each new result, and
 * distinctUntilChanged drops models equal to the last one.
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
import app.content.model.PickShareContent
import app.content.model.PickWithPaging
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import kotlinx.coroutines.launch

class LivePickShareBottomSheetViewModel(val liveId: Long, val accountRepository: JaltaTraRepository) : ViewModel() {

    /**
     * Has no value until the first load finishes, so the observer returns early and uiState stays
     * EMPTY until then.
     */
    val picksSource = MutableLiveData<Resource<PickWithPaging>>()
    @JvmField
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().let { mediator ->
        mediator.value = UiModel.EMPTY
        for (source in listOf(picksSource)) {
            mediator.addSource(source, PickStateObserver(mediator, picksSource))
        }
        mediator.distinctUntilChanged()
    }

    /**
     * Loads the live's picks into picksSource.
     */
    suspend fun loadPicks() {
        picksSource.value = accountRepository.fetchPostList(liveId)
    }

    fun fetchPicks() {
        // viewModelScope runs on the main dispatcher, which meets the main-thread rule for setting
        // picksSource.value.
        viewModelScope.launch {
            val response = accountRepository.fetchPostList(liveId)
            picksSource.value = response
        }
    }

    // Rebuilds the UI model once both the current state and the picks result are available.
    class PickStateObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val picksSource: LiveData<Resource<PickWithPaging>>
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            val state = mediator.value ?: return
            val picks = picksSource.value ?: return
            // Loading follows Resource.Idle, and the list is replaced only on Success: after a
            // Success with three picks, a later Error keeps those three and sets error.
            mediator.value = UiModel(
                isLoading = picks is Resource.Idle,
                error = picks.error,
                pickContents = if (picks is Resource.Success) {
                    picks.value.picks.toPickContents()
                } else {
                    state.pickContents
                }
            )
        }
    }

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        val error: ErrorResult?,
        @JvmField
        val pickContents: List<PickShareContent>
    ) {
        companion object {
            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                pickContents = listOf()
            )
        }
    }

    interface Factory {
        fun create(liveId: Long): LivePickShareBottomSheetViewModel
    }

}
