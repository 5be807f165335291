/*
 * Room-backed AppMessageRepository that syncs the message table with API responses one
 * PromotionType at a time. Each save swaps only that type's rows, and other types stay untouched.
 */
package app.data.repository2

import androidx.room.withTransaction
import app.content.model.PromotionType
import app.data.dao.AppMessageDao
import app.data.entity.AppMessageEntity
import com.braterio.smash.data.api.response.AppMessageItemResponse
import com.braterio.smash.data.db.CacheDatabase

class RoomAppMessageRepository(
    private val cacheDatabase: CacheDatabase,
    private val appMessageDao: AppMessageDao
) : AppMessageRepository {

    override suspend fun save(
        type: PromotionType,
        items: List<AppMessageItemResponse>
    ) {
        // The delete and the insert share one transaction, so a failed insert rolls back the
        // delete. An empty items list leaves the type with no rows.
        cacheDatabase.withTransaction {
            appMessageDao.deleteByType(type)
            appMessageDao.insertAll(
                items.map {
                    // Each row takes the passed type, so its key is that type plus the item's
                    // name.
                    AppMessageEntity(
                        name = it.name,
                        type = type,
                        imageUrl = it.imageUrl,
                        actionUrl = it.actionUrl,
                        actionText = it.actionText
                    )
                }
            )
        }
    }

    override suspend fun delete(type: PromotionType) {
        cacheDatabase.withTransaction { appMessageDao.deleteByType(type) }
    }

    override suspend fun observeMessages(type: PromotionType) =
        appMessageDao.observeByType(type)
}
