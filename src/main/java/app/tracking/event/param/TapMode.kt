/*
 * Whether an action came from a tap or happened automatically, sent under "method" through
 * TAP_MODE.
 */
package app.tracking.event.param

enum class TapMode(override val value: String) : ParamValue {
    TAP("tap"),
    AUTO("auto");
}
