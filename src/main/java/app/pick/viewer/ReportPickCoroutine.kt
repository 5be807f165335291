package app.pick.viewer

suspend fun reportPickCoroutine(viewModel: PickViewerViewModel, pickId: Long, reasonId: Long) {
    // Whatever reportUser returns, including an error, is handed to reportResult unchanged.
    val result = viewModel.reportRepository.reportUser(pickId, reasonId)
    viewModel.reportResult.setValue(result)
}
