/*
 * Stores the fields that both pick mappers later read from UserPref as each pick's author, so
 * picks mapped before it runs carry whatever UserPref held already.
 */
package app.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.braterio.smash.data.api.response.MyPageMyUserContentResponse
import com.braterio.smash.pref.UserPref

// Tags crash reports with the user id and caches the user's profile in preferences.
object SaveUserDetailAction : (MyPageMyUserContentResponse?) -> Unit {
    override fun invoke(response: MyPageMyUserContentResponse?) {
        // A null response leaves both Crashlytics and UserPref untouched.
        if (response != null) {
            FirebaseCrashlytics.getInstance().setUserId(response.user.id.toString())
            UserPref.instance.userId = response.user.id
            UserPref.instance.nickname = response.user.nickName
            UserPref.instance.signature = response.user.signature
            UserPref.instance.bio = response.user.bio
            UserPref.instance.thumbnailUrl = response.user.avatarUrl
        }
    }
}
