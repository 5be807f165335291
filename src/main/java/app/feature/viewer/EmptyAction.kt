/*
 * A shared no-op action for places that require one.
 */
package app.feature.viewer

object EmptyAction : () -> Unit {

    override fun invoke() {
        // Do nothing
    }

}
