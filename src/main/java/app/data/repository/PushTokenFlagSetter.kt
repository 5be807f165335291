/*
 * Ignores the Status it receives and sets UserPref.isRegisterPushToken to true each time it is
 * invoked.
 */
package app.data.repository

import com.braterio.smash.data.api.response.Status
import com.braterio.smash.pref.UserPref

object PushTokenFlagSetter : (Status) -> Unit {
    override fun invoke(response: Status) {
        UserPref.isRegisterPushToken = true
        return Unit
    }
}
