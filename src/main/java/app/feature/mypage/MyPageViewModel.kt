/*
 * Feeds the my page screen: it fetches the page content, runs block and unblock, and exposes
 * read-only models that are each rebuilt by one of the observer classes. Page content and the
 * blocked state flow through UiModelObserver into uiModel, and that observer also writes picks,
 * which together with additionalPicks drive PickModelObserver into pickModel. The report, block
 * and unblock states each start as Success(null) and are mapped into their own models. Every model
 * passes through distinctUntilChanged, which drops a value equal to the previous one by data class
 * equality. isRefreshing has to be set before myPageContent changes, because the observer reads it
 * on that change.
 */
package app.feature.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.BlockResult
import app.content.model.ErrorResult
import app.content.model.MyListChannelContent
import app.content.model.MyPageContent
import app.content.model.PickContent
import app.content.model.ReportReason
import app.content.model.Resource
import app.content.model.UserDetail
import app.data.repository.AppRemoteDataSource
import app.data.repository.PickLimitRepository
import app.data.repository.JaltaTraRepository
import app.data.repository.ReportRepository
import com.braterio.smash.model.PostedPick
import com.braterio.smash.model.User
import com.braterio.smash.pref.UserPref
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.feature.mypage.blockUser as blockUserNow
import app.feature.mypage.unblockUser as unblockUserNow

