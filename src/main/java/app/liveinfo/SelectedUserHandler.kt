/*
 * Passes the tapped user to the parent fragment when the parent is a ViewerEventListener; with any
 * other parent or none, the tap is dropped.
 */
package app.liveinfo

import app.feature.viewer.ViewerEventListener
import com.braterio.smash.feature.live_info.LiveInfoFragment
import com.braterio.smash.model.User

class SelectedUserHandler(private val fragment: LiveInfoFragment) : (User) -> Unit {
    override fun invoke(selectedUser: User) {
        (fragment.parentFragment as? ViewerEventListener)?.onUserSelected(selectedUser)
    }
}
