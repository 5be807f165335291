/*
 * Deletes the view model's pick and posts the repository's result to deleteResult.
 */
package app.pick.viewer

suspend fun deletePickCoroutine(viewModel: PickDetailBottomSheetViewModel) {
    val result = viewModel.accountRepository.deletePost(viewModel.pickId)
    viewModel.deleteResult.setValue(result)
}
