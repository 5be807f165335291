/*
 * Turns the latest playback Event into a UiModel for the player layouts. state holds the Event,
 * and a MediatorLiveData seeded with LOADING observes it through CombineObserver, which rebuilds
 * the model on each change. distinctUntilChanged then drops any model equal to the previous one.
 * reset() puts state back to Placeholder, which maps to loading again.
 */
package app.feature.groupviewing.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.Event

class PlaybackViewModel : ViewModel() {
    @JvmField
    val state = MutableLiveData<Event>(Event.Placeholder)
    @JvmField
    val uiModels: LiveData<PlaybackViewModel.UiModel> = MediatorLiveData<PlaybackViewModel.UiModel>().apply {
        value = PlaybackViewModel.UiModel.LOADING
        // The first emission, for the initial Placeholder, builds a model equal to LOADING, so
        // distinctUntilChanged passes nothing new until state changes.
        for (source in listOf<LiveData<*>>(state)) {
            addSource(source, PlaybackViewModel.CombineObserver(this, state))
        }
    }.distinctUntilChanged()

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val isLoaded: Boolean,
        val hasError: Boolean,
    ) {
        /*
         * The names the player layouts read: loading, ready (loaded) and failed.
         */
        @JvmField
        val imageLoading: Boolean = isLoading

        @JvmField
        val loaded: Boolean = isLoaded

        @JvmField
        val isReady: Boolean = isLoaded

        @JvmField
        val isError: Boolean = hasError

        companion object {
            val LOADING = UiModel(
                isLoading = true,
                isLoaded = false,
                hasError = false,
            )
        }
    }

    class CombineObserver<T>(
        val result: MediatorLiveData<PlaybackViewModel.UiModel>,
        val state: LiveData<Event>,
    ) : Observer<T> {
        override fun onChanged(ignore: T) {
            val current = result.value
            val event = state.value
            // only emit once both the previous model and the event are known
            if (current != null && event != null) {
                // Each flag comes from the Event type alone: Placeholder gives loading, Dismissed
                // gives loaded and Done gives error; any other Event gives all three false.
                result.value = PlaybackViewModel.UiModel(
                    isLoading = event is Event.Placeholder,
                    isLoaded = event is Event.Dismissed,
                    hasError = event is Event.Done,
                )
            }
        }
    }

    fun reset() {
        state.value = Event.Placeholder
    }
}
