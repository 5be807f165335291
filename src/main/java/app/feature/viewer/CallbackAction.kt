/*
 * Wraps a lambda in a named function object that just runs it.
 */
package app.feature.viewer

class CallbackAction(
        private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }

}
