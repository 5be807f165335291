package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.UserRepository
import kotlinx.coroutines.launch

/**
 * State of the channel detail sheet of the episode viewer: whether the channel of the episode is
 * in My List, and its changes. A change is handed to the my-list worker through the repository.
 */
class ChannelDetailBottomSheetViewModel(
    @JvmField var channelId: Long,
    @JvmField var inMyList: Boolean,
    val channelRepository: UserRepository
) : ViewModel() {

    /**
     * The last my-list result: true when the channel is in My List.
     */
    val addMyListResult = MutableLiveData<Resource<Boolean>>(Resource.Success(inMyList))

    /**
     * The same result, under the name the sheet's click listeners set it by.
     */
    @JvmField
    val myListState = addMyListResult

    data class UiModel(
        val isLoading: Boolean,
        @JvmField
        val inMyList: Boolean,
        val error: ErrorResult?
    ) {
        /**
         * The add button shows while the channel is not in My List; the remove button otherwise.
         */
        @JvmField
        val myListButtonVisible = !inMyList
    }

    @JvmField
    val uiState: LiveData<UiModel> = addMyListResult.map { result ->
        if (result is Resource.Success) inMyList = result.value
        UiModel(
            isLoading = result is Resource.Loading,
            inMyList = inMyList,
            error = result.getErrorIfExists()
        )
    }.distinctUntilChanged() // the sheet's episode follows this state and asks for it again

    /**
     * Shows the state of channelId, as the sheet's episode gives it.
     */
    fun getMyListChannel(channelId: Long) {
        this.channelId = channelId
        addMyListResult.value = Resource.Success(inMyList)
    }

    fun addMyListChannel(channelId: Long) {
        this.channelId = channelId
        addMyListResult.value = Resource.Loading
        viewModelScope.launch(ResultErrorHandler(addMyListResult)) {
            addMyList()
        }
    }

    fun removeMyListChannel(channelId: Long) {
        this.channelId = channelId
        addMyListResult.value = Resource.Loading
        viewModelScope.launch(ResultErrorHandler(addMyListResult)) {
            removeMyList()
        }
    }

    fun interface Factory {
        fun create(channelId: Long, inMyList: Boolean): ChannelDetailBottomSheetViewModel
    }
}
