/*
 * Closed set of singleton events, so a when over Event can be exhaustive.
 */
package app.content.model

sealed class Event {

    object Placeholder : Event()
    object Dismissed : Event()
    object Done : Event()
}
