/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package app.ui.callbacks

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
