/*
 * Loads the user's picks of one episode and turns them into share rows for the sheet. fetchPick
 * writes Idle and then the repository's answer into picksSource, and the mediator rebuilds a
 * UiModel from each value it receives. picksSource is also handed to ResultErrorHandler for the
 * launch, so the request's coroutine and the screen state share that one source.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ErrorResult
import app.content.model.PickShareContent
import app.content.model.PickWithPaging
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import kotlinx.coroutines.launch

/**
 * The user's picks of an episode, offered for sharing.
 */
class EpisodePickShareViewModel(
    val episodeId: Long,
    val accountRepository: JaltaTraRepository
) : ViewModel() {

    /**
     * The only input of uiState; only fetchPick writes to it.
     */
    private val picksSource = MutableLiveData<Resource<PickWithPaging>>()

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val pickContents: List<PickShareContent>
    ) {
        companion object {
            /**
             * The state before any fetch: not loading, no error and no picks.
             */
            val EMPTY = UiModel(isLoading = false, error = null, pickContents = listOf())
        }
    }

    /**
     * Idle counts as loading; the list changes only on Success, so an error keeps the last list.
     */
    @JvmField
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        // value is seeded with EMPTY just above, so state is present on the first and every later
        // emission.
        addSource(picksSource) { picks ->
            val state = value ?: return@addSource
            value = UiModel(
                isLoading = picks is Resource.Idle,
                error = picks.error,
                pickContents = if (picks is Resource.Success) {
                    // Each pick becomes one share row with its id, its thumbnail image url as
                    // imageUrl, and its share text.
                    picks.value.picks.map { PickShareContent(id = it.id, imageUrl = it.thumbnailImageUrl, shareText = it.shareText) }
                } else {
                    state.pickContents
                }
            )
        }
    }.distinctUntilChanged()

    fun fetchPick() {
        // Idle comes first so the sheet shows loading before the request. A second call while one
        // is running starts another request, and whichever finishes last sets the state.
        picksSource.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(picksSource)) {
            picksSource.value = accountRepository.fetchPickInfo(episodeId)
        }
    }

    fun interface Factory {
        fun create(episodeId: Long): EpisodePickShareViewModel
    }
}
