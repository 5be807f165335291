/*
 * Hands out a ComponentGraph through one getComponent call.
 */
package app.di

interface ComponentProvider {
    fun getComponent(): ComponentGraph
}
