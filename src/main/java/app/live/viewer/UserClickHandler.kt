/*
 * Callback that opens the live fragment's user detail sheet for the clicked user, passing null as
 * the second argument.
 */
package app.live.viewer

import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.model.User

class UserClickHandler(
    private val fragment: LiveFragment
) : (User) -> Unit {

    override fun invoke(user: User) {
        fragment.showUserDetailSheet(user, null)
    }
}
