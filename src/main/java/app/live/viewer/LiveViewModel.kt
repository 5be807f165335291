/*
 * Holds the state of one live page as pairs: a MutableLiveData of Resource that each load writes,
 * and a MediatorLiveData model the screen observes, built from that Resource's success value and
 * error. fetchLive sets liveState and fills the comments. The socket's newComment and the user's
 * own accepted posts are appended to the comments, skipping any uuid already there, and
 * commentModel republishes the list together with the post's outcome. blockedUserIds is filled by
 * fetchBlockedUsers and updated by block and unblock results. fetchCookies needs a loaded live, so
 * it only works after fetchLive succeeds.
 */
package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.BlockResult
import app.content.model.Cookie
import app.content.model.ErrorResult
import app.content.model.LiveComment
import app.content.model.LiveDetail
import app.content.model.LiveGroupViewing
import app.content.model.LiveSummary
import app.content.model.Pick
import app.content.model.ReportReason
import app.content.model.Resource
import app.data.repository.BillingRepository
import app.data.repository.GroupViewingRepository
import app.data.repository.JaltaTraRepository
import app.data.repository.PickStatusRepository
import app.data.repository.PostHistoryRepository
import app.data.repository.ReportRepository
import app.data.repository.SessionRepository
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.SubscriptionPlan
import com.braterio.smash.model.UserSummary
import com.braterio.smash.pref.UserPref
import java.io.File
import kotlinx.coroutines.launch

/**
 * One page of the live viewer: the live's detail, its group-viewing comments (from the detail, the
 * socket and the user's own posts, each uuid kept once), picks, reports, blocks and the
 * subscription offer.
 */
