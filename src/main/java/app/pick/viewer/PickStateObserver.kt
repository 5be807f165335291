/*
 * Folds each fetch result into PickViewModel's UiModel, reading the current mediator and source
 * values rather than the delivered one.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.Resource
import com.braterio.smash.model.PostedPick

class PickResultObserver<T>(
    private val mediator: MediatorLiveData<PickViewModel.UiModel>,
    private val source: LiveData<Resource<PostedPick?>>
) : Observer<T> {
    override fun onChanged(value: T) {
        val state = mediator.value
        val data = source.value
        if (state != null && data != null) {
            // Only a Success replaces pick, so during a refetch (Idle) or after an error the last
            // loaded pick stays shown.
            mediator.setValue(
                state.copy(
                    isLoading = data is Resource.Idle,
                    error = data.error,
                    pick = if (data is Resource.Success) data.value else state.pick
                )
            )
        }
    }
}
