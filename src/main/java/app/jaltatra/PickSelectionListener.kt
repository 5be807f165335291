/*
 * Callback that reports a chosen pick by its id and comment.
 */
package app.jaltatra

interface PickSelectionListener {
    fun onPickSelected(pickId: Long, pickComment: String)
}
