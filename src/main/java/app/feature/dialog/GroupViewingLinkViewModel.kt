package app.feature.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GroupViewingLinkViewModel : ViewModel() {
    /**
     * Neither field has an initial value, so observers get nothing until one is set.
     */
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    /**
     * Where the dialog buttons post the dialog's tag: the positive buttons (result, positiveTag)
     * to title, the negative one to subtitle.
     */
    @JvmField
    val result: MutableLiveData<String> = title

    @JvmField
    val positiveTag: MutableLiveData<String> = title

    @JvmField
    val negativeTag: MutableLiveData<String> = subtitle
}
