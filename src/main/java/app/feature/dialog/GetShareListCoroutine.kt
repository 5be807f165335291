package app.feature.dialog

import kotlinx.coroutines.CoroutineScope

/**
 * The share sheet's fetch, run in the view model's scope: creates the live's group viewing.
 */
@Suppress("FunctionName")
internal fun GetShareListCoroutine(
    viewModel: GroupViewingAddUserBottomSheetViewModel,
): suspend CoroutineScope.() -> Unit = {
    viewModel.loadGroupViewing()
}
