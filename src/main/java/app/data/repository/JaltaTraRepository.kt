/*
 * Declares suspend data operations for posts and picks: listing and deleting posts, posting pick
 * comments, reading pick details, uploading media, thumbnails and covers from files, creating and
 * updating drafts, paging through user summaries and clearing a cache. Every call except
 * clearPickCache returns a Resource wrapping a model or Unit, so callers read success and error
 * the same way.
 */
package app.data.repository

import app.content.model.BlockResult
import app.content.model.NotificationSettings
import app.content.model.Pick
import app.content.model.PickWithPaging
import app.content.model.Resource
import app.content.model.SubscriptionContent
import app.content.model.SubscriptionStatus
import app.content.model.UpdatePickResult
import app.content.model.UpdateProfileResult
import app.content.model.UserSummaryWithPaging
import app.content.model.AccountLink
import com.braterio.smash.model.PickMedia
import java.io.File

interface JaltaTraRepository {
    suspend fun fetchPostList(id: Long): Resource<PickWithPaging>
    suspend fun deletePost(id: Long): Resource<Unit>
    suspend fun fetchPostSettings(): Resource<SubscriptionStatus>
    /**
     * JaltaTraViewModel passes its postId and the trimmed comment here, then shows the result's
     * comment once the Resource is a Success.
     */
    suspend fun postPick(postId: Long, comment: String): Resource<UpdatePickResult>
    suspend fun fetchPickDetail(id: Long): Resource<BlockResult>
    suspend fun fetchPickInfo(id: Long): Resource<PickWithPaging>
    suspend fun uploadMedia(
        firstId: Long,
        secondId: Long,
        thirdId: Long,
        fourthId: Long,
        file: File,
        media: PickMedia
    ): Resource<Pick>
    suspend fun fetchPickByCode(code: String): Resource<Unit>
    suspend fun fetchPickLimit(): Resource<Unit>
    /**
     * The file is nullable, so a draft can be created from the three texts alone.
     */
    suspend fun createPickDraft(
        firstText: String,
        secondText: String,
        thirdText: String,
        file: File?
    ): Resource<UpdateProfileResult>
    suspend fun updatePickDraft(settings: NotificationSettings): Resource<NotificationSettings>
    suspend fun fetchPickMessages(): Resource<List<AccountLink>>
    /**
     * Pages by the last user id already seen plus a page size, rather than by a page number.
     */
    suspend fun fetchPickPage(lastUserId: Long, userLimit: Int): Resource<UserSummaryWithPaging>
    suspend fun fetchPickSummary(): Resource<SubscriptionContent>
    suspend fun fetchPickOwner(id: Long): Resource<BlockResult>
    /**
     * Returns no Resource, so a caller has no result to check for errors.
     */
    suspend fun clearPickCache()
    suspend fun uploadThumbnail(episodeId: Long, startMillis: Long, endMillis: Long, source: File, type: PickMedia): Resource<Pick>
    suspend fun uploadCover(firstId: Long, secondId: Long, thirdId: Long, file: File, media: PickMedia): Resource<Pick>
    suspend fun fetchDraft(): Resource<NotificationSettings>
}
