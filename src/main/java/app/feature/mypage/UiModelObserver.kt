/*
 * Recomputes the whole UiModel from the current page content, the blocked state and the view
 * model's flags whenever either source changes. While the content is Idle, the previous model's
 * user, picks and channel contents carry over; Success replaces them, and Error keeps them but may
 * swap in a fallback user. Each run also pushes a mutable copy of the picks into the view model's
 * picks, which drives PickModelObserver.
 */
package app.feature.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.content.model.ErrorResult
import app.content.model.MyPageContent
import app.content.model.Resource
import app.content.model.UserDetail
import app.feature.mypage.MyPageViewModel.UiModel
import common.ktx.error

class UiModelObserver(
  private val mediatorLiveData: MediatorLiveData<UiModel>,
  private val myPageContent: LiveData<Resource<MyPageContent>>,
  private val publicUserState: LiveData<Resource<Boolean?>>,
  private val viewModel: MyPageViewModel
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    val currentModel = mediatorLiveData.value
    val mypageContentState = myPageContent.value
    val publicUserState = publicUserState.value

    if (currentModel == null || mypageContentState == null || publicUserState == null) return

    val refreshRequested = viewModel.isRefreshing

    // For example, reload(true) sets Idle with isRefreshing true, which gives isLoading false and
    // isRefreshing true; any state other than Idle clears both flags.
    val isLoading = refreshRequested.not() && mypageContentState is Resource.Idle
    val isRefreshing = refreshRequested && mypageContentState is Resource.Idle

    val error = mypageContentState.error

    var user =
      when (mypageContentState) {
        is Resource.Success -> mypageContentState.value.userDetail
        is Resource.Error ->
          if (viewModel.forceRefresh) UiModel.defaultUser
          else {
            // On an error without forceRefresh, a user already shown is kept; only when there is
            // none is one built from the passed-in User, with an empty signature and bio and
            // isBlocked false.
            currentModel.user
              ?: ((viewModel.user)?.run {
                UserDetail(userId, nickname, thumbnailUrl, "", "", false)
              })
          }
        else -> currentModel.user
      }
    // A non-null blocked state, set after a block or unblock, overrides isBlocked from the content.
    if (user != null && publicUserState is Resource.Success && publicUserState.value != null) {
      user = user.copy(isBlocked = publicUserState.value!!)
    }

    val picks =
      when (mypageContentState) {
        is Resource.Success -> mypageContentState.value.picks
        else -> currentModel.picks
      }

    // The copy keeps PickModelObserver's appended pages from changing the list held in this
    // UiModel.
    picks.toMutableList().run { viewModel.picks.value = this }

    val myListChannelContents =
      when (mypageContentState) {
        is Resource.Success -> mypageContentState.value.myListChannelContents
        else -> currentModel.myListChannelContents
      }

    // An error that is RateLimited or Teapot marks the page as not public, any other error keeps
    // it public, and Idle keeps the previous value.
    val isPublicUser =
      when (mypageContentState) {
        is Resource.Success -> true
        is Resource.Error -> {
          ((error !is ErrorResult.ApiError.RateLimited) and (error !is ErrorResult.ApiError.Teapot))
        }
        else -> currentModel.isPublicUser
      }

    mediatorLiveData.value =
      UiModel(
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        error = error,
        user = user,
        picks = picks,
        myListChannelContents = myListChannelContents,
        isPublicUser = isPublicUser
      )
  }
}
