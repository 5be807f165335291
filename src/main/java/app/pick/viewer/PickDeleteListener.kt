package app.pick.viewer

/**
 * Told the id of a pick once the pick detail sheet has deleted it.
 */
fun interface PickDeleteListener {
    fun onPickDeleted(pickId: Long)
}
