/*
 * Holds the pick comments of one episode and turns the repository's Resource results into a
 * UiModel for the comment sheet. fetchPickComments, or its alias fetchMessages, loads in
 * viewModelScope and stores the result in pickComments. uiState, a MediatorLiveData over that
 * source, rebuilds the UiModel on each value, and messages exposes that same stream. The assisted
 * Factory supplies the episode id.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.PostedPickWithPaging
import app.content.model.Resource
import app.data.repository.EpisodeRepository
import com.braterio.smash.model.PostedPick
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class EpisodePickCommentsViewModel @AssistedInject constructor(
    @Assisted private val episodeId: Long,
    private val episodeRepository: EpisodeRepository,
) : ViewModel() {
    /**
     * Private, so only fetchPickComments writes it; viewModelScope runs on the main thread, so it
     * may set value directly.
     */
    private val pickComments = MutableLiveData<Resource<PostedPickWithPaging>>()

    /**
     * loading and comments are copies of constructor values and are not constructor fields, so the
     * data class's equals ignores them.
     */
    data class UiModel(val isLoading: Boolean, @JvmField val error: ErrorResult?, @JvmField val picks: List<PostedPick>) {
        @JvmField
        val loading = isLoading

        /**
         * The picks under the name the comment list observer reads.
         */
        @JvmField
        val comments = picks

        companion object {
            val EMPTY = UiModel(isLoading = false, error = null, picks = emptyList())
        }
    }

    /**
     * distinctUntilChanged compares whole UiModels, so a result that gives the same flag, error
     * and list emits nothing.
     */
    @JvmField
    val uiState = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        listOf(pickComments).forEach { source ->
            addSource(source) {
                val state = value
                val data = pickComments.value
                // Both are non-null after the first value, since the initial value is EMPTY and
                // the mediator fires only once pickComments has a value.
                if (state != null && data != null) {
                    // Only a Success replaces the list; any other Resource keeps the previous
                    // picks, so the last loaded comments stay on screen alongside the new error.
                    value = UiModel(
                        isLoading = data is Resource.Idle,
                        error = data.error,
                        picks = if (data is Resource.Success) data.value.picks else state.picks
                    )
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * The list state under the name the comment sheet observes.
     */
    val messages: LiveData<UiModel>
        get() = uiState

    fun fetchMessages() = fetchPickComments()

    fun fetchPickComments() {
        viewModelScope.launch {
            pickComments.value = episodeRepository.getEpisode(episodeId)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(episodeId: Long): EpisodePickCommentsViewModel
    }
}
