/*
 * Share formats, each carrying a MIME type string for plain text or any video.
 */
package app.content.model

enum class ShareFormat(val value: String) {
    TEXT("text/plain"),
    VIDEO("video/*")
}
