/*
 * Contract that gives each enum constant the exact string sent as its parameter value.
 */
package app.tracking.event.param

interface ParamValue {
    val value: String
}
