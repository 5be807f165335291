/*
 * Defines the notification categories, each pairing a numeric code and a channel id string with a
 * name string resource, an optional description string resource and a Priority importance.
 */
package app.content.model

import androidx.annotation.StringRes
import com.braterio.smash.R

enum class NotificationType(
    val code: Int,
    val channelId: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int?,
    val importance: Priority
) {
    LIVE_START(1, "liveStart", R.string.L_NOTIFICATION_LIVE_START, R.string.L_NOTIFICATION_LIVE_START_SUMMARY, Priority.HIGH),
    ANNOUNCEMENTS(2, "announcements", R.string.L_NOTIFICATION_NEWS_TITLE, R.string.L_NOTIFICATION_ANNOUNCEMENTS_SUMMARY, Priority.DEFAULT),
    LIVE_GROUP_VIEWING_JOIN(3, "liveGVJoin", R.string.L_NOTIFICATION_LIVE_GROUP_VIEWING_JOIN, R.string.L_NOTIFICATION_LIVE_GROUP_VIEWING_JOIN_SUMMARY, Priority.HIGH),

    /**
     * OTHER is the only entry with a null descriptionRes and LOW importance, and its code stands
     * apart from the 1 to 3 of the other entries.
     */
    OTHER(999, "other", R.string.L_NOTIFICATION_OTHER, null, Priority.LOW);

    companion object
}
