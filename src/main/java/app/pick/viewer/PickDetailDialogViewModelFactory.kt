package app.pick.viewer

import androidx.lifecycle.ViewModel
import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment
import k.r.y0

class PickDetailDialogViewModelFactory(private val fragment: PickDetailBottomSheetDialogFragment) : y0() {
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        // modelClass is not consulted; dialogViewModelFactory.get() is returned for any request.
        return fragment.dialogViewModelFactory.get() as T
    }
}