class LiveViewModel(
    var playLive: PlayLive,
    val liveRepository: PickStatusRepository,
    val liveInfoRepository: PostHistoryRepository,
    val liveGroupViewingRepository: GroupViewingRepository,
    val billingRepository: BillingRepository,
    val accountRepository: JaltaTraRepository,
    val cookieRepository: SessionRepository,
    val reportRepository: ReportRepository
) : ViewModel() {

    interface LiveViewModelFactory {
        fun create(live: PlayLive): LiveViewModel
    }

    /**
     * Built from cookieState: cookie is null unless the load succeeded, and error is null unless
     * it failed.
     */
    class CookieModel(@JvmField val cookie: Cookie?, @JvmField val error: ErrorResult?) {
        /**
         * The cookies sent with the socket's requests; only read once cookie is set.
         */
        @JvmField
        val session: Cookie? = cookie
    }

    /**
     * lastCommentUuid is empty when the list is empty. isSuccessfulCreateComment and isNgComment
     * both come from the latest createCommentState, and the two are never true together.
     */
    class CommentModel(
        @JvmField val liveComments: List<LiveComment>,
        @JvmField val lastCommentUuid: String,
        @JvmField val isSuccessfulCreateComment: Boolean,
        @JvmField val isNgComment: Boolean,
        @JvmField val error: ErrorResult?
    )

    /**
     * In this and the models below, a null value means the matching state is not a Success.
     */
    class PickModel(@JvmField val pick: Pick?, @JvmField val error: ErrorResult?)

    class BlockModel(@JvmField val blocked: Boolean?, @JvmField val error: ErrorResult?)

    class UnblockModel(@JvmField val isUnblockSuccessful: Boolean?, @JvmField val error: ErrorResult?)

    class ReportModel(@JvmField val isReportSuccessful: Boolean?, @JvmField val error: ErrorResult?)

    class SubscriptionModel(@JvmField val plan: SubscriptionPlan?, @JvmField val error: ErrorResult?)

    class LiveSummaryModel(@JvmField val liveSummary: LiveSummary?, @JvmField val error: ErrorResult?)

    val liveState = MutableLiveData<Resource<LiveDetail>>()
    /**
     * liveDetail and liveError each keep their last value. An Idle or Loading on liveState changes
     * neither, so a failed reload leaves the previous detail on screen.
     */
    val liveDetail: LiveData<LiveDetail> = MediatorLiveData<LiveDetail>().apply {
        addSource(liveState) { (it as? Resource.Success)?.value?.let { live -> value = live } }
    }
    val liveError: LiveData<ErrorResult> = MediatorLiveData<ErrorResult>().apply {
        addSource(liveState) { it.getErrorIfExists()?.let { error -> value = error } }
    }

    val cookieState = MutableLiveData<Resource<Cookie>>()
    val cookieModel: LiveData<CookieModel> = MediatorLiveData<CookieModel>().apply {
        addSource(cookieState) {
            // Every cookieState value, Idle included, yields a new model, so both fields can be
            // null at once.
            value = CookieModel((it as? Resource.Success)?.value, it.getErrorIfExists())
        }
    }

    /**
     * Socket comments, posted from the socket's thread; blockedUserIds must be loaded first.
     */
    @JvmField
    val newComment = MutableLiveData<LiveComment>()

    @JvmField
    val blockedUserIds = MutableLiveData<List<Long>>()

    @JvmField
    val commentInput = MutableLiveData("")

    @JvmField
    val createCommentState = MutableLiveData<Resource<LiveComment?>>(Resource.Success(null))

    /**
     * The shown comments. fetchLive replaces the whole list, and addComment appends to it.
     */
    private val comments = MutableLiveData<List<LiveComment>>(emptyList())

    @JvmField
    val commentModel: LiveData<CommentModel> = MediatorLiveData<CommentModel>().apply {
        // Rebuilds the model from both states. For example, comments [a, b] with a Success holding
        // an ng comment gives lastCommentUuid b.uuid, isNgComment true and
        // isSuccessfulCreateComment false.
        val update = {
            val list = comments.value.orEmpty()
            val created = createCommentState.value
            val createdComment = (created as? Resource.Success)?.value
            value = CommentModel(
                liveComments = list,
                lastCommentUuid = list.lastOrNull()?.uuid ?: "",
                isSuccessfulCreateComment = createdComment != null && !createdComment.ng,
                isNgComment = createdComment?.ng == true,
                error = created?.getErrorIfExists()
            )
        }
        addSource(comments) { update() }
        // An accepted own post is appended before the model is rebuilt. An ng post is kept out of
        // the list but is still reported through isNgComment.
        addSource(createCommentState) {
            val created = (it as? Resource.Success)?.value
            if (created != null && !created.ng) addComment(created)
            update()
        }
        // The model is not rebuilt here directly: addComment sets comments, and the comments
        // source then runs update.
        addSource(newComment) { addComment(it) }
    }

    val pickState = MutableLiveData<Resource<Pick>>()
    val pickModel: LiveData<PickModel> = MediatorLiveData<PickModel>().apply {
        addSource(pickState) { value = PickModel((it as? Resource.Success)?.value, it.getErrorIfExists()) }
    }

    val blockState = MutableLiveData<Resource<BlockResult>>()
    val blockModel: LiveData<BlockModel> = MediatorLiveData<BlockModel>().apply {
        addSource(blockState) {
            val result = (it as? Resource.Success)?.value
            // A successful block appends result.userId to blockedUserIds, so later fetchLive calls
            // drop that user's comments. Comments already shown stay.
            if (result != null) blockedUserIds.value = blockedUserIds.value.orEmpty() + result.userId
            value = BlockModel(result?.isBlock, it.getErrorIfExists())
        }
    }

    val unblockState = MutableLiveData<Resource<BlockResult>>()
    val unblockModel: LiveData<UnblockModel> = MediatorLiveData<UnblockModel>().apply {
        addSource(unblockState) {
            val result = (it as? Resource.Success)?.value
            if (result != null) blockedUserIds.value = blockedUserIds.value.orEmpty() - result.userId
            // A successful unblock removes the id. isUnblockSuccessful is the inverse of isBlock,
            // so isBlock false after the call gives true.
            value = UnblockModel(if (result != null) !result.isBlock else null, it.getErrorIfExists())
        }
    }

    val reportState = MutableLiveData<Resource<Unit>>()
    val reportModel: LiveData<ReportModel> = MediatorLiveData<ReportModel>().apply {
        // Every state other than Success, Idle included, reports false.
        addSource(reportState) { value = ReportModel(it is Resource.Success, it.getErrorIfExists()) }
    }

    val planState = MutableLiveData<Resource<List<SubscriptionPlan>>>()
    val subscriptionModel: LiveData<SubscriptionModel> = MediatorLiveData<SubscriptionModel>().apply {
        addSource(planState) {
            // Only the first plan is offered. An empty list gives a null plan with no error.
            value = SubscriptionModel((it as? Resource.Success)?.value?.firstOrNull(), it.getErrorIfExists())
        }
    }

    val liveSummaryState = MutableLiveData<Resource<LiveSummary>>()
    val liveSummaryModel: LiveData<LiveSummaryModel> = MediatorLiveData<LiveSummaryModel>().apply {
        addSource(liveSummaryState) {
            value = LiveSummaryModel((it as? Resource.Success)?.value, it.getErrorIfExists())
        }
    }

    /**
     * The reasons follow the repository's observed source for as long as this LiveData has
     * observers.
     */
    val reportReasons: LiveData<List<ReportReason>> = liveData { emitSource(reportRepository.observeReports()) }

    val relatedLivesState = MutableLiveData<Resource<List<LiveGroupViewing>>>()

    /**
     * The online-user badge of the group viewing, refreshed by updateGroupViewingOnlineStatus.
     */
    val badgeTextState = MutableLiveData<String>()

    /**
     * The id of the group viewing entered through an invite key, once per entry.
     */
    val enteredGroupViewingId = MutableLiveData<Long>()

    val quickComments: LiveData<List<app.content.model.QuickComment>> =
        liveDetail.distinctUntilChanged().let { source ->
            MediatorLiveData<List<app.content.model.QuickComment>>().apply {
                // This runs only when the detail actually changes. A live without a group viewing
                // gives an empty list.
                addSource(source) { value = it.groupViewing?.quickComments.orEmpty() }
            }
        }

    private fun addComment(comment: LiveComment) {
        // This reads and sets comments.value directly, so it must run on the main thread, as the
        // mediator's observers do.
        val list = comments.value.orEmpty()
        // The REST answer of a posted comment and its socket broadcast carry the same uuid.
        if (list.any { it.uuid == comment.uuid }) return
        comments.value = list + comment
    }

    /**
     * Loads the live: through the invite key when the page has one, else the live and, inside a
     * group viewing, its comments and members.
     */
    fun fetchLive() {
        viewModelScope.launch(ResultErrorHandler(liveState)) {
            val inviteKey = playLive.inviteKey
            // An invite key takes priority over playLive.id. A successful lookup stores the group
            // viewing id and clears the key, so the next fetchLive takes the other branch.
            val result = if (!inviteKey.isNullOrBlank()) {
                liveGroupViewingRepository.getGroupByCode(inviteKey).also {
                    if (it is Resource.Success) {
                        val groupViewingId = it.value.groupViewing?.id
                        playLive = playLive.copy(groupViewingId = groupViewingId, inviteKey = null)
                        // This is set once per successful key lookup, and only when the answer has
                        // a group viewing.
                        if (groupViewingId != null) enteredGroupViewingId.value = groupViewingId
                    }
                }
            } else {
                val live = liveRepository.fetchPickStatus(playLive.id)
                val groupViewingId = playLive.groupViewingId
                // Inside a group viewing, the live is merged with the group viewing result. An
                // Error there replaces the whole result, and any other state keeps the plain live.
                if (live is Resource.Success && groupViewingId != null) {
                    when (val groupViewing = liveGroupViewingRepository.getGroupPlayback(playLive.id, groupViewingId)) {
                        is Resource.Success -> Resource.Success(live.value.copy(groupViewing = groupViewing.value))
                        is Resource.Error -> Resource.Error(groupViewing.appError)
                        else -> live
                    }
                } else {
                    live
                }
            }
            if (result is Resource.Success) {
                // The group viewing's latest comments (none without one); the socket adds later ones.
                comments.value = result.value.groupViewing?.liveComments.orEmpty().filterNot {
                    // The comments are filtered against blockedUserIds as it stands now. Before
                    // fetchBlockedUsers finishes it is empty, so nothing is dropped.
                    blockedUserIds.value.orEmpty().contains(it.user.id)
                }
            }
            // This is set after comments, so the list is already filled when liveDetail observers
            // see the new detail.
            liveState.value = result
        }
    }

    fun onLiveStarted() {
        fetchLive()
    }

    fun fetchCookies() {
        // This does nothing until a live has loaded successfully.
        val live = (liveState.value as? Resource.Success)?.value ?: return
        viewModelScope.launch(ResultErrorHandler(cookieState)) { fetchCookies(live.socketUrl) }
    }

    /**
     * Loads every page of the user's blocked users; socket comments are shown only after this.
     */
    fun fetchBlockedUsers() {
        viewModelScope.launch {
            val ids = mutableListOf<Long>()
            // Paging by cursor: after holds the last user id of the previous page, starting at 0,
            // with 100 users per page. A failed page stops the loop and keeps the ids gathered so
            // far. For example, pages of 100 and 40 users with hasNext false on the second give
            // 140 ids.
            var after = 0L
            while (true) {
                val page = accountRepository.fetchPickPage(after, 100)
                if (page !is Resource.Success) break
                ids += page.value.users.map(UserSummary::id)
                if (!page.value.hasNext || page.value.users.isEmpty()) break
                after = page.value.users.last().id
            }
            // This is written once after the loop, so observers see the full list in one change
            // and never a partial page.
            blockedUserIds.value = ids
        }
    }

    fun fetchSubscriptionPlan() {
        // A member already marked paid locally gets no offer and sends no request.
        if (UserPref.isPaidMember) return
        viewModelScope.launch(ResultErrorHandler(planState)) {
            // The backend tells first whether the member is still unpaid: one who has just bought a
            // plan gets the live again instead of the offer.
            val status = accountRepository.fetchPostSettings()
            if (status is Resource.Success && status.value.isPaidMember) fetchLive()
            else planState.value = billingRepository.fetchPlans()
        }
    }

    fun fetchLiveSummary() {
        // The summary needs the live's key; without it, liveSummaryState is left unchanged.
        if (playLive.key.isNullOrBlank()) return
        viewModelScope.launch(ResultErrorHandler(liveSummaryState)) { FetchLiveSummaryContinuation(this@LiveViewModel)() }
    }

    fun fetchJoinedGroupViewings(liveInfoId: Long) {
        viewModelScope.launch(ResultErrorHandler(relatedLivesState)) {
            FetchJoinGroupViewingsContinuation(this@LiveViewModel, liveInfoId)()
        }
    }

    fun postQuickComment(comment: String) {
        // Idle clears the previous outcome, so commentModel stops reporting the last post as a
        // success while this one is pending.
        createCommentState.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(createCommentState)) { createQuickComment(comment) }
    }

    fun createPick(recordedAt: Long, image: File) {
        // Idle replaces the previous pick, so pickModel shows no pick and no error while this one
        // is being created.
        pickState.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(pickState)) { createLiveImagePick(recordedAt, image) }
    }

    fun reportLiveComment(commentUuid: String, reasonId: Long) {
        viewModelScope.launch(ResultErrorHandler(reportState)) {
            ReportLiveCommentContinuation(this@LiveViewModel, commentUuid, reasonId)()
        }
    }

    fun reportUser(userId: Long, reasonId: Long) {
        viewModelScope.launch(ResultErrorHandler(reportState)) {
            ReportUserContinuation(this@LiveViewModel, userId, reasonId)()
        }
    }

    /** The owner blocks from the group viewing; anyone else with the account's block. */
    fun blockUser(userId: Long) {
        // This is decided from the detail loaded now. If the detail has not loaded, or the current
        // user is not the owner, groupViewingId is null and the account branch is used.
        val groupViewingId =
            playLive.groupViewingId.takeIf { liveDetail.value?.groupViewing?.owner?.isCurrentUser == true }
        viewModelScope.launch(ResultErrorHandler(blockState)) {
            blockState.value = if (groupViewingId != null) {
                liveGroupViewingRepository.joinGroupViewing(groupViewingId, userId)
            } else {
                accountRepository.fetchPickDetail(userId)
            }
        }
    }

    fun unblock(userId: Long) {
        viewModelScope.launch(ResultErrorHandler(unblockState)) { unblockUser(userId) }
    }

    fun updateOnlineStatus() {
        // This is launched without ResultErrorHandler, so no state here records its outcome;
        // badgeTextState is left to the call itself.
        viewModelScope.launch { updateGroupViewingOnlineStatus() }
    }

    fun leaveLive() {
        viewModelScope.launch { switchGroupViewingOffline() }
    }
}
