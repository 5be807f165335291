/*
 * Callback that receives the id of a pick the user selected.
 */
package app.pick.viewer

interface PickSelectionListener {
    fun onPickIdSelected(pickId: Long)
}
