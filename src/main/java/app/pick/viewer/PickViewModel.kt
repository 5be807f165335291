/*
 * Loads one pick by its assisted-injected pickId and exposes it as a UiModel. fetchPick marks
 * pickResult Idle, then runs fetchPick in viewModelScope, which writes the result back through
 * _pickResult. PickResultObserver folds each value into uiState, and distinctUntilChanged drops
 * repeated UiModels.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.PostedPickRepository
import com.braterio.smash.model.PostedPick
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.pick.viewer.fetchPick as fetchPickContinuation

class PickViewModel @AssistedInject constructor(
    @Assisted val pickId: Long,
    val pickRepository: PostedPickRepository
) : ViewModel() {
    /**
     * Has no value until fetchPick runs, so the observer leaves uiState at Empty until then.
     */
    private val pickResult = MutableLiveData<Resource<PostedPick?>>()

    /**
     * The fetch result under the name fetchPick writes it to.
     */
    internal val _pickResult: MutableLiveData<Resource<PostedPick?>>
        get() = pickResult

    /**
     * Seeded with Empty because the observer does nothing while the mediator's value is null.
     */
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().also { state ->
        state.setValue(UiModel.Empty)
        listOf(pickResult).forEach { liveData ->
            state.addSource(liveData, PickResultObserver(state, pickResult))
        }
    }.distinctUntilChanged()

    @AssistedFactory
    interface PickViewModelAssistedFactory {
        fun create(
            pickId: Long
        ): PickViewModel
    }

    /**
     * Loads the pick named by pickId; uiState reports loading until the result arrives.
     */
    fun fetchPick() {
        // Set synchronously before launching, so uiState reports loading straight away.
        pickResult.value = Resource.Idle
        // viewModelScope cancels the fetch when the view model is cleared.
        viewModelScope.launch {
            fetchPickContinuation()
        }
    }

    data class UiModel(
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val pick: PostedPick?
    ) {
        companion object { val Empty = UiModel(false, null, null) }
    }
}
