/*
 * Declares suspend reporting calls for users, picks and comments, each returning Resource<Unit>,
 * plus calls that clear report reasons and observe them as LiveData.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.content.model.ReportReason
import app.content.model.Resource

interface ReportRepository {
    suspend fun clearReports(): Resource<Unit>
    suspend fun observeReports(): LiveData<List<ReportReason>>
    suspend fun reportUser(userId: Long, reasonId: Long): Resource<Unit>
    suspend fun reportComment(text: String, id: Long): Resource<Unit>
    suspend fun reportPick(pickId: Long, reasonId: Long): Resource<Unit>
}
