package app.feature.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GroupViewingLinkViewModel : ViewModel() {
    /**
     * Neither field has an initial value, so observers get nothing until one is set.
     */
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
}
