package app.live.viewer

internal class FetchPickCommentsContinuation(
    private val viewModel: LivePickCommentBottomSheetViewModel
) {

    suspend operator fun invoke() {
        // Feeds picksResult, which PickCommentsUiObserver turns into the next UiModel.
        viewModel.picksResult.value =
            viewModel.liveRepository.fetchPickResult(viewModel.liveId)
    }
}
