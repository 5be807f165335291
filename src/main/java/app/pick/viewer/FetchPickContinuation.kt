/*
 * Fetches the posted pick for pickId from pickRepository and stores the result in _pickResult.
 */
package app.pick.viewer

internal suspend fun PickLoadViewModel.fetchPick() {
    val pickResult = pickRepository.fetchPostedPick(pickId)
    _pickResult.value = pickResult
}
