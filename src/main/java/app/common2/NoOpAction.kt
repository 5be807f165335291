package app.common2

/**
 * A function that does nothing, shared through the NO_OP instance.
 */
internal class NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }

    companion object {
        val NO_OP = NoOpAction()
    }
}
