/*
 * Reports whether the member is paid, along with a property string.
 */
package app.content.model

data class SubscriptionStatus(
    val isPaidMember: Boolean,
    val property: String,
)
