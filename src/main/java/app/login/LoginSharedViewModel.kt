package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.model.Region
import app.util.SingleEventLiveData

/**
 * Held by the login activity and read by its fragments: the region that picks the login slide
 * show (null when the API is unavailable) and an event for each failed Firebase sign-in.
 */
class LoginSharedViewModel : ViewModel() {
    @JvmField
    val region = MutableLiveData<Region?>()

    @JvmField
    val signInFailed = SingleEventLiveData<Unit>()
}
