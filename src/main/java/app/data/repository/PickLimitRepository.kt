/*
 * Declares two suspend fetches returning Resource: a paged quota lookup by id and page, and a
 * limit configuration.
 */
package app.data.repository

import app.content.model.MyPageContent
import app.content.model.Resource
import app.content.model.UserPickContent

interface PickLimitRepository {
    suspend fun fetchPickQuota(id: Long, page: Int): Resource<UserPickContent>
    suspend fun fetchLimitConfig(): Resource<MyPageContent>
}
