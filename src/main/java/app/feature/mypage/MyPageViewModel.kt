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

/**
 * Holds the state of one profile page. Each *State or content LiveData feeds a MediatorLiveData
 * that rebuilds a model, and distinctUntilChanged drops models equal to the last one.
 */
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
    fun create(user: User?, forceRefresh: Boolean): MyPageViewModel
  }

  val reportReasons: LiveData<List<ReportReason>> =
    liveData { emitSource(reportRepository.observeReports()) }

  val myPageContent = MutableLiveData<Resource<MyPageContent>>()

  /**
   * Starts as Success(null) so UiModelObserver's null check passes from the start, and no isPublic
   * override is applied until a real value arrives.
   */
  val publicUserState = MutableLiveData<Resource<Boolean>>(Resource.Success(null))

  /**
   * UiModelObserver reads this flag when myPageContent turns Idle. It decides between a full
   * loading state and a refresh indicator.
   */
  var isRefreshing = false

  val uiModel: LiveData<UiModel> =
    MediatorLiveData<UiModel>().apply {
      value = UiModel.DEFAULT

      // Both sources use the same kind of observer. A change on either one rebuilds the model from
      // the current values of both.
      addSource(myPageContent, UiModelObserver(this, myPageContent, publicUserState, this@MyPageViewModel))
      addSource(publicUserState, UiModelObserver(this, myPageContent, publicUserState, this@MyPageViewModel))
    }.distinctUntilChanged()

  /**
   * Starts as an ArrayList because PickModelObserver casts this list to MutableList and appends to
   * it.
   */
  val picks = MutableLiveData<List<PostedPick>>(ArrayList())
  val additionalPicks = MutableLiveData<List<PostedPick>>(emptyList())

  val pickModel: LiveData<PickModel> =
    MediatorLiveData<PickModel>().apply {
      value = PickModel.DEFAULT

      addSource(picks, PickModelObserver(this, picks, additionalPicks))
      addSource(additionalPicks, PickModelObserver(this, picks, additionalPicks))
    }.distinctUntilChanged()

  val reportState = MutableLiveData<Resource<Unit>>(Resource.Success(null))

  val reportModel: LiveData<ReportModel> =
    MediatorLiveData<ReportModel>().apply {
      value = ReportModel.DEFAULT
      addSource(reportState, ReportModelObserver(this, reportState))
    }.distinctUntilChanged()

  /**
   * Success(null) stands for "no action run yet". ActionStateObserver maps it to a null success
   * flag, not true.
   */
  val blockState = MutableLiveData<Resource<BlockResult>>(Resource.Success(null))

  val blockModel: LiveData<BlockModel> =
    MediatorLiveData<BlockModel>().apply {
      value = BlockModel.DEFAULT
      addSource(blockState, ActionStateObserver(0, this, blockState))
    }.distinctUntilChanged()

  val unblockState = MutableLiveData<Resource<BlockResult>>(Resource.Success(null))

  val unblockModel: LiveData<UnblockModel> =
    MediatorLiveData<UnblockModel>().apply {
      value = UnblockModel.DEFAULT

      addSource(unblockState, ActionStateObserver(1, this, unblockState))
    }.distinctUntilChanged()

  fun fetchMyPageContent(isRefreshing: Boolean) {
    // Set before Idle is posted so the observer sees the right flag when Idle reaches it.
    this.isRefreshing = isRefreshing

    myPageContent.value = Resource.Idle

    // Failures in the coroutine go to ResultErrorHandler together with myPageContent.
    viewModelScope.launch(ResultErrorHandler(myPageContent)) {
      val result =
        if (user == null || forceRefresh) {
          myPageRepository.fetchLimitConfig()
        } else {
          userRepository.getMessageDetail(user.userId)
        }

      myPageContent.value = result
    }
  }

  data class UiModel(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: ErrorResult?,
    val user: UserDetail?,
    val picks: List<PostedPick>,
    val myListChannelContents: List<MyListChannelContent>,
    val isPublicUser: Boolean?
  ) {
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
       * Shown when forceRefresh is set and the fetch fails. It uses userId -1 and profile fields
       * taken from UserPref.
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

  data class PickModel(val picks: List<PostedPick>, val pickContents: List<PickContent>) {
    companion object {
      val DEFAULT = PickModel(emptyList(), emptyList())
    }
  }

  data class ReportModel(
    val isLoading: Boolean,
    val error: ErrorResult?,
    val isReportSuccessful: Boolean?
  ) {
    companion object {
      val DEFAULT = ReportModel(isLoading = false, error = null, isReportSuccessful = null)
    }
  }

  data class BlockModel(
    val isLoading: Boolean,
    val isBlockSuccessful: Boolean?,
    val error: ErrorResult?
  ) {
    companion object {
      /**
       * The success flag here is false, while the initial Success(null) state maps to null.
       */
      val DEFAULT = BlockModel(isLoading = false, isBlockSuccessful = false, error = null)
    }
  }

  data class UnblockModel(
    val isLoading: Boolean,
    val isUnblockSuccessful: Boolean?,
    val error: ErrorResult?
  ) {
    companion object {
      val DEFAULT = UnblockModel(isLoading = false, isUnblockSuccessful = false, error = null)
    }
  }
}
