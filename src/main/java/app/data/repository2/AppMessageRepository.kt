/*
 * Contract for caching in-app messages per PromotionType: save stores API items for a type, delete
 * clears it, and observeMessages exposes them.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import app.content.model.PromotionType
import app.data.entity.AppMessageEntity
import com.braterio.smash.data.api.response.AppMessageItemResponse

interface AppMessageRepository {

    suspend fun save(
        type: PromotionType,
        items: List<AppMessageItemResponse>
    )

    suspend fun delete(type: PromotionType)

    suspend fun observeMessages(type: PromotionType): LiveData<List<AppMessageEntity>>
}
