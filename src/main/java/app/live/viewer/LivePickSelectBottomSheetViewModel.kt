/*
 * Loads the picks for one live and exposes them as a UI model for a bottom sheet. Fetch results
 * are stored in picksState. A MediatorLiveData derives a new UiModel from each result, and
 * distinctUntilChanged drops any model equal to the previous one. The live id comes from the
 * assisted factory and the repository is injected.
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
import app.content.model.JaltaTraContent
import app.content.model.PickWithPaging
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.BindingAdapters
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class LivePickSelectBottomSheetViewModel @AssistedInject constructor(
    @Assisted
    private val liveId: Long,
    private val accountRepository: JaltaTraRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(liveId: Long): LivePickSelectBottomSheetViewModel
    }

    val picksState = MutableLiveData<Resource<PickWithPaging>>()
    @JvmField
    val uiModels: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        listOf(picksState).forEach { source ->
            // Rebuild the UI model from the current one and the latest picks resource
            addSource(source, Observer {
                // The value starts as EMPTY, so this return only matters if the value has been
                // cleared.
                val uiModel = value ?: return@Observer
                val newValue = picksState.value ?: return@Observer
                val error = newValue.error
                // Only a Success replaces the list. Loading and any other resource keep the
                // previous contents. For example, after a Success with 3 picks, a Loading result
                // gives isLoading true with the same 3 items.
                val pickContents = when (newValue) {
                    is Resource.Success -> BindingAdapters.toPickContents(newValue.value.picks)
                    else -> uiModel.pickContents
                }
                val isLoading = newValue is Resource.Loading
                value = UiModel(isLoading, error, pickContents)
            })
        }
    }.let { it.distinctUntilChanged() }

    /**
     * Loads the live's picks into picksState.
     */
    suspend fun loadPicks() {
        // LiveData.value must be set on the main thread, so the caller has to resume there after
        // the fetch.
        picksState.value = accountRepository.fetchPostList(liveId)
    }

    /**
     * Runs the same fetch as loadPicks, but launches it in viewModelScope so it is cancelled when
     * the viewmodel is cleared.
     */
    fun fetchPicks() {
        viewModelScope.launch {
            val state = accountRepository.fetchPostList(liveId)
            picksState.value = state
        }
    }

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        val error: ErrorResult?,
        @JvmField
        val pickContents: List<JaltaTraContent>
    ) {
        companion object {
            /**
             * The starting state: not loading, no error and no items.
             */
            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                pickContents = listOf()
            )
        }
    }
}
