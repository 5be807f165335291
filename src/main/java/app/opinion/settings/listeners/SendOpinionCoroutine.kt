/*
 * Sends the trimmed opinionMessage through repository.updateName and stores the returned Resource
 * in sendResult.
 */
package app.opinion.settings.listeners

import app.ui.callbacks.requireValue

class SendOpinionCoroutine(private val viewModel: OpinionViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sendResult.value =
            viewModel.repository.updateName(viewModel.opinionMessage.requireValue().trim())
    }
}
