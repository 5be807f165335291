/*
 * Declares two suspend fetches keyed by id, each returning a Resource: a status and a result.
 */
package app.data.repository

import app.content.model.LiveDetail
import app.content.model.PostedPickWithPaging
import app.content.model.Resource

interface PickStatusRepository {
    suspend fun fetchPickStatus(id: Long): Resource<LiveDetail>
    suspend fun fetchPickResult(id: Long): Resource<PostedPickWithPaging>
}
