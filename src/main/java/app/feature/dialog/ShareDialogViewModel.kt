/*
 * Backs the share dialog. getShareList either publishes the given shareText at once or, when that
 * text is blank and pickId is positive, fetches the share text for the pick. ShareListObserver
 * maps each Resource in shareListState to a UiModel with a loading flag, an error and three share
 * options. Because the mediator starts at EMPTY and the source at Success(null), options built
 * before getShareList runs carry an empty string. uiState does not re-emit a UiModel equal to the
 * previous one.
 */
package app.feature.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.CreateShareTextResult
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.ShareFormat
import app.content.model.ShareOption
import app.data.repository.PostedPickRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class ShareDialogViewModel @AssistedInject constructor(
    @Assisted("shareText") val shareText: String,
    @Assisted("shareType") val shareType: ShareFormat,
    @Assisted("pickId") val pickId: Long,
    private val pickRepository: PostedPickRepository
) : ViewModel() {

    /**
     * Private, so only getShareList and its launched coroutine change the state.
     */
    private val shareListState = MutableLiveData<Resource<CreateShareTextResult>>(Resource.Success(null) as Resource<CreateShareTextResult>)

    @JvmField val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        listOf(shareListState).forEach { source ->
            addSource(source, ShareListObserver(this, shareListState, this@ShareDialogViewModel))
        }
    }.distinctUntilChanged()

    fun getShareList() {
        // Only fetch the share text from the pick when none was given
        if (shareText.isNotBlank() || pickId <= 0L) {
            // No coroutine runs and no Idle state is shown on this path.
            shareListState.value = Resource.Success(CreateShareTextResult(shareText))
            return
        }
        // Idle is set before the launch so the dialog shows loading while the pick is fetched.
        shareListState.value = Resource.Idle
        val exceptionHandler = ResultErrorHandler(shareListState)
        // Exceptions thrown inside the launch go to this handler, which is built on
        // shareListState.
        viewModelScope.launch(exceptionHandler) {
            // Assigned on viewModelScope's main thread; the repository's Resource replaces Idle.
            shareListState.value = pickRepository.fetchPostedPickList(pickId)
        }
    }

    data class UiModel(
        @JvmField val isLoading: Boolean,
        val error: ErrorResult?,
        @JvmField val shareList: List<ShareOption>,
    ) {
        companion object {
            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                shareList = emptyList()
            )
        }
    }

    private class ShareListObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val shareListState: LiveData<Resource<CreateShareTextResult>>,
        private val viewModel: ShareDialogViewModel,
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            // The mediator is given EMPTY on creation, so this return only guards against null.
            val uiModel = mediator.value ?: return
            val shareListState = shareListState.value ?: return

            val isLoading = shareListState is Resource.Idle
            // Any state other than Success, including Idle and errors, yields "", so options shown
            // while loading or after a failure carry an empty text rather than the last one.
            val shareText = (shareListState as? Resource.Success)?.value?.shareText ?: ""
            val shareList = listOf(
                ShareOption.SnsShareOption.Twitter(viewModel.shareType, shareText),
                ShareOption.SnsShareOption.Line(viewModel.shareType, shareText),
                ShareOption.CopyOption.TextCopy(shareText)
            )

            // Every field is recomputed from the current state on each change.
            mediator.value = uiModel.copy(
                isLoading = isLoading,
                error = shareListState.getErrorIfExists(),
                shareList = shareList,
            )
        }
    }

    @AssistedFactory
    interface ShareDialogViewModelFactory {
        fun create(
            @Assisted("shareText") shareText: String,
            @Assisted("shareType") shareType: ShareFormat,
            @Assisted("pickId") pickId: Long
        ): ShareDialogViewModel
    }
}
