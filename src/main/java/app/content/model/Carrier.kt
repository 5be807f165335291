/*
 * Lists the supported carriers, each with a numeric code and display label; UNDEFINED uses code -1
 * and an empty label.
 */
package app.content.model

enum class Carrier(val code: Int, val label: String, alias: String) {
    AU(1581, "KDDI", "au"),
    SOFT_BANK(1894, "SoftBank", "SoftBank"),
    UNDEFINED(-1, "", "undefined");

    companion object
}
