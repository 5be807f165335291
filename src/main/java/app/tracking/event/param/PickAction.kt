/*
 * Actions taken on a pick, sent under the "type" parameter through PICK_ACTION.
 */
package app.tracking.event.param

enum class PickAction(override val value: String) : ParamValue {
    ADD_PICK_COMMENT("add_pick_comment"),
    SHARE_PICK("share_pick"),
    TAP_THUMBNAIL("tap_thumbnail"),
    SWIPE_THUMBNAIL("swipe_thumbnail"),
    AUTO_CLOSE("auto_close");
}
