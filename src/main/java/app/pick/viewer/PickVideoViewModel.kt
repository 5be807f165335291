/*
 * Holds the pick shown by the video screen, starting from the pick given at construction and
 * exposed read-only as pick. Instances are built through the nested PickVideoViewModelFactory.
 */
package app.pick.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braterio.smash.model.PostedPick

class PickVideoViewModel(
    initPick: PostedPick
) : ViewModel() {
    private var currentPick = initPick
    @JvmField
    val mutablePick = MutableLiveData(currentPick)
    @JvmField
    val pick: LiveData<PostedPick> = mutablePick

    interface PickVideoViewModelFactory {
        fun create(post: PostedPick): PickVideoViewModel
    }
}
