/*
 * Content kinds sent as strings under the "type" parameter through CONTENT_TYPE.
 */
package app.tracking.event.param

enum class ContentType(override val value: String) : ParamValue {
    TEXT("text"),
    QUICK("quick");
}
