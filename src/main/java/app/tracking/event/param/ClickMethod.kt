/*
 * Click methods sent as strings under the "method" parameter through CLICK_METHOD.
 */
package app.tracking.event.param

enum class ClickMethod(override val value: String) : ParamValue {
    TAP("tap"),
    SWIPE_DOWN("swipe_down")
}
