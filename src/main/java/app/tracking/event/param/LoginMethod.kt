/*
 * Login providers sent under the "method" parameter through LOGIN_METHOD.
 */
package app.tracking.event.param

enum class LoginMethod(override val value: String) : ParamValue {
    APPLE("Apple"),
    GOOGLE("Google")
}
