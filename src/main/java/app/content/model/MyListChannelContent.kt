/*
 * Immutable value holding an id, a title and an icon URL, usable as Content2.
 */
package app.content.model

data class MyListChannelContent(val id: Long, val title: String, val iconUrl: String) :
    Content2
