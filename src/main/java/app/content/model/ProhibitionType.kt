/*
 * Prohibition kinds, each with a string label, such as the video prohibited region case.
 */
package app.content.model

enum class ProhibitionType(val label: String) {
    NONE(""),
    VIDEO_PROHIBITED_REGION("VideoProhibitedRegion"),
    ;

    companion object
}
