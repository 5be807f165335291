/*
 * Share destinations sent under the "method" parameter through SHARE_TARGET.
 */
package app.tracking.event.param

enum class ShareTarget(override val value: String) : ParamValue {
    TWITTER("twitter"),
    LINE("line"),
    INSTAGRAM("instagram"),
    COPY_LINK("copy_link");
}
