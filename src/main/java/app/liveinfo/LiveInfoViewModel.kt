/*
 * Backs a live info screen for one live id: it loads that live's detail and, when group viewing is
 * enabled for it, the owner and group viewing data too, then folds the results into a single UI
 * model. fetchLiveInfo writes a pair of Resources into liveInfoResult, with Idle marking a request
 * still running. The uiModel mediator recomputes from that pair, the isLoading flag and the
 * add-to-my-list result, keeping earlier values whenever a half is not a success. Report, block
 * and unblock results each map through a mediator to a small state model of loading, success flag
 * and error.
 */
package app.liveinfo

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.firstError
import app.common2.PairErrorHandler
import app.content.model.BlockResult
import app.content.model.Content2
import app.content.model.ContentEmpty
import app.content.model.ContentList
import app.content.model.ErrorResult
import app.content.model.LiveContent2
import app.content.model.LiveGroupViewing
import app.content.model.LiveInfoDetail
import app.content.model.LiveOwnerGroupViewing
import app.content.model.LiveStatus
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import app.data.repository.PostHistoryRepository
import app.data.repository.ReportRepository
import app.data.repository.UserRepository
import com.braterio.smash.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import common.ktx.error
import kotlinx.coroutines.launch

/**
 * The live id comes from the assisted factory; the repositories and resources are injected.
 */
