/*
 * Shares the selected pick as LiveData; setPick posts it, so observers see only the latest value
 * after the main thread runs.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braterio.smash.model.PostedPick

class SelectedPickViewModel : ViewModel() {

    private val mutablePick = MutableLiveData<PostedPick>()
    @JvmField
    val pick: LiveData<PostedPick> = mutablePick

    fun setPick(pick: PostedPick) {
        mutablePick.postValue(pick)
    }
}
