/*
 * Four importance levels, used by NotificationType and listed from HIGH down to MIN.
 */
package app.content.model

enum class Priority {
    HIGH, DEFAULT, LOW, MIN
}