class LiveInfoViewModel @AssistedInject constructor(
    @Assisted private val liveId: Long,
    private val liveInfoRepository: PostHistoryRepository,
    val channelRepository: UserRepository,
    val accountRepository: JaltaTraRepository,
    val reportRepository: ReportRepository,
    private val resources: Resources
) : ViewModel() {

    @AssistedFactory
    interface ViewModelFactory {
        /**
         * Returns a view model bound to the given live id, which every fetch in it uses.
         */
        fun create(liveId: Long): LiveInfoViewModel
    }

    /**
     * First is the live detail; second is the owner group viewing result, or null when that data
     * was not requested.
     */
    val liveInfoResult = MutableLiveData<Pair<Resource<LiveInfoDetail>, Resource<LiveOwnerGroupViewing>?>>()
    /**
     * Set by fetchLiveInfo: true shows a running request as a refresh, false as a full load. It
     * has no initial value, so uiModel stays EMPTY until the first fetch.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Starts as Success(null), which means there is no local change and the server's my-list flag
     * is shown.
     */
    @JvmField val addChannelInMyList = MutableLiveData<Resource<Boolean?>>(Resource.Success(null))

    /**
     * The add-to-my-list result, under the name the remove click listener writes.
     */
    @JvmField val myListState = addChannelInMyList

    data class UiModel(
        @JvmField val isLoading: Boolean,
        @JvmField val isRefreshing: Boolean,
        @JvmField val error: ErrorResult?,
        @JvmField val isPublicLiveInfo: Boolean?,
        @JvmField val liveInfo: LiveInfoDetail?,
        @JvmField val contents: List<Content2>,
        @JvmField val enableGroupViewing: Boolean,
        @JvmField val enableGroupViewingAddUser: Boolean,
        @JvmField val groupViewings: List<LiveGroupViewing>,
        @JvmField val isAddChannelInMyList: Boolean
    ) {
        companion object {
            val EMPTY =
                UiModel(
                    isLoading = false,
                    isRefreshing = false,
                    error = null,
                    isPublicLiveInfo = null,
                    liveInfo = null,
                    contents = emptyList(),
                    enableGroupViewing = false,
                    enableGroupViewingAddUser = false,
                    groupViewings = emptyList(),
                    isAddChannelInMyList = false
                )
        }
    }

    /**
     * Any source change rebuilds the model from all three current values, not just the one that
     * changed, and nothing is emitted while any of them is null. distinctUntilChanged then drops
     * models equal to the last one, which works because UiModel is a data class.
     */
    @JvmField val uiModel = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        listOf<LiveData<*>>(
            liveInfoResult,
            isLoading,
            addChannelInMyList
        ).forEach { source ->
            addSource(source) {
                val ui = value
                val liveInfoResult = this@LiveInfoViewModel.liveInfoResult.value
                val isLoading = this@LiveInfoViewModel.isLoading.value
                val addChannelResult = this@LiveInfoViewModel.addChannelInMyList.value
                if (ui != null && isLoading != null && liveInfoResult != null && addChannelResult != null) {
                    // Example: with isLoading false and the pair (Idle, null), the screen shows a
                    // full load and no refresh. With isLoading true and the same pair, it shows a
                    // refresh instead. A pending add-to-list counts only toward the full load.
                    val isLoadingFlag = if (isLoading) false else {
                        val (result1, result2) = liveInfoResult
                        result1 is Resource.Idle || result2 is Resource.Idle || addChannelResult is Resource.Idle
                    }
                    val isRefreshing = if (isLoading) {
                        val (result1, result2) = liveInfoResult
                        result1 is Resource.Idle || result2 is Resource.Idle
                    } else {
                        false
                    }

                    // Only the detail result and the add-to-list result feed the error; the group
                    // viewing half is not consulted.
                    val error =
                        listOf<Resource<*>>(liveInfoResult.first, addChannelResult).firstError()

                    // A success or loading (Idle, here) keeps the live public.
                    // These four API errors mark it as
                    // not public. Any other error keeps the earlier value, so a failed refresh
                    // does not hide a page that was shown before.
                    val isPublicLiveInfo = when {
                        liveInfoResult.first.isSuccessOrLoading || liveInfoResult.first is Resource.Idle -> true
                        liveInfoResult.first.error == null -> ui.isPublicLiveInfo
                        else -> when (liveInfoResult.first.error) {
                            is ErrorResult.ApiError.Offline,
                            is ErrorResult.ApiError.Validation,
                            is ErrorResult.ApiError.Conflict,
                            is ErrorResult.ApiError.Gone -> false
                            else -> ui.isPublicLiveInfo
                        }
                    }

                    // Keeps the last successful detail through later loads and errors, so the page
                    // does not blank during a refresh.
                    val liveInfo = when (val r1 = liveInfoResult.first) {
                        is Resource.Success -> r1.value
                        else -> ui.liveInfo
                    }
                    // An empty lives list becomes one empty-state item with the localized
                    // description. Otherwise every live becomes a LiveContent2 inside one
                    // ContentList, all labelled with the channel's title.
                    val contents = when (val r1 = liveInfoResult.first) {
                        is Resource.Success -> {
                            if (r1.value.lives.isEmpty()) {
                                listOf(ContentEmpty(resources.getString(R.string.L_LIVE_EMPTY_DESCRIPTION)))
                            } else {
                                val lives = r1.value.lives
                                val liveOwner = r1.value.channel

                                listOf(ContentList(lives.map { live ->
                                    LiveContent2(
                                        liveId = live.id,
                                        title = live.title,
                                        startLiveAt = live.startLiveAt,
                                        endLiveAt = live.endLiveAt,
                                        status = live.status,
                                        thumbnailUrl = live.currentImageUrl,
                                        isFree = live.isFree,
                                        channelTitle = liveOwner.title
                                    )
                                }))
                            }
                        }
                        else -> ui.contents
                    }

                    // After an error, this follows the public flag above. An Offline error, for
                    // example, gives false and disables group viewing, while another error keeps
                    // it enabled if the live was public before.
                    val enableGroupViewing = when (val result = liveInfoResult.first) {
                        is Resource.Success -> isPublicLiveInfo == true && result.value.gvEnabled && result.value.lives.isNotEmpty()
                        is Resource.Error -> isPublicLiveInfo == true
                        else -> ui.enableGroupViewing
                    }

                    // Adding users is allowed only while the live is SCHEDULED or STREAMING.
                    val enableGroupViewingAddUser = when (val result = liveInfoResult.first) {
                        is Resource.Success -> result.value.status.let { status -> status == LiveStatus.SCHEDULED || status == LiveStatus.STREAMING }
                        else -> ui.enableGroupViewingAddUser
                    }
                    // Read from the kept detail, so it is empty until a fetch succeeds that
                    // carries group viewing data.
                    val groupViewings = liveInfo?.groupViewing?.groupViewings ?: emptyList()

                    // The server flag is overridden by a successful add result that has a value.
                    // Example: the server says false and the result is Success(true), giving true.
                    // Success(null) defers to the server.
                    val isAddChannelInMyList = when(val result = liveInfoResult.first) {
                        is Resource.Success -> result.value.channel.isAddMyList
                        else -> ui.isAddChannelInMyList
                    }.let { add -> when(addChannelResult) {
                        is Resource.Success -> addChannelResult.value ?: add
                        else -> add
                    } }

                    value = UiModel(
                        isLoading = isLoadingFlag,
                        isRefreshing = isRefreshing,
                        error = error,
                        isPublicLiveInfo = isPublicLiveInfo,
                        liveInfo = liveInfo,
                        contents = contents,
                        enableGroupViewing = enableGroupViewing,
                        enableGroupViewingAddUser = enableGroupViewingAddUser,
                        groupViewings = groupViewings,
                        isAddChannelInMyList = isAddChannelInMyList
                    )
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * Marks the detail as pending with no group viewing half before starting the coroutine, so
     * observers see the loading state at once.
     */
    fun fetchLiveInfo(isLoading: Boolean) {
        this.isLoading.value = isLoading
        // The cast gives the pair's nullable second type, which the plain null literal would not
        // infer.
        this.liveInfoResult.value = Resource.Idle to null as Resource<LiveOwnerGroupViewing>?

        // PairErrorHandler types the group viewing half as non-null; it reads that half null-safely
        // and only writes whole pairs, so the unchecked cast holds.
        viewModelScope.launch(PairErrorHandler(liveInfoResult.let { it as MutableLiveData<Pair<Resource<LiveInfoDetail>, Resource<LiveOwnerGroupViewing>>> })) {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared; thrown
            // failures go to the PairErrorHandler.
            val liveInfoResult = liveInfoRepository.fetchHistory(liveId)
            // Group viewing details are only loaded when group viewing is enabled for the live
            if (liveInfoResult is Resource.Success && liveInfoResult.value.gvEnabled) {
                // Both halves go to Idle while the two extra calls run; those calls are made one
                // after the other.
                this@LiveInfoViewModel.liveInfoResult.value =
                    Resource.Idle to Resource.Idle as Resource<LiveOwnerGroupViewing>?
                val liveOwnerResult = liveInfoRepository.fetchBalance(liveId)
                val groupViewingsResult = liveInfoRepository.fetchCoins(liveId)
                if (liveOwnerResult is Resource.Success && groupViewingsResult is Resource.Success) {
                    // Entries whose owner is the current user are removed from the list.
                    val groupViewings =
                        groupViewingsResult.value.filter { !it.owner.isCurrentUser }
                    val liveOwnerGroupViewing = liveOwnerResult.value.let { owner ->
                        LiveOwnerGroupViewing(
                            owner.id, owner.inviteKey, owner.shareText, owner.owner,
                            owner.hasGvUserNext, owner.groupViewingUsers, owner.hasOtherGvNext,
                            groupViewings
                        )
                    }
                    // The detail is rebuilt with the combined group viewing data as its last
                    // field, which is where uiModel reads groupViewings from. The second half
                    // carries the raw owner result.
                    this@LiveInfoViewModel.liveInfoResult.value = Resource.Success(liveInfoResult.value.let { l ->
                        LiveInfoDetail(
                            l.id, l.title, l.description, l.status, l.liveStartAt,
                            l.liveEndAt, l.shareText, l.channel, l.lives, l.gvEnabled,
                            liveOwnerGroupViewing
                        )
                    }) to liveOwnerResult
                } else {
                    // If either extra call fails, the detail is kept as fetched, without the
                    // combined group viewing data.
                    this@LiveInfoViewModel.liveInfoResult.value =
                        liveInfoResult to liveOwnerResult
                }
            } else {
                // Reached when the detail call failed or group viewing is disabled; the second
                // half stays null.
                this@LiveInfoViewModel.liveInfoResult.value = liveInfoResult to null
            }
        }
    }

    /**
     * EMPTY has the success flag false, while the first mapping of the default result gives null
     * instead.
     */
    data class ReportModel(
        val isLoading: Boolean,
        @JvmField val isReportSuccessful: Boolean?,
        @JvmField val error: ErrorResult?
    ) {
        companion object {
            val EMPTY = ReportModel(
                isLoading = false,
                isReportSuccessful = false,
                error = null
            )
        }
    }

    /**
     * Mirrors the repository's observed report data while this LiveData has observers.
     */
    val reportReasons = liveData { emitSource(reportRepository.observeReports()) }

    /**
     * Starts as Success(null), meaning no report is in progress and no outcome yet.
     */
    val reportResult = MutableLiveData<Resource<Unit?>>(Resource.Success(null))

    /**
     * Idle maps to loading, Success with a value to true, Success(null) to null, and any other
     * result to false with its error.
     */
    val reportState = MutableLiveData<Unit>().let { _ ->
        MediatorLiveData<ReportModel>().apply {
            value = ReportModel.EMPTY
            listOf<LiveData<*>>(
                reportResult
            ).forEach { source ->
                addSource(source) {
                    val ui = value
                    val reportResult = this@LiveInfoViewModel.reportResult.value
                    if (ui != null && reportResult != null) {
                        val isLoading = reportResult is Resource.Idle
                        value = ReportModel(
                            isLoading = isLoading,
                            // A success without a value leaves the outcome undetermined
                            isReportSuccessful = if (reportResult is Resource.Success) {
                                if (reportResult.value != null) true else null
                            } else false,
                            error = reportResult.error
                        )
                    }
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * Same shape as ReportModel, for block requests.
     */
    data class BlockModel(
        val isLoading: Boolean,
        @JvmField val isBlockSuccessful: Boolean?,
        @JvmField val error: ErrorResult?
    ) {
        companion object {
            val EMPTY = BlockModel(
                isLoading = false,
                isBlockSuccessful = false,
                error = null
            )
        }
    }

    /**
     * Success(null) is the idle state; a BlockResult value marks a completed block.
     */
    @JvmField val blockResult = MutableLiveData<Resource<BlockResult?>>(Resource.Success(null))

    /**
     * Example: Idle gives loading with success false; Success(result) gives true; Success(null)
     * gives null.
     */
    val blockState = MediatorLiveData<BlockModel>().apply {
        value = BlockModel.EMPTY
        listOf<LiveData<*>>(
            blockResult
        ).forEach { source ->
            addSource(source) {
                val ui = value
                val blockResult = this@LiveInfoViewModel.blockResult.value
                if (ui != null && blockResult != null) {
                    value = BlockModel(
                        isLoading = blockResult is Resource.Idle,
                        isBlockSuccessful = if (blockResult is Resource.Success) {
                            if (blockResult.value != null) true else null
                        } else false,
                        error = blockResult.error
                    )
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * Same shape as BlockModel, for unblock requests.
     */
    data class UnblockModel(
        val isLoading: Boolean,
        @JvmField val isUnblockSuccessful: Boolean?,
        @JvmField val error: ErrorResult?
    ) {
        companion object {
            val EMPTY = UnblockModel(
                isLoading = false,
                isUnblockSuccessful = false,
                error = null
            )
        }
    }

    /**
     * Follows the same Success(null) default as blockResult.
     */
    @JvmField val unblockResult = MutableLiveData<Resource<BlockResult?>>(Resource.Success(null))

    /**
     * Uses the same mapping as blockState, applied to the unblock result.
     */
    val unblockState = MediatorLiveData<UnblockModel>().apply {
        value = UnblockModel.EMPTY
        listOf<LiveData<*>>(
            unblockResult
        ).forEach { source ->
            addSource(source) {
                val ui = value
                val unblockResult = this@LiveInfoViewModel.unblockResult.value
                if (ui != null && unblockResult != null) {
                    value = UnblockModel(
                        isLoading = unblockResult is Resource.Idle,
                        isUnblockSuccessful = if (unblockResult is Resource.Success) {
                            if (unblockResult.value != null) true else null
                        } else false,
                        error = unblockResult.error
                    )
                }
            }
        }
    }.distinctUntilChanged()
}
