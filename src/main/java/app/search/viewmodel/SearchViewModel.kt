/*
 * Keeps a paged channel list for the search screen and merges two result streams into one UiModel.
 * channelsResult holds the first page of a listing or a name search, and searchResult holds a
 * following page. Any change to either stream runs SearchResultObserver, which rebuilds the list
 * from the channelsResult page plus the searchResult page, moves the lastChannelId cursor and
 * publishes a new UiModel. uiState emits only when that model differs from the previous one.
 * fetchChannels and searchChannels reset both streams before loading, and fetchMoreChannels relies
 * on the cursor the observer wrote.
 */
package app.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ChannelWithPaging
import app.content.model.Content
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.UserRepository
import app.ui.callbacks.firstError
import kotlinx.coroutines.launch
import app.search.viewmodel.searchChannels as searchChannelsNow

class SearchViewModel(
    val channelRepository: UserRepository
) : ViewModel() {
    /**
     * First-page result; it has no value until the first load, and Idle while a load runs counts
     * as loading.
     */
    val channelsResult = MutableLiveData<Resource<ChannelWithPaging>>()

    /**
     * Next-page result; Success(null) means there is no extra page, so the observer adds nothing
     * from it.
     */
    val searchResult = MutableLiveData<Resource<ChannelWithPaging?>>(Resource.Success(null))

    /**
     * Cursor for the next page, written by the observer; it is 0 when the list is empty, the same
     * id fetchChannels asks with.
     */
    var lastChannelId: Long = 0
    @JvmField val uiState: LiveData<UiModel>

    init {
        val mediatorLiveData = MediatorLiveData<UiModel>()
        mediatorLiveData.value = UiModel.EMPTY
        val liveDatas = listOf(channelsResult, searchResult)
        // Both streams use the same observer, which reads both values itself, so the cast only
        // satisfies addSource's typing.
        for (liveData in liveDatas) {
            @Suppress("UNCHECKED_CAST")
            val source = liveData as LiveData<Any>
            mediatorLiveData.addSource(source, SearchResultObserver(mediatorLiveData, channelsResult, searchResult, this))
        }
        // Relies on UiModel.equals, so a rebuild that changes nothing is not emitted again.
        uiState = mediatorLiveData.distinctUntilChanged()
    }

    fun fetchChannels(pageSize: Int) {
        // Clearing the extra page first keeps a page from the earlier listing out of the new list.
        searchResult.value = Resource.Success(null)
        this.channelsResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(channelsResult)) {
            channelsResult.value = channelRepository.fetchFollowers(0L, pageSize)
        }
    }

    /**
     * Replaces the list with the channels whose name matches query; until they arrive the screen
     * shows the loading state. The pages loaded for the previous list are dropped.
     */
    fun searchChannels(query: String) {
        this.channelsResult.value = Resource.Idle
        searchResult.value = Resource.Success(null)
        viewModelScope.launch(ResultErrorHandler(channelsResult)) {
            searchChannelsNow(query)
        }
    }

    /**
     * Loads the page after lastChannelId into searchResult, which the observer appends to the list.
     */
    fun fetchMoreChannels() {
        // The error handler gets searchResult, so a failed page load is reported through that
        // stream rather than channelsResult.
        viewModelScope.launch(ResultErrorHandler(searchResult)) {
            fetchChannelsMore(PAGE_SIZE)
        }
    }

    class SearchResultObserver<T>(
        private val mediator: MediatorLiveData<UiModel>,
        private val channelsSource: LiveData<out Resource<ChannelWithPaging>>,
        private val searchSource: LiveData<out Resource<ChannelWithPaging?>>,
        private val viewModel: SearchViewModel
    ) : Observer<T> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: T) {
            val mediatorValue = mediator.value
            val channelsResultValue = channelsSource.value
            val searchResultValue = searchSource.value

            // channelsResult has no value before the first load, so nothing is built until one has
            // been started.
            if (mediatorValue == null || channelsResultValue == null || searchResultValue == null) {
                return
            }

            var error: ErrorResult? = null
            searchResultValue as Resource<ChannelWithPaging?>
            channelsResultValue as Resource<ChannelWithPaging>
            val currentUIState = mediatorValue as UiModel
            // Idle in either stream marks the whole screen as loading.
            val isLoading = channelsResultValue is Resource.Idle || searchResultValue is Resource.Idle

            val firstError = firstError(listOf(channelsResultValue, searchResultValue))
            if (firstError != null) error = firstError

            // While the first page is loading or has failed, the channels already shown stay as
            // the base.
            val currentChannels = if (channelsResultValue is Resource.Success) {
                val channelsFromApi = channelsResultValue.value as ChannelWithPaging
                channelsFromApi.channels.toMutableList()
            } else {
                currentUIState.channels.toMutableList()
            }

            // Example: a first page of 50 channels and a next page of 50 give 100; with
            // Success(null) the list stays at 50.
            if (searchResultValue is Resource.Success) {
                val channelsFromApi = searchResultValue.value as ChannelWithPaging?
                channelsFromApi?.channels?.let { currentChannels.addAll(it) }
            }

            // The last loaded channel is the cursor for the next page
            viewModel.lastChannelId = currentChannels.lastOrNull()?.id ?: 0

            val hasNext: Boolean
            // hasNext is taken from the extra page when there is one, else from the first page;
            // while either stream is not Success, the earlier flag is kept.
            if (channelsResultValue is Resource.Success &&
                searchResultValue is Resource.Success) {
                val hasNextValue =  ((searchResultValue.value ?: channelsResultValue.value) as ChannelWithPaging).hasNext
                hasNext = hasNextValue
            } else {
                hasNext = currentUIState.hasNext
            }

            // toList copies the list, so later edits to currentChannels cannot reach the published
            // model.
            mediator.value = UiModel(isLoading, error, currentChannels.toList(), hasNext)
        }
    }

    /**
     * Snapshot of the screen; equals and hashCode cover all four fields, so distinctUntilChanged
     * can skip identical states.
     */
    class UiModel(
        @JvmField val isLoading: Boolean,
        @JvmField val error: ErrorResult?,
        @JvmField val channels: List<Content>,
        val hasNext: Boolean
    ) {
        companion object {
            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                channels = emptyList(),
                hasNext = false
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiModel) return false
            if (isLoading != other.isLoading) return false
            if (error != other.error) return false
            if (channels != other.channels) return false
            if (hasNext != other.hasNext) return false
            return true
        }

        override fun hashCode(): Int {
            var result = if (isLoading) 1 else 0
            result = 31 * result + (error?.hashCode() ?: 0)
            result = 31 * result + channels.hashCode()
            result = 31 * result + if (hasNext) 1 else 0
            return result
        }

        override fun toString(): String {
            return "UiModel(isLoading=$isLoading, error=$error, channels=$channels, hasNext=$hasNext)"
        }


    }

    companion object {
        /**
         * Channels fetched per page.
         */
        const val PAGE_SIZE = 50
    }
}
