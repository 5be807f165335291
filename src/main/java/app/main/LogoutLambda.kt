/*
 * Signs out with the stored login method, passing a callback that deletes cached files and then
 * relaunches the login screen.
 */
package app.main

import app.common2.SessionManager
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.pref.UserPref

/**
 *  触发用户登出，完成后清理文件并回到登录页
 */
class LogoutLambda(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        SessionManager.signOut(activity, UserPref.instance.loginMethod, {
            activity.fileManager.deleteCachedFiles()
            LoginActivity.relaunch(activity)
        })
    }
}
