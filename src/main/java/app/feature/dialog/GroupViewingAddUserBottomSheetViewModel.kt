package app.feature.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import app.content.model.CreatedGroupViewingResult
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.ShareFormat
import app.content.model.ShareOption
import app.data.repository.GroupViewingRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class GroupViewingAddUserBottomSheetViewModel @AssistedInject constructor(
    @Assisted("liveInfoId") val liveInfoId: Long,
    @Assisted("groupViewingId") val groupViewingId: Long,
    @Assisted("inviteKey") val inviteKey: String,
    @Assisted("shareText") val shareText: String,
    @Assisted("shareType") val shareType: ShareFormat,
    private val groupViewingRepository: GroupViewingRepository,
) : ViewModel() {

    /**
     * Seeded with Success(null), so the first UI state is not loading and has no group viewing.
     */
    val shareListState =
        MutableLiveData<Resource<CreatedGroupViewingResult>>(Resource.Success(null) as Resource<CreatedGroupViewingResult>)

    /**
     * Only changed UiModel values reach observers; equality is data-class equality.
     */
    @JvmField val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        listOf(shareListState).forEach { source ->
            addSource(source, ShareListObserver(this, shareListState, this@GroupViewingAddUserBottomSheetViewModel))
        }
    }.distinctUntilChanged()

    data class UiModel(
        @JvmField val isLoading: Boolean,
        val error: ErrorResult?,
        val shareList: List<ShareOption>,
        val groupViewing: CreatedGroupViewingResult?
    ) {
        companion object {
            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                shareList = emptyList(),
                groupViewing = null
            )
        }
    }

    private class ShareListObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val shareListState: LiveData<Resource<CreatedGroupViewingResult>>,
        private val viewModel: GroupViewingAddUserBottomSheetViewModel,
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            // The mediator starts as EMPTY, so this return only guards a null state value.
            val uiModel = mediator.value ?: return
            val shareListState = shareListState.value ?: return
            val isLoading = shareListState is Resource.Idle
            // While Idle or failed, the last loaded group viewing is kept. Only a Success replaces
            // it, and Success(null) clears it.
            val groupViewing =
                if (shareListState is Resource.Success) shareListState.value else uiModel.groupViewing
            // Share options use the loaded group viewing's text (one the sheet has just started had
            // none before), else the constructor's shareText.
            val shareText = groupViewing?.shareText ?: viewModel.shareText
            val shareList = listOf(
                ShareOption.SnsShareOption.Twitter(viewModel.shareType, shareText),
                ShareOption.SnsShareOption.Line(viewModel.shareType, shareText),
                ShareOption.CopyOption.TextCopy(shareText)
            )

            mediator.value = uiModel.copy(
                isLoading = isLoading,
                error = shareListState.getErrorIfExists(),
                shareList = shareList,
                groupViewing = groupViewing
            )
        }
    }

    fun getShareList() {
        // Loading shows immediately. Each call launches its own request, and whichever finishes
        // last writes the final state.
        shareListState.value = Resource.Idle
        val exceptionHandler = ResultErrorHandler(shareListState)
        viewModelScope.launch(exceptionHandler) {
            shareListState.value = groupViewingRepository.getGroupDetail(liveInfoId)
        }
    }

    /**
     * Creates the group viewing of the live and puts the result into shareListState.
     */
    internal suspend fun loadGroupViewing() {
        shareListState.value = groupViewingRepository.getGroupDetail(liveInfoId)
    }

    @AssistedFactory
    interface GroupViewingAddUserBottomSheetViewModelFactory {
        fun create(
            @Assisted("liveInfoId") liveInfoId: Long,
            @Assisted("groupViewingId") groupViewingId: Long,
            @Assisted("inviteKey") inviteKey: String,
            @Assisted("shareText") shareText: String,
            @Assisted("shareType") shareType: ShareFormat
        ): GroupViewingAddUserBottomSheetViewModel
    }
}
