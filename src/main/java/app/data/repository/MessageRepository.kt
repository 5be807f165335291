/*
 * Declares message calls: clearing and refreshing messages, and observing them for a given
 * PromotionType as LiveData.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.content.model.PromotionType
import app.content.model.Resource
import com.braterio.smash.model.AppMessage

interface MessageRepository {
    suspend fun clearMessages()
    suspend fun refreshMessages(): Resource<Unit>
    suspend fun observeMessages(type: PromotionType): LiveData<List<AppMessage>>
}
