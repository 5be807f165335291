package app.pick.viewer

suspend fun reportPickCoroutine(viewModel: PickViewerViewModel, pickId: Long, reasonId: Long) {
    // Whatever reportPick returns, including an error, is handed to reportResult unchanged.
    val result = viewModel.reportRepository.reportPick(pickId, reasonId)
    viewModel.reportResult.setValue(result)
}
