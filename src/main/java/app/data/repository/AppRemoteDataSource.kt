/*
 * Declares suspend calls for terms agreement, app messages and message pages; each returns a
 * Resource except clearAppMessage, and getMessagePage takes an account, a page key and a limit.
 */
package app.data.repository

import app.content.model.MyPageContent
import app.content.model.Resource
import app.content.model.UserDetail
import app.content.model.UserPickContent

interface AppRemoteDataSource {

    suspend fun getTermsAgreement(key: String): Resource<Unit>

    suspend fun getAppMessage(userId: Long): Resource<UserDetail>

    suspend fun clearAppMessage(key: String)

    suspend fun getMessagePage(accountId: Long, pageKey: Long, limit: Int): Resource<UserPickContent>

    suspend fun getMessageDetail(accountId: Long): Resource<MyPageContent>
}
