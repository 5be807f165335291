/*
 * Single versus double tap, sent under "method" through TAP_GESTURE.
 */
package app.tracking.event.param

enum class TapGesture(override val value: String) : ParamValue {
    SINGLE_TAP("single_tap"),
    DOUBLE_TAP("double_tap");
}
