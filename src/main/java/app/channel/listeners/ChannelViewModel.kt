/*
 * Builds one screen state for a channel from three observable sources: the channel fetch result, a
 * refresh flag, and the result of the last add or remove call. fetchChannel sets the flag and
 * marks the channel result Idle before the repository call runs. addMyList and removeMyList write
 * only the add/remove result. A MediatorLiveData recomputes a UiModel whenever any source changes,
 * flattening the channel's episodes, series and live info into one display list. Promotion
 * messages are exposed separately through appMessages.
 */
package app.channel.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.ChannelDetail
import app.content.model.ChannelWithContents
import app.content.model.Content2
import app.content.model.ContentEmpty
import app.content.model.ContentList
import app.content.model.ContentTitle
import app.content.model.ErrorResult
import app.content.model.PromotionType
import app.content.model.Resource
import app.content.model.SeriesTitleContent
import app.data.repository.MessageRepository
import app.data.repository.UserRepository
import app.ui.callbacks.errorOf
import app.ui.callbacks.toAppError
import com.braterio.smash.R
import com.braterio.smash.model.AppMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import timber.log.Timber

class ChannelViewModel @AssistedInject constructor(
    @Assisted @JvmField var channelId: Long,
    private val channelRepository: UserRepository,
    private val appMessageRepository: MessageRepository,
    private val resources: android.content.res.Resources
) : ViewModel() {
    /**
     * Only channelId is supplied at creation; the other constructor arguments come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(channelId: Long): ChannelViewModel
    }

    /**
     * An immutable snapshot for the screen; as a data class, equal snapshots compare equal, which
     * is what lets uiState drop repeats.
     */
    data class UiModel(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        @JvmField val error: ErrorResult? = null,
        @JvmField val channel: ChannelDetail? = null,
        @JvmField val contents: List<Content2> = listOf(),
        val isAddMyList: Boolean = false,
    ) {
        companion object {
            val EMPTY = UiModel()
        }
    }

    // App Event Message
    val appMessages: LiveData<List<AppMessage>> = liveData {
        // Runs when appMessages first gets an active observer; emitSource then forwards every
        // value of the repository's LiveData.
        val data = appMessageRepository.observeMessages(PromotionType.KDDI_PROMOTION)
        emitSource(data)
    }

    /** [チャンネル詳細] */
    val channelResult: MutableLiveData<Resource<ChannelWithContents>> = MutableLiveData()
    /**
     * Starts with no value, so uiState keeps its initial EMPTY model until fetchChannel is first
     * called.
     */
    private val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as Success(null), meaning no add or remove result yet, so isAddMyList falls back to
     * the channel's own flag.
     */
    @JvmField val myListResult: MutableLiveData<Resource<Boolean?>> = MutableLiveData(Resource.Success(null))

    @JvmField val uiState: LiveData<UiModel> = run {
        val result = MediatorLiveData<UiModel>()
        result.value = UiModel.EMPTY

        listOf(
            channelResult,
            isRefreshing,
            myListResult
        ).forEach { source ->
            result.addSource(source) {
                // Each source's callback recomputes from all three current values, not only the
                // one that changed; if any of them has no value yet, the update is skipped.
                val current = result.value ?: return@addSource
                val channelRes = channelResult.value ?: return@addSource
                val isRefreshing = isRefreshing.value ?: return@addSource
                val myListRes = myListResult.value ?: return@addSource

                // Full loading shows only outside a refresh; during a refresh, isRefresh is set
                // instead while the channel is Idle. For example, fetchChannel(true) gives
                // isLoading false and isRefresh true, while fetchChannel(false) gives isLoading
                // true and isRefresh false.
                val isLoading = (!isRefreshing && (channelRes is Resource.Idle || myListRes is Resource.Idle))
                val isRefresh = (isRefreshing && channelRes is Resource.Idle)
                val error = errorOf(listOf(channelRes, myListRes))

                // Channel
                val channel =
                    (channelRes as? Resource.Success<ChannelWithContents>)?.value?.channel ?: current.channel

                // Contents List
                val contents: List<Content2> = if (channelRes is Resource.Success) {
                    // The list is built only from a successful result; otherwise the previous list
                    // is kept, so reloads and errors leave the last content shown.
                    val contents = ArrayList<Content2>()
                    if (channelRes.value.episodes.isNotEmpty()) {
                        contents.add(
                            ContentTitle(resources.getString(R.string.L_RECOMMEND_EPISODE))
                        )
                        contents.add(
                            ContentList(channelRes.value.episodes)
                        )
                    }

                    // With exactly one series, its header is the generic episode-list title; with
                    // more, each series gets a SeriesTitleContent. For example, two series with
                    // the second empty yield SeriesTitle, List, SeriesTitle, ContentEmpty.
                    for (series in channelRes.value.series) {
                        contents.add(
                            if (channelRes.value.series.size == 1)
                                ContentTitle(resources.getString(R.string.L_EPISODE_LIST))
                            else
                                SeriesTitleContent(
                                    series.id,
                                    series.title,
                                    series.description,
                                    series.latestUpdate
                                )
                        )

                        contents.add(
                            if (series.episodes.isNotEmpty())
                                ContentList(series.episodes)
                            else
                                ContentEmpty(resources.getString(R.string.L_EPISODE_EMPTY_DESCRIPTION))
                        )
                    }
                    // Live info comes last, after all series, and is left out entirely when empty.
                    if (channelRes.value.nextLiveInfo.isNotEmpty()) {
                        contents.add(
                            ContentTitle(resources.getString(R.string.L_LIVE_INFO))
                        )
                        contents.add(
                            ContentList(channelRes.value.nextLiveInfo)
                        )
                    }
                    contents.toList()
                } else {
                    current.contents
                }

                // ChannelがAddされている場合は初期プが追加済み
                val channelAdd = (channelRes as? Resource.Success<ChannelWithContents>)?.value?.channel?.isAddMyList
                    ?: current.isAddMyList

                // A non-null add/remove result overrides the channel's flag; null or a non-Success
                // result falls back to it, and without a successful channel the previous value
                // stays.
                val isAddMyList = if (myListRes is Resource.Success) {
                    myListRes.value ?: channelAdd
                } else {
                    channelAdd
                }

                result.value =
                    UiModel(isLoading, isRefresh, error, channel, contents, isAddMyList)
            }
        }
        // Compares UiModel with equals, so recomputations that produce the same snapshot reach no
        // observer.
        result.distinctUntilChanged()
    }

    fun fetchChannel(isRefreshing: Boolean) {
        // Set before channelResult goes Idle, so the recomputation triggered by Idle already sees
        // the new flag.
        this@ChannelViewModel.isRefreshing.value = isRefreshing

        /** [チャンネル情報] */
        channelResult.value = Resource.Idle
        // Exceptions from fetchUser go to the ResultErrorHandler built on channelResult; on normal
        // completion, the returned Resource replaces Idle.
        viewModelScope.launch(ResultErrorHandler(channelResult)) {
            channelResult.value = channelRepository.fetchUser(channelId)
        }
    }

    /**
     * Calls unblockUser for this channel and reports true; no Idle is posted first, so isLoading
     * is not affected while the call runs.
     */
    fun addMyList() {
        viewModelScope.launch {
            try {
                channelRepository.unblockUser(channelId)
                myListResult.value = Resource.Success(true)
            } catch (e: Exception) {
                Timber.e(e)
                myListResult.value = Resource.Error(e.toAppError())
            }
        }
    }

    /**
     * Mirrors addMyList with blockUser and Success(false); on failure, the error is logged and
     * stored, and uiState then passes it to errorOf for UiModel.error.
     */
    fun removeMyList() {
        viewModelScope.launch {
            try {
                channelRepository.blockUser(channelId)
                myListResult.value = Resource.Success(false)
            } catch (e: Exception) {
                Timber.e(e)
                myListResult.value = Resource.Error(e.toAppError())
            }
        }
    }
}
