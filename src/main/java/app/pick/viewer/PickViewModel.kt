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

/**
 * pickId is given at creation through PickViewModelAssistedFactory; pickRepository is injected.
 */
class PickViewModel @AssistedInject constructor(
    @Assisted private val pickId: Long,
    private val pickRepository: PostedPickRepository
) : ViewModel() {
    /**
     * No initial value, so uiState remains Empty until pickResult receives one.
     */
    private val pickResult = MutableLiveData<Resource<PostedPick>>()

    /**
     * distinctUntilChanged filters out a UiModel equal to the previous one.
     */
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().also { state ->
        state.setValue(UiModel.Empty)
        listOf(pickResult).forEach { liveData ->
            state.addSource(liveData, PickStateObserver(state, pickResult))
        }
    }.distinctUntilChanged()

    @AssistedFactory
    interface PickViewModelAssistedFactory {
        fun create(
            pickId: Long
        ): PickViewModel
    }

    data class UiModel(
        val isLoading: Boolean,
        val error: ErrorResult?,
        val pick: PostedPick?
    ) {
        companion object { val Empty = UiModel(false, null, null) }
    }
}
