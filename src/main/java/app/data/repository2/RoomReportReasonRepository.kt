/*
 * Room-backed ReportReasonRepository in which each save replaces the entire cached reason list
 * with the given API response.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import app.data.dao.ReportReasonDao
import app.data.entity.ReportReasonEntity
import com.braterio.smash.data.api.response.ReportReasonItemResponse
import com.braterio.smash.data.db.CacheDatabase

class RoomReportReasonRepository(
    private val cacheDatabase: CacheDatabase,
    private val reportReasonDao: ReportReasonDao
) : ReportReasonRepository {

    override suspend fun save(reasons: List<ReportReasonItemResponse>) {
        // The wipe and the insert run in one transaction. An empty list therefore leaves the table
        // empty.
        cacheDatabase.withTransaction {
            reportReasonDao.deleteAll()
            reportReasonDao.insertAll(
                reasons.map {
                    // The response's reason text is stored as the entity name.
                    ReportReasonEntity(
                        id = it.id,
                        name = it.reason
                    )
                }
            )
        }
    }

    override suspend fun observeAll(): LiveData<List<ReportReasonEntity>> =
        reportReasonDao.observeAll()
}
