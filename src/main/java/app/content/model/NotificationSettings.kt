/*
 * Holds on/off choices for three kinds of notification.
 */
package app.content.model

data class NotificationSettings(
    val liveStart: Boolean,
    val liveGroupViewingJoin: Boolean,
    val news: Boolean,
)
