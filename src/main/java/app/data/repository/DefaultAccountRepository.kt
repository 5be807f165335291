/*
 * Account-side data access. Each public method except clearPickCache calls exactly one ApiService
 * method and converts the reply with toResource: the mapped lambda builds the app model, and an
 * optional onSuccess lambda writes values into the UserPref or SettingsPref singletons and sends
 * analytics. Pick responses are turned into Pick objects by looking up enum constants by their
 * value or label, with a fixed fallback for each. The three upload methods build a map of
 * multipart parts in which the file is sent as PNG. Notification settings read from or written to
 * the server are mirrored into SettingsPref, and clearPickCache later reads those stored values
 * back and passes them to UpdateNotificationManager.
 */
package app.data.repository

import app.analytics.AnalyticsHelper
import app.api.ApiService
import app.ui.callbacks.toResource
import app.content.model.AccountLink
import app.content.model.BlockResult
import app.content.model.ContentType2
import app.content.model.NotificationSettings
import app.content.model.PaidSubscription
import app.content.model.Pick
import app.content.model.PickMediaKind
import app.content.model.PickWithPaging
import app.content.model.ProhibitionType
import app.content.model.Resource
import app.content.model.SubscriptionContent
import app.content.model.SubscriptionStatus
import app.content.model.UpdatePickResult
import app.content.model.UpdateProfileResult
import app.content.model.UserSummaryWithPaging
import app.settings.notice.AnnouncementSetting
import app.workmanager.UpdateNotificationManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.braterio.smash.data.api.response.NotificationResponse
import app.data.repository.MultipartUtils.PNG_MEDIA_TYPE
import app.data.repository.MultipartUtils.TEXT_MEDIA_TYPE
import app.data.repository.MultipartUtils.contentDisposition
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.UserSummary
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.pref.UserPref
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

/**
 * Holds no mutable state of its own: api carries every network call, and
 * updateNotificationWorkerManager is used only by clearPickCache.
 */
