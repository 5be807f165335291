/*
 * Contract for caching report reasons from API responses and observing the cached list as
 * LiveData.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import app.data.entity.ReportReasonEntity
import com.braterio.smash.data.api.response.ReportReasonItemResponse

interface ReportReasonRepository {

    suspend fun save(reasons: List<ReportReasonItemResponse>)
    suspend fun observeAll(): LiveData<List<ReportReasonEntity>>
}
