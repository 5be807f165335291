/*
 * Holds the licence list screen state. A fetch result written into licensesResult is turned by
 * UiModelObserver into a UiModel on a MediatorLiveData. uiState exposes that model and drops
 * repeated equal values. The mediator is seeded with UiModel.EMPTY, so the observer always has a
 * previous model to carry licences over from.
 */
package app.calvilia.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.content.model.ErrorResult
import app.content.model.Licence
import app.content.model.Resource
import app.data.repository.ProfileRepository

class CalviLiaViewModel(
    internal val repository: ProfileRepository
) : ViewModel() {

    /**
     * Stays unset until a fetch writes it; while it is null the observer emits nothing and uiState
     * remains EMPTY.
     */
    internal val licensesResult = MutableLiveData<Resource<List<Licence>>>()

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val uiState: LiveData<UiModel> = (
        MediatorLiveData<UiModel>().also {
            it.value = UiModel.EMPTY

            listOf(licensesResult)
                .forEach { data ->
                    it.addSource(
                        data,
                        UiModelObserver(it, licensesResult)
                    )
                }
        }
    ).distinctUntilChanged()

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val licences: List<Licence>
    ) {
        companion object {
            val EMPTY =
                UiModel(
                    isLoading = false,
                    error = null,
                    licences = emptyList()
                )
        }
    }

    class UiModelObserver(
        private val UiState: MediatorLiveData<UiModel>,
        private val licensesResult: LiveData<Resource<List<Licence>>>
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            val oldUiState = UiState.value
            val result = licensesResult.value

            if (oldUiState != null && result != null) {

                // Idle counts as loading; every other kind of result clears the flag.
                val isLoading = result is Resource.Idle
                val error = result.error
                // Non-success results keep the last list: after Success([a, b]), a later Idle
                // gives isLoading true with licences still [a, b].
                val licences = if (result is Resource.Success) result.value else oldUiState.licences

                UiState.value = UiModel(
                    isLoading = isLoading,
                    error = error,
                    licences = licences
                )
            }
        }
    }
}
