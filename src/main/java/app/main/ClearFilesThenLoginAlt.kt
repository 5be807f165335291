/*
 * Deletes the activity's cached files, then relaunches the login screen from that activity.
 */
package app.main

import com.braterio.smash.feature.login.LoginActivity

class ClearFilesThenLoginAlt(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        activity.fileManager.deleteCachedFiles()
        LoginActivity.relaunch(activity)
    }
}
