/*
 * Holds the home screen's state as LiveData. refresh loads content from homeRepository into a
 * resource state, and mediators combine that state with a refresh flag and a selected preview
 * index into UiModel and PreviewContentModel values. A separate mediator turns the limited-channel
 * resource, which is written from outside through the internal state, into LimitedChannelModel.
 * Each mediator is seeded with its EMPTY model, because the shared observers pick their branch
 * from the type of the current merged value. Those observers then rebuild the value from the
 * latest values of both sources. The public streams drop repeats, and several fields re-expose the
 * same streams for layout binding.
 */
package app.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.repository.MessageRepository
import app.data.repository.UserRepository
import app.data.repository.UserRepository2
import app.common2.ResultErrorHandler
import app.content.model.ChannelDetail
import app.content.model.Content2
import app.content.model.ErrorResult
import app.content.model.HomeContent
import app.content.model.PromotionType
import app.content.model.Record
import app.content.model.Resource
import com.braterio.smash.model.AppMessage
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeRepository: UserRepository2,
    private val appMessageRepository: MessageRepository,
    internal val channelRepository: UserRepository
) : ViewModel() {

    private val _homeContentState = MutableLiveData<Resource<HomeContent>>()

    /**
     * The liveData builder starts collecting the repository's message stream only once this is
     * observed, and it forwards each value the stream emits.
     */
    val appMessages: LiveData<List<AppMessage>> = liveData {
        emitSource(appMessageRepository.observeMessages(PromotionType.KDDI_PROMOTION))
    }

    private val _isRefreshing = MutableLiveData<Boolean>()
    /**
     * Each source gets an observer that reads both current values, so whichever source changes,
     * the UI model is rebuilt from the latest pair. Nothing is produced until both sources hold
     * values, which first happens when refresh is called.
     */
    private val _uiState = MediatorLiveData<UiModel>().apply {
        // This seed is required: CombinedStateObserver chooses its branch from the type of this
        // value, and with null no branch would run.
        value = UiModel.EMPTY
        addSource(_isRefreshing, CombinedStateObserver(this, _isRefreshing, _homeContentState))
        addSource(_homeContentState, CombinedStateObserver(this, _isRefreshing, _homeContentState))
    }
    // Only emits when the new value is not equal to the previous one.
    val uiState = _uiState.distinctUntilChanged()

    private val _previewIndex = MutableLiveData(0) // default first element
    private val _previewContent = MediatorLiveData<PreviewContentModel>().apply {
        value = PreviewContentModel.EMPTY
        // Here the first source is the content state and the second is the index, the reverse of
        // the UI mediator's order; the observer's branch relies on this order.
        addSource(_homeContentState, CombinedStateObserver(this, _homeContentState, _previewIndex))
        addSource(_previewIndex, CombinedStateObserver(this, _homeContentState, _previewIndex))
    }
    val previewContent = _previewContent.distinctUntilChanged()

    /**
     * Starts as a success with no channel; it is internal so FetchLimitedChannelJob can write
     * fetched settings into it.
     */
    internal val _limitedChannelState = MutableLiveData<Resource<ChannelDetail?>>(Resource.Success(null))
    private val _limitedChannel = MediatorLiveData<LimitedChannelModel>().apply {
        value = LimitedChannelModel.EMPTY
        addSource(_limitedChannelState, LimitedChannelObserver(this, _limitedChannelState))
    }
    val limitedChannel = _limitedChannel.distinctUntilChanged()

    private val _isPreviewing = MutableLiveData(false)
    val isPreviewingLive: LiveData<Boolean> = _isPreviewing

    private val _isPreviewPaused = MutableLiveData(false)
    val isPreviewPausedLive: LiveData<Boolean> = _isPreviewPaused

    /**
     * Whether 5G detection is enabled for the limited access preview (set from the remote
     * setting).
     */
    @JvmField
    val isPreviewing: MutableLiveData<Boolean> = _isPreviewing

    /**
     * True while the limited access (5G) preview is offered; its button shows.
     */
    @JvmField
    val isPreviewPaused: MutableLiveData<Boolean> = _isPreviewPaused

    // What the home layout binds.

    @JvmField
    val uiModel: LiveData<UiModel> = uiState

    @JvmField
    val previewPaused: LiveData<Boolean> = isPreviewPausedLive

    /**
     * Turns each preview model into the items-and-selection pair the layout binds.
     */
    @JvmField
    val previewState: LiveData<PreviewState> = previewContent.map { PreviewState(it.previewContents, it.currentPreviewContent) }

    /**
     * The preview page now shown; previewContent follows it.
     */
    fun setPreviewIndex(index: Int) {
        // The index is not checked here; the preview observer clamps an index past the end to the
        // last item.
        _previewIndex.value = index
    }

    fun refresh(forceUpdate: Boolean) {
        // Set before the content goes Idle, so that when the Idle value reaches the combined
        // observer it already sees which kind of load this is: forceUpdate true yields
        // isRefreshing, and false yields isLoading.
        _isRefreshing.value = forceUpdate
        _homeContentState.value = Resource.Idle
        // The coroutine runs on the view model's scope, so it is cancelled when the view model is
        // cleared; ResultErrorHandler is given the same state that the result is written to.
        viewModelScope.launch(ResultErrorHandler(_homeContentState)) {
            _homeContentState.value = homeRepository.getCurrentUser()
        }
    }

    fun dismissPreview() {
        // postValue may be called from any thread; the false value is applied later on the main
        // thread.
        _isPreviewPaused.postValue(false)
    }

    private class LimitedChannelObserver(
        val merged: MediatorLiveData<LimitedChannelModel>,
        val source: LiveData<*>
    ) : Observer<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            // Returns early while either the seeded model or the source value is missing.
            val current = merged.value
            val sourceValue = source.value
            if (current == null || sourceValue == null) {
                return
            }
            // The cast relies on the source holding only Resource values, as _limitedChannelState
            // does.
            val resource = sourceValue as Resource<ChannelDetail>
            // Only a success replaces the channel; any other resource keeps the previous one, and
            // Idle also sets isLoading.
            merged.value = LimitedChannelModel(
                isLoading = resource is Resource.Idle,
                error = resource.error,
                channel = when (resource) { is Resource.Success -> resource.value else -> current.channel }
            )
        }
    }

    private class CombinedStateObserver<T>(
        val merged: MediatorLiveData<T>,
        val first: LiveData<*>,
        val second: LiveData<*>
    ) : Observer<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun onChanged(value: Any?) {
            // The runtime type of the merged model selects how the two sources are read, so each
            // mediator must be seeded with a non-null model of its type.
            when (val current = merged.value) {
                is UiModel -> {
                    val firstValue = first.value
                    val secondValue = second.value
                    if (firstValue == null || secondValue == null) {
                        return
                    }
                    // For the UI mediator, the first source is the refresh flag and the second is
                    // the content resource.
                    val refreshing = firstValue as Boolean
                    val resource = secondValue as Resource<*>
                    // リソースが成功の場合のみプレビューコンテンツを取り出す
                    val previewItems = if (resource is Resource.Success<*>) {
                        (resource.value as HomeContent).previewItems
                    } else {
                        // Keeping the previous items while the content is idle or failing leaves
                        // the last loaded content on screen instead of clearing it.
                        current.previewContentItems
                    }
                    // Both loading flags come from the refresh flag together with Idle:
                    // refresh(true) gives isRefreshing true and isLoading false, refresh(false)
                    // gives the reverse, and any non-Idle resource clears both.
                    merged.value = UiModel(
                        isLoading = !refreshing && resource is Resource.Idle,
                        isRefreshing = refreshing && resource is Resource.Idle,
                        error = resource.error,
                        previewContentItems = previewItems,
                        previewBackgrounds = previewItems.map { it.subtitle },
                        contentItems = if (resource is Resource.Success<*>) {
                            (resource.value as HomeContent).contents
                        } else {
                            current.contentItems
                        }
                    ) as T
                }
                is PreviewContentModel -> {
                    val firstValue = first.value
                    val secondValue = second.value
                    if (firstValue == null || secondValue == null) {
                        return
                    }
                    // For the preview mediator, the first source is the content resource and the
                    // second is the selected index.
                    val resource = firstValue as Resource<*>
                    val index = secondValue as Int
                    val content = if (resource is Resource.Success<*>) {
                        (resource.value as HomeContent).previewItems
                    } else {
                        current.previewContents
                    }
                    // With three items, index 1 picks the second item and index 5 falls back to
                    // the third; an empty list gives no current item.
                    val currentPreviewItem = if (content.isNotEmpty()) {
                        if (index < content.size) content[index] else content.last()
                    } else {
                        null
                    }
                    merged.value = PreviewContentModel(previewContents = content, currentPreviewContent = currentPreviewItem) as T
                }
            }
        }
    }

    /**
     * An immutable snapshot for the home layout; data class equality is what lets
     * distinctUntilChanged skip rebuilds that change nothing.
     */
    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val isRefreshing: Boolean,
        @JvmField
        val error: ErrorResult?,
        val previewContentItems: List<Record>,
        val previewBackgrounds: List<String>,
        val contentItems: List<Content2>,
    ) {
        companion object {
            val EMPTY = UiModel(
                isLoading = false,
                isRefreshing = false,
                error = null,
                previewContentItems = emptyList(),
                previewBackgrounds = emptyList(),
                contentItems = emptyList()
            )
        }
    }

    data class PreviewContentModel(val previewContents: List<Record>, val currentPreviewContent: Record?) {
        companion object {
            val EMPTY = PreviewContentModel(emptyList(), null)
        }
    }

    /**
     * The preview items and the one selected, as the home layout reads them.
     */
    data class PreviewState(@JvmField val items: List<Record>, @JvmField val selected: Record?)

    data class LimitedChannelModel(val isLoading: Boolean, val error: ErrorResult?, val channel: ChannelDetail?) {
        companion object {
            val EMPTY = LimitedChannelModel(false, null, null)
        }
    }
}
