/*
 * Forwards user properties and the user id to Firebase Analytics, logging each name and value
 * through Timber at debug level first. The AnnouncementSetting overload turns the setting into its
 * label and reuses the String path, so both overloads end in the same setUserProperty call.
 */
package app.analytics

import app.settings.notice.AnnouncementSetting
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * Sets Firebase Analytics user properties and the user id.
 */
object AnalyticsHelper {

    fun sendUserProperty(propertyName: String, propertyValue: String) {
        Timber.d("smash. Analytics send user property.")
        Timber.d("property name: $propertyName")
        Timber.d("property value: $propertyValue")

        Firebase.analytics.setUserProperty(propertyName, propertyValue)
    }

    /**
     * The setting is sent by its label.
     */
    fun sendUserProperty(propertyName: String, propertyValue: AnnouncementSetting) {
        sendUserProperty(propertyName, propertyValue.label)
    }

    fun sendUserId(userId: String) {
        Timber.d("smash. Analytics send user id.")
        Timber.d("user id: $userId")

        // Firebase attaches this id to the events it records after this call.
        Firebase.analytics.setUserId(userId)
    }
}
