package app.pick.viewer

import androidx.lifecycle.ViewModel
import com.braterio.smash.feature.pick_viewer.PickViewerFragment
import k.r.y0

class PickViewerViewModelFactory(private val fragment: PickViewerFragment) : y0() {
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        // modelClass is ignored; whatever the injected factory returns is handed back.
        return fragment.pickViewerViewModelFactory.get() as T
    }
}
