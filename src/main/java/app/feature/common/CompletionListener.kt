/*
 * A single callback to run once some piece of work finishes.
 */
package app.feature.common

interface CompletionListener {

    fun onComplete()

}
