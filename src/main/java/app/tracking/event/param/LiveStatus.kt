/*
 * Broadcast states sent as strings under the live_status parameter.
 */
package app.tracking.event.param

enum class LiveStatus(override val value: String) : ParamValue {
    WAITING("waiting"),
    ON_LIVE("on_live"),
    END("end");

    companion object
}
