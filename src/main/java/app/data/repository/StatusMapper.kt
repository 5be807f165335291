/*
 * Maps every Status to Unit, discarding its content.
 */
package app.data.repository

import com.braterio.smash.data.api.response.Status

object StatusMapper : (Status) -> Unit {
    override fun invoke(response: Status) {
        return Unit
    }
}
