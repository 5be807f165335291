/*
 * Takes any argument, including null, and returns Unit doing nothing.
 */
package app.ui.callbacks

object UnitFunction : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