class DefaultAccountRepository(
    private val api: ApiService,
    private val updateNotificationWorkerManager: UpdateNotificationManager,
) : JaltaTraRepository {

    /**
     * Loads the live picks for userId, passes hasNext through unchanged and converts each response
     * pick in list order, so an empty list gives a PickWithPaging with no picks.
     */
    override suspend fun fetchPostList(userId: Long): Resource<PickWithPaging> =
        api.getAccountLivePicks(userId).toResource(mapped = { response ->
            val data = response.run {
                PickWithPaging(
                    hasNext = hasNext,
                    picks = picks.map {
                        // Each enum lookup scans values() and takes the first constant whose value
                        // or label equals the response string. When nothing matches, a fixed
                        // default is used: pickType falls back to EPISODE, media to IMAGE,
                        // permission to DENY and permissionSupplement to NONE. For example, a
                        // media string that matches no PickMedia label yields IMAGE.
                        Pick(
                            id = it.id,
                            comment = it.comment,
                            thumbnailImageUrl = it.thumbnailImageUrl,
                            streamingUrl = it.streamingUrl,
                            postedAt = it.postedAt,
                            pickType = ContentType2.values()
                                .firstOrNull { type -> type.value == it.pickType }
                                ?: ContentType2.EPISODE,
                            media = PickMedia.values()
                                .firstOrNull { media -> media.label == it.media }
                                ?: PickMedia.IMAGE,
                            permission = PickMediaKind.values()
                                .firstOrNull { permission -> permission.label == it.permission }
                                ?: PickMediaKind.DENY,
                            permissionSupplement = ProhibitionType.values()
                                .firstOrNull { permission -> permission.label == it.permissionSupplement }
                                ?: ProhibitionType.NONE,
                            shareText = it.shareText
                        )
                    }
                )
            }
            data
        })

    /**
     * The mapped lambda returns Unit, so any body in the delete reply is ignored.
     */
    override suspend fun deletePost(postId: Long): Resource<Unit> =
        api.deletePick(postId).toResource(mapped = { })

    /**
     * The SubscriptionStatus returned here holds only isPaidMember and property, while the
     * onSuccess lambda also stores a third flag from the same response.
     */
    override suspend fun fetchPostSettings(): Resource<SubscriptionStatus> =
        api.getSubscriptionStatus().toResource(
            mapped = { response ->
                SubscriptionStatus(
                    isPaidMember = response.isPaidMember,
                    property = response.property,
                )
            },
            onSuccess = { response ->
                if (null != response) {
                    // These UserPref writes happen only when onSuccess receives a non-null
                    // response. Otherwise the cached membership flags keep their previous values.
                    UserPref.isPaidMember = response.isPaidMember
                    UserPref.isKddiBundle = response.isKddiBundle
                    // The property string is sent as-is under the key given as the first argument.
                    AnalyticsHelper.sendUserProperty("課金", response.property)
                }
            },
        )

    /**
     * Sends the new comment for postId through updatePick. The result takes its comment from the
     * response, not from the argument.
     */
    override suspend fun postPick(
        postId: Long,
        comment: String,
    ): Resource<UpdatePickResult> =
        api.updatePick(postId, comment).toResource(mapped = { response ->
            UpdatePickResult(
                comment = response.comment
            )
        })

    /**
     * Calls blockUser for userId. The BlockResult is built from the argument with the block flag
     * set to true, and the response body is not read.
     */
    override suspend fun fetchPickDetail(userId: Long): Resource<BlockResult> =
        api.blockUser(userId).toResource(mapped = {
            BlockResult(userId, true)
        })

    /**
     * Passes postId to getAccountEpisodePicks and converts the reply the same way fetchPostList
     * does, including hasNext.
     */
    override suspend fun fetchPickInfo(postId: Long): Resource<PickWithPaging> =
        api.getAccountEpisodePicks(postId).toResource(mapped = { data ->
            data.run {
                PickWithPaging(
                    hasNext = hasNext,
                    picks = picks.map {
                        // Same mapping and fallbacks as fetchPostList. If these defaults change,
                        // they must change in all five copies.
                        Pick(
                            id = it.id,
                            comment = it.comment,
                            thumbnailImageUrl = it.thumbnailImageUrl,
                            streamingUrl = it.streamingUrl,
                            postedAt = it.postedAt,
                            pickType = ContentType2.values()
                                .firstOrNull { type -> type.value == it.pickType }
                                ?: ContentType2.EPISODE,
                            media = PickMedia.values()
                                .firstOrNull { media -> media.label == it.media }
                                ?: PickMedia.IMAGE,
                            permission = PickMediaKind.values()
                                .firstOrNull { permission -> permission.label == it.permission }
                                ?: PickMediaKind.DENY,
                            permissionSupplement = ProhibitionType.values()
                                .firstOrNull { permission -> permission.label == it.permissionSupplement }
                                ?: ProhibitionType.NONE,
                            shareText = it.shareText
                        )
                    }
                )
            }
        })

    /**
     * Posts a live group-viewing pick as multipart parts and converts the single returned pick
     * with the same enum fallbacks used for list entries.
     */
    override suspend fun uploadMedia(
        liveId: Long,
        liveGroupId: Long,
        mediaStartAt: Long,
        mediaStopAt: Long,
        file: File,
        mediaType: PickMedia,
    ): Resource<Pick> {
        // buildMap infers Map<String, RequestBody>. The keys are the part names, so a typo in a
        // key changes what the server receives.
        val m = buildMap {
            put("liveId", liveId.toString().toRequestBody(TEXT_MEDIA_TYPE))
            // The part name differs from the parameter name: liveGroupId is sent under "liveGVId".
            put("liveGVId", liveGroupId.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("startTimeMs", mediaStartAt.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("endTimeMs", mediaStopAt.toString().toRequestBody(TEXT_MEDIA_TYPE))
            // The file part's key comes from contentDisposition rather than a plain name, and the
            // file is always labelled with PNG_MEDIA_TYPE, whatever mediaType is.
            put(
                key = contentDisposition("thumbnail", file),
                value = file.asRequestBody(PNG_MEDIA_TYPE),
            )
            // The chosen media kind is sent separately as its text label.
            put("media", mediaType.label.toRequestBody(TEXT_MEDIA_TYPE))
        }
        // Inside run, the lambda parameters named media and permission hide the response
        // properties of the same names, so this.media and this.permission are needed to compare
        // against the response. The pickType and permissionSupplement lookups have no clash and
        // need no qualifier.
        return api.createLiveGroupViewingPicks(m).toResource(mapped = { data ->
            data.run {
                Pick(
                    id = id,
                    comment = comment,
                    thumbnailImageUrl = thumbnailImageUrl,
                    streamingUrl = streamingUrl,
                    postedAt = postedAt,
                    pickType = ContentType2.values()
                        .firstOrNull { type -> type.value == pickType }
                        ?: ContentType2.EPISODE,
                    media = PickMedia.values()
                        .firstOrNull { media -> media.label == this.media }
                        ?: PickMedia.IMAGE,
                    permission = PickMediaKind.values()
                        .firstOrNull { permission -> permission.label == this.permission }
                        ?: PickMediaKind.DENY,
                    permissionSupplement = ProhibitionType.values()
                        .firstOrNull { permission -> permission.label == permissionSupplement }
                        ?: ProhibitionType.NONE,
                    shareText = shareText
                )
            }
        })
    }

    /**
     * Sends nickname to updateOnboarding. The mapped result is Unit, so callers get only success
     * or failure.
     */
    override suspend fun fetchPickByCode(nickname: String): Resource<Unit> =
        api.updateOnboarding(nickname).toResource(
            mapped = { },
            onSuccess = { node ->
                if (null != node) {
                    // Stores the nickname echoed back in the response's user, not the argument.
                    UserPref.nickname = node.user.nickName
                }
            },
        )

    /**
     * Fetches the caller's own profile and, on a non-null success, caches it locally. The Resource
     * itself carries only Unit.
     */
    override suspend fun fetchPickLimit(): Resource<Unit> =
        api.getMyProfile().toResource(
            mapped = { },
            onSuccess = { data ->
                if (null != data) {
                    // The same user id, turned into a string, is given to Crashlytics and to
                    // AnalyticsHelper before the UserPref fields are written.
                    FirebaseCrashlytics.getInstance().setUserId(data.user.id.toString())
                    AnalyticsHelper.sendUserId(data.user.id.toString())
                    UserPref.userId = data.user.id
                    UserPref.nickname = data.user.nickName
                    UserPref.signature = data.user.signature
                    UserPref.bio = data.user.bio
                    UserPref.thumbnailUrl = data.user.avatarUrl
                    // Set only after all profile fields above have been stored, and only on the
                    // non-null success path.
                    UserPref.isInitializedAccount = true
                }
            },
        )

    /**
     * Sends a profile update with nickname, signature and bio as text parts, plus an avatar image
     * part when file is given. Unlike fetchPickLimit, it writes nothing to UserPref.
     */
    override suspend fun createPickDraft(
        nickname: String,
        signature: String,
        bio: String,
        file: File?
    ): Resource<UpdateProfileResult> {
        val m = buildMap {
            put("nickname", nickname.toRequestBody(TEXT_MEDIA_TYPE))
            put("signature", signature.toRequestBody(TEXT_MEDIA_TYPE))
            put("bio", bio.toRequestBody(TEXT_MEDIA_TYPE))
            // With a null file the avatar part is left out entirely rather than sent empty.
            if (null != file) {
                put(
                    key = contentDisposition("avatar", file),
                    value = file.asRequestBody(PNG_MEDIA_TYPE)
                )
            }
        }
        // Only the avatar URL from the response is kept in the result.
        return api.updateProfile(m).toResource(mapped = { data ->
            UpdateProfileResult(
                thumbnailUrl = data.user.avatarUrl,
            )
        })
    }

    /**
     * Writes the three notification flags to the server. Both the returned settings and the values
     * synced into SettingsPref come from the response, not from the argument.
     */
    override suspend fun updatePickDraft(
        notificationSettings: NotificationSettings
    ): Resource<NotificationSettings> {
        return api.updateNotificationSettings(
            liveStart = notificationSettings.liveStart,
            liveGVJoin = notificationSettings.liveGroupViewingJoin,
            news = notificationSettings.news,
        ).toResource(
            onSuccess = { response ->
                if (null != response) {
                    // Keeps SettingsPref in step with the server, which is what clearPickCache
                    // later reads.
                    syncNotificationSettings(response)
                }
            },
            mapped = { response ->
                NotificationSettings(
                    liveStart = response.liveStart,
                    liveGroupViewingJoin = response.liveGVJoin,
                    news = response.news,
                )
            },
        )
    }

    /**
     * Always returns a two-element list with the google link first and the apple link second, each
     * copied field by field.
     */
    override suspend fun fetchPickMessages(): Resource<List<AccountLink>> =
        api.getOauthClients().toResource(mapped = { data ->
            data.run {
                listOf(
                    AccountLink(
                        name = google.name,
                        presentation = google.presentation,
                        isConnect = google.isConnect,
                    ),
                    AccountLink(
                        name = apple.name,
                        presentation = apple.presentation,
                        isConnect = apple.isConnect,
                    ),
                )
            }
        })

    /**
     * Requests one page of blocked users and converts each entry to a UserSummary.
     */
    override suspend fun fetchPickPage(
        after: Long,
        size: Int
    ): Resource<UserSummaryWithPaging> {
        return api.getBlockedUsers(
            buildMap {
                put("size", size.toString())
                // The "after" cursor is added only when it is positive. For example, after=0 and
                // size=20 send {size=20}, while after=57 and size=20 send {size=20, after=57}; a
                // negative value is also left out.
                if (after > 0) {
                    put("after", after.toString())
                }
            }
        ).toResource(mapped = { response ->
            response.run {
                UserSummaryWithPaging(
                    hasNext = hasNext,
                    users = users.map { node ->
                        UserSummary(
                            id = node.userId,
                            nickname = node.nickname,
                            thumbnailUrl = node.avatarUrl,
                        )
                    },
                )
            }
        })
    }

    /**
     * Copies each paid subscription one to one. An empty subscriptions list gives a
     * SubscriptionContent with no entries.
     */
    override suspend fun fetchPickSummary(): Resource<SubscriptionContent> {
        return api.getSubscription().toResource(mapped = { data ->
            data.run {
                SubscriptionContent(
                    subscriptions = subscriptions.map {
                        PaidSubscription(
                            planName = it.planName,
                            paymentMethod = it.paymentMethod,
                            annotation = it.annotation,
                            linkText = it.linkText,
                            linkUrl = it.linkUrl,
                        )
                    }
                )
            }
        })
    }

    /**
     * Unblocks userId through unblockUsers.
     */
    override suspend fun fetchPickOwner(userId: Long): Resource<BlockResult> {
        // Sent as a multipart form with a single "blockedUserId" part
        val requestBody = MultipartBody.Builder(UUID.randomUUID().toString())
            .apply {
                // The builder's boundary is a fresh random UUID on each call, and the FORM type
                // makes the body multipart/form-data.
                setType(MultipartBody.FORM)
                addFormDataPart("blockedUserId", userId.toString())
            }
            .build()
        // The response body is ignored, and the result marks userId as not blocked.
        return api.unblockUsers(requestBody).toResource(mapped = { data ->
            BlockResult(
                userId = userId,
                isBlock = false,
            )
        })
    }

    /**
     * Reads the three notification flags currently stored in SettingsPref and suspends until the
     * notification manager's enqueueAndAwait returns. It sends whatever fetchDraft or
     * updatePickDraft last stored.
     */
    override suspend fun clearPickCache() {
        updateNotificationWorkerManager.enqueueAndAwait(
            NotificationSettings(
                liveStart = SettingsPref.liveStartPushNotification,
                liveGroupViewingJoin = SettingsPref.liveGroupViewingJoinNotification,
                news = SettingsPref.announcementsPushNotification,
            )
        )
    }

    /**
     * Same pattern as uploadMedia, but for an episode. It sends episodeId instead of the live ids
     * and posts to createEpisodePicks.
     */
    override suspend fun uploadThumbnail(
        episodeId: Long,
        mediaStartAt: Long,
        mediaStopAt: Long,
        file: File,
        mediaType: PickMedia,
    ): Resource<Pick> {
        val m = buildMap {
            // Uses the same startTimeMs, endTimeMs, thumbnail and media part names as the other
            // two uploads, so the three maps differ only in their id parts.
            put("episodeId", episodeId.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("startTimeMs", mediaStartAt.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("endTimeMs", mediaStopAt.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put(
                key = contentDisposition("thumbnail", file),
                value = file.asRequestBody(PNG_MEDIA_TYPE),
            )
            put("media", mediaType.label.toRequestBody(TEXT_MEDIA_TYPE))
        }
        return api.createEpisodePicks(m).toResource(mapped = { data ->
            data.run {
                Pick(
                    id = id,
                    comment = comment,
                    thumbnailImageUrl = thumbnailImageUrl,
                    streamingUrl = streamingUrl,
                    postedAt = postedAt,
                    pickType = ContentType2.values()
                        .firstOrNull { type -> type.value == pickType }
                        ?: ContentType2.EPISODE,
                    media = PickMedia.values()
                        .firstOrNull { media -> media.label == this.media }
                        ?: PickMedia.IMAGE,
                    permission = PickMediaKind.values()
                        .firstOrNull { permission -> permission.label == this.permission }
                        ?: PickMediaKind.DENY,
                    permissionSupplement = ProhibitionType.values()
                        .firstOrNull { permission -> permission.label == permissionSupplement }
                        ?: ProhibitionType.NONE,
                    shareText = shareText
                )
            }
        })
    }

    /**
     * Same pattern as uploadMedia, but without the group-viewing id, posting to createLivePicks.
     */
    override suspend fun uploadCover(
        liveId: Long,
        mediaStartAt: Long,
        mediaStopAt: Long,
        file: File,
        mediaType: PickMedia,
    ): Resource<Pick> {
        val m = buildMap {
            // Only liveId identifies the target here. No "liveGVId" part is sent.
            put("liveId", liveId.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("startTimeMs", mediaStartAt.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put("endTimeMs", mediaStopAt.toString().toRequestBody(TEXT_MEDIA_TYPE))
            put(
                key = contentDisposition("thumbnail", file),
                value = file.asRequestBody(PNG_MEDIA_TYPE),
            )
            put("media", mediaType.label.toRequestBody(TEXT_MEDIA_TYPE))
        }
        return api.createLivePicks(m).toResource(mapped = { data ->
            data.run {
                Pick(
                    id = id,
                    comment = comment,
                    thumbnailImageUrl = thumbnailImageUrl,
                    streamingUrl = streamingUrl,
                    postedAt = postedAt,
                    pickType = ContentType2.values()
                        .firstOrNull { type -> type.value == pickType }
                        ?: ContentType2.EPISODE,
                    media = PickMedia.values()
                        .firstOrNull { media -> media.label == this.media }
                        ?: PickMedia.IMAGE,
                    permission = PickMediaKind.values()
                        .firstOrNull { permission -> permission.label == this.permission }
                        ?: PickMediaKind.DENY,
                    permissionSupplement = ProhibitionType.values()
                        .firstOrNull { permission -> permission.label == permissionSupplement }
                        ?: ProhibitionType.NONE,
                    shareText = shareText
                )
            }
        })
    }

    /**
     * Reads the server's notification settings, stores them in SettingsPref through
     * syncNotificationSettings, and returns them as NotificationSettings.
     */
    override suspend fun fetchDraft(): Resource<NotificationSettings> =
        api.getNotificationSettings().toResource(
            onSuccess = { response ->
                if (null != response) {
                    syncNotificationSettings(response)
                }
            },
            mapped = { response ->
                NotificationSettings(
                    liveStart = response.liveStart,
                    liveGroupViewingJoin = response.liveGVJoin,
                    news = response.news,
                )
            },
        )

    /**
     * Shared by fetchDraft and updatePickDraft: it copies the three server flags into
     * SettingsPref, then reports the announcement choice to analytics.
     */
    private fun syncNotificationSettings(response: NotificationResponse) {
        SettingsPref.liveStartPushNotification = response.liveStart
        SettingsPref.liveGroupViewingJoinNotification = response.liveGVJoin
        SettingsPref.announcementsPushNotification = response.news
        // The analytics value is taken from the pref just written, so it matches response.news as
        // long as the pref returns what it was given.
        val announcementSetting = if (SettingsPref.announcementsPushNotification) {
            AnnouncementSetting.ANNOUNCEMENTS_ON
        } else {
            AnnouncementSetting.ANNOUNCEMENTS_OFF
        }
        // Sends ANNOUNCEMENTS_ON or ANNOUNCEMENTS_OFF as a user property on every sync, even when
        // the value has not changed.
        AnalyticsHelper.sendUserProperty("通知", announcementSetting)
    }

}
