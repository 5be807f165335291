package app.data.repository

import app.api.ApiService
import app.content.model.MyPageContent
import app.content.model.Resource
import app.content.model.UserPickContent
import app.ui.callbacks.toResource

/**
 * Only fetchLimitConfig passes SaveUserDetailAction. It writes the profile that both mappers later
 * read back from UserPref.
 */
class DefaultMyPageRepository(
    private val api: ApiService
): PickLimitRepository{
    override suspend fun fetchPickQuota(userId: Long, page: Int): Resource<UserPickContent> {
        val response = api.getAccountPicks(after = userId, size = page)
        return response.toResource(PickResponseMapper)
    }

    override suspend fun fetchLimitConfig(): Resource<MyPageContent> {
        val response = api.getMyPage()
        return response.toResource(MyPageContentMapper, SaveUserDetailAction)
    }
}
