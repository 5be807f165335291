/*
 * Wraps the share text from an API response in a CreateShareTextResult.
 */
package app.data.repository

import app.content.model.CreateShareTextResult
import com.braterio.smash.data.api.response.CreatedShareTextResponse

object ShareTextMapper : (CreatedShareTextResponse) -> CreateShareTextResult {

    override fun invoke(response: CreatedShareTextResponse) =
        CreateShareTextResult(shareText = response.shareText)

}
