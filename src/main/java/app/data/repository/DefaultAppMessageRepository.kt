/*
 * Fetches promotion messages from the API, stores them under the KDDI_PROMOTION type, and exposes
 * stored messages for a given type as LiveData of AppMessage.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ui.callbacks.toResource
import app.api.ApiService
import app.data.repository2.AppMessageRepository
import app.content.model.PromotionType
import app.content.model.Resource
import com.braterio.smash.data.api.response.AppMessageResponse
import com.braterio.smash.model.AppMessage
import retrofit2.Response

class DefaultAppMessageRepository(
    private val api: ApiService,
    private val appMessageDatabase: AppMessageRepository
) : MessageRepository {
    override suspend fun clearMessages() {
        // Only KDDI_PROMOTION messages are removed; other types stay.
        appMessageDatabase.delete(PromotionType.KDDI_PROMOTION)
    }

    override suspend fun refreshMessages(): Resource<Unit> {
        val response: Response<AppMessageResponse> = api.getPromotionMessage()
        if (response.isSuccessful) {
            response.body()?.let {
                val messages = it.messages
                // Reached only on success with a non-null body, so failures leave stored messages
                // untouched.
                appMessageDatabase.save(PromotionType.KDDI_PROMOTION, messages)
            }
        }
        // UnitResponseHandler ignores the body, so callers get no message data here.
        return response.toResource(mapped = UnitResponseHandler)
    }

    override suspend fun observeMessages(promotionType: PromotionType): LiveData<List<AppMessage>> {
        // Each emitted entity list is converted through AppMessageMapper.
        return appMessageDatabase.observeMessages(promotionType).map(AppMessageMapper::apply)
    }
}