class MyPageViewModel @AssistedInject constructor(
  @Assisted val user: User?,
  @Assisted val forceRefresh: Boolean,
  val myPageRepository: PickLimitRepository,
  val userRepository: AppRemoteDataSource,
  val accountRepository: JaltaTraRepository,
  val reportRepository: ReportRepository
) : ViewModel() {

  @AssistedFactory
  interface Factory {
    /**
     * isMyPage arrives as forceRefresh and authUser as user, since Dagger matches the two assisted
     * parameters by type.
     */
    fun create(authUser: User?, isMyPage: Boolean): MyPageViewModel
  }

  /**
   * The liveData builder starts only once it gains an active observer, and from then on it mirrors
   * whatever observeReports returns.
   */
  val reportReasons: LiveData<List<ReportReason>> =
    liveData { emitSource(reportRepository.observeReports()) }

  /**
   * Stays null until the first fetch, and while it is null UiModelObserver returns early, so
   * uiModel stays DEFAULT.
   */
  val myPageContent = MutableLiveData<Resource<MyPageContent>>()

  /**
   * Starts as Success(null) so UiModelObserver's null check passes from the start, and no isBlocked
   * override is applied until a real value arrives.
   */
  @JvmField val publicUserState = MutableLiveData<Resource<Boolean?>>(Resource.Success(null))

  /**
   * Read by UiModelObserver on each change to decide whether an Idle state shows as a first load
   * or as a refresh.
   */
  var isRefreshing = false

  /**
   * Both sources get their own observer with the same inputs, so a change to either one recomputes
   * the whole model from the current values.
   */
  @JvmField val uiModel: LiveData<UiModel> =
    MediatorLiveData<UiModel>().apply {
      value = UiModel.DEFAULT

      addSource(myPageContent, UiModelObserver(this, myPageContent, publicUserState, this@MyPageViewModel))
      addSource(publicUserState, UiModelObserver(this, myPageContent, publicUserState, this@MyPageViewModel))
    }.distinctUntilChanged()

  /**
   * Starts as an ArrayList so that PickModelObserver's cast to MutableList holds before any
   * content arrives; after that UiModelObserver replaces it with a fresh mutable copy on each
   * content change.
   */
  @JvmField val picks = MutableLiveData<List<PostedPick>>(ArrayList())
  /**
   * Non-empty only while appendPicks runs.
   */
  val additionalPicks = MutableLiveData<List<PostedPick>>(emptyList())

  val pickModel: LiveData<PickModel> =
    MediatorLiveData<PickModel>().apply {
      value = PickModel.DEFAULT

      addSource(picks, PickModelObserver(this, picks, additionalPicks))
      addSource(additionalPicks, PickModelObserver(this, picks, additionalPicks))
    }.distinctUntilChanged()

  /**
   * Success(null) maps to a ReportModel whose success is null, meaning no report has been sent
   * yet.
   */
  val reportState = MutableLiveData<Resource<Unit?>>(Resource.Success(null))

  val reportModel: LiveData<ReportModel> =
    MediatorLiveData<ReportModel>().apply {
      value = ReportModel.DEFAULT
      addSource(reportState, ReportModelObserver(this, reportState))
    }.distinctUntilChanged()

  /**
   * Starting at Success(null), the observer computes BlockModel(false, null, null), so once the
   * mediator is active, success reads null and not DEFAULT's false.
   */
  val blockState = MutableLiveData<Resource<BlockResult?>>(Resource.Success(null))

  val blockModel: LiveData<BlockModel> =
    MediatorLiveData<BlockModel>().apply {
      value = BlockModel.DEFAULT
      addSource(blockState, ActionStateObserver(0, this, blockState))
    }.distinctUntilChanged()

  /**
   * Has the same starting state and the same mapping as blockState, but produces UnblockModel.
   */
  val unblockState = MutableLiveData<Resource<BlockResult?>>(Resource.Success(null))

  val unblockModel: LiveData<UnblockModel> =
    MediatorLiveData<UnblockModel>().apply {
      value = UnblockModel.DEFAULT

      addSource(unblockState, ActionStateObserver(1, this, unblockState))
    }.distinctUntilChanged()

  fun fetchMyPageContent(isRefreshing: Boolean) {
    // Set first, because assigning Idle on the next line triggers UiModelObserver right away, and
    // the observer reads this flag.
    this.isRefreshing = isRefreshing

    myPageContent.value = Resource.Idle

    viewModelScope.launch(ResultErrorHandler(myPageContent)) {
      // With no user, or with forceRefresh set, the content comes from fetchLimitConfig; otherwise
      // it is fetched for user.userId, which the smart cast allows because user is a val.
      val result =
        if (user == null || forceRefresh) {
          myPageRepository.fetchLimitConfig()
        } else {
          userRepository.getMessageDetail(user.userId)
        }

      myPageContent.value = result
    }
  }

  // The page under the names the my page screen, its listeners and bindings use.
  val profile: LiveData<UiModel> get() = uiModel
  val reportResult: LiveData<ReportModel> get() = reportModel
  val blockResult: LiveData<BlockModel> get() = blockModel
  val unblockResult: LiveData<UnblockModel> get() = unblockModel
  val errorState get() = reportState
  @JvmField val pick: LiveData<PickModel> = pickModel

  fun loadProfile(isRefreshing: Boolean) = fetchMyPageContent(isRefreshing)

  fun reload(isRefreshing: Boolean) = fetchMyPageContent(isRefreshing)

  /**
   * Blocks the user with userId; the outcome arrives in blockModel.
   */
  fun blockUser(userId: Long) {
    // Idle comes first so that blockModel shows loading before the request starts.
    blockState.value = Resource.Idle
    viewModelScope.launch(ResultErrorHandler(blockState)) {
      // The aliased import makes this call reach the top-level function; a plain blockUser(userId)
      // call would resolve to this member and call it again.
      blockUserNow(userId)
    }
  }

  /**
   * Unblocks the user with userId; the outcome arrives in unblockModel.
   */
  fun unblockUser(userId: Long) {
    unblockState.value = Resource.Idle
    viewModelScope.launch(ResultErrorHandler(unblockState)) {
      // The aliased import avoids resolving to this member, as in blockUser.
      unblockUserNow(userId)
    }
  }

  /**
   * Adds a page of picks that UserPickFragment loaded to the shared list. It is cleared again at
   * once, so a later change of additionalPicks does not add the same page twice.
   */
  fun appendPicks(picks: List<PostedPick>) {
    additionalPicks.value = picks
    additionalPicks.value = emptyList()
  }

  /**
   * shouldShowError is not a constructor property, so equals, copy and distinctUntilChanged ignore
   * it; it always follows isPublicUser.
   */
  data class UiModel(
    @JvmField val isLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val error: ErrorResult?,
    @JvmField val user: UserDetail?,
    val picks: List<PostedPick>,
    @JvmField val myListChannelContents: List<MyListChannelContent>,
    @JvmField val isPublicUser: Boolean?
  ) {
    /**
     * Errors are shown only on a public page; a page that is not public shows its own notice.
     */
    @JvmField val shouldShowError: Boolean? = isPublicUser

    companion object {
      val DEFAULT =
        UiModel(
          isLoading = false,
          isRefreshing = false,
          error = null,
          user = null,
          picks = emptyList(),
          myListChannelContents = emptyList(),
          isPublicUser = null
        )

      /**
       * The UserPref values are read once, when the companion object is first initialized;
       * UiModelObserver falls back to this user when forceRefresh is set and the fetch fails.
       */
      val defaultUser =
        UserDetail(
          id = -1,
          nickname = UserPref.nickname,
          thumbnailUrl = UserPref.thumbnailUrl,
          signature = UserPref.signature,
          bio = UserPref.bio,
          isBlocked = false
        )
    }
  }

  /**
   * pickContents holds one entry per pick, in the same order.
   */
  data class PickModel(val picks: List<PostedPick>, @JvmField val pickContents: List<PickContent>) {
    companion object {
      val DEFAULT = PickModel(emptyList(), emptyList())
    }
  }

  data class ReportModel(
    val isLoading: Boolean,
    @JvmField val error: ErrorResult?,
    val isReportSuccessful: Boolean?
  ) {
    /**
     * isReportSuccessful, under the name the result observer reads.
     */
    @JvmField val success: Boolean? = isReportSuccessful

    companion object {
      val DEFAULT = ReportModel(isLoading = false, error = null, isReportSuccessful = null)
    }
  }

  data class BlockModel(
    val isLoading: Boolean,
    val isBlockSuccessful: Boolean?,
    @JvmField val error: ErrorResult?
  ) {
    /**
     * isBlockSuccessful, under the name the result observer reads.
     */
    @JvmField val success: Boolean? = isBlockSuccessful

    companion object {
      val DEFAULT = BlockModel(isLoading = false, isBlockSuccessful = false, error = null)
    }
  }

  data class UnblockModel(
    val isLoading: Boolean,
    val isUnblockSuccessful: Boolean?,
    @JvmField val error: ErrorResult?
  ) {
    /**
     * isUnblockSuccessful, under the name the result observer reads.
     */
    @JvmField val success: Boolean? = isUnblockSuccessful

    companion object {
      val DEFAULT = UnblockModel(isLoading = false, isUnblockSuccessful = false, error = null)
    }
  }
}
