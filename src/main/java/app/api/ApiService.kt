/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface: a Retrofit instance built
 * elsewhere turns each suspend method into a request against its base URL. Parameter annotations
 * decide where each argument goes, whether path segment, query string, form field, multipart part
 * or raw body. Each method returns retrofit2.Response, so an HTTP error status does not throw;
 * callers read isSuccessful, code() and body() themselves, and only transport or conversion
 * failures surface as exceptions. Every method except getAvailability, getSlideShowCategories and
 * firebaseLogin carries ApiMarker, which is retained at runtime so code inspecting a called method
 * can tell the two groups apart.
 */
package app.api

import com.braterio.smash.data.api.response.AppMessageResponse
import com.braterio.smash.data.api.response.BlockUserResponse
import com.braterio.smash.data.api.response.ChannelResponse
import com.braterio.smash.data.api.response.ChannelsPagingResponse
import com.braterio.smash.data.api.response.CreateLiveCommentResponse
import com.braterio.smash.data.api.response.CreatedLiveGroupViewingResponse
import com.braterio.smash.data.api.response.CreatedShareTextResponse
import com.braterio.smash.data.api.response.EnteredLiveGroupViewingResponse
import com.braterio.smash.data.api.response.EpisodePickCommentsResponse
import com.braterio.smash.data.api.response.EpisodePicksResponse
import com.braterio.smash.data.api.response.EpisodesResponse
import com.braterio.smash.data.api.response.GroupViewingOnlineUsersResponse
import com.braterio.smash.data.api.response.GroupViewingUsersResponse
import com.braterio.smash.data.api.response.HomeResponse
import com.braterio.smash.data.api.response.LicenceResponse
import com.braterio.smash.data.api.response.LiveGroupViewingDetailResponse
import com.braterio.smash.data.api.response.LiveGroupViewingResponse
import com.braterio.smash.data.api.response.LiveInfoResponse
import com.braterio.smash.data.api.response.LiveOwnerGroupViewingResponse
import com.braterio.smash.data.api.response.LivePickCommentsResponse
import com.braterio.smash.data.api.response.LivePicksResponse
import com.braterio.smash.data.api.response.LiveResponse
import com.braterio.smash.data.api.response.LiveSummaryResponse
import com.braterio.smash.data.api.response.LoginAccountResponse
import com.braterio.smash.data.api.response.LoginResultResponse
import com.braterio.smash.data.api.response.MyPageMyUserContentResponse
import com.braterio.smash.data.api.response.MyPageUserContentResponse
import com.braterio.smash.data.api.response.MyProfileResponse
import com.braterio.smash.data.api.response.NotificationResponse
import com.braterio.smash.data.api.response.PickDetailItemResponse
import com.braterio.smash.data.api.response.PickDetailResponse
import com.braterio.smash.data.api.response.PickResponse
import com.braterio.smash.data.api.response.PickUserResponse
import com.braterio.smash.data.api.response.ProfileResponse
import com.braterio.smash.data.api.response.ReportReasonResponse
import com.braterio.smash.data.api.response.SearchChannelsResponse
import com.braterio.smash.data.api.response.SignedCookieResponse
import com.braterio.smash.data.api.response.SlideShowCategoryResponse
import com.braterio.smash.data.api.response.Status
import com.braterio.smash.data.api.response.SubscriptionPlanResponse
import com.braterio.smash.data.api.response.SubscriptionResponse
import com.braterio.smash.data.api.response.SubscriptionStatusResponse
import com.braterio.smash.data.api.response.SubscriptionTransactionResponse
import com.braterio.smash.data.api.response.UpdatedGroupViewingOnlineStatusResponse
import com.braterio.smash.data.api.response.UpdatedOnboardingResponse
import com.braterio.smash.data.api.response.UpdatedPickResponse
import com.braterio.smash.data.api.response.UpdatedProfileResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths carry no leading slash, so Retrofit resolves them relative to the base URL and keeps any
 * path prefix it has; a leading slash would resolve from the host root instead.
 */
interface ApiService {
    @ApiMarker
    @FormUrlEncoded
    @POST("v1/inquiry")
    suspend fun postInquiry(@Field("email") email: String, @Field("message") message: String): Response<Status>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/opinion")
    suspend fun postOpinion(@Field("message") message: String): Response<Status>

    /**
     * Has no ApiMarker, so a runtime lookup of that annotation on this method finds nothing.
     */
    @GET("v1/availability")
    suspend fun getAvailability(): Response<Status>

    @ApiMarker
    @GET("v1/home")
    suspend fun getHome(): Response<HomeResponse>

    @ApiMarker
    @GET("v1/license")
    suspend fun getLicence(): Response<LicenceResponse>

    /**
     * Also left without ApiMarker, like getAvailability.
     */
    @GET("v1/slideshow/category")
    suspend fun getSlideShowCategories(): Response<SlideShowCategoryResponse>

    /**
     * Path values are URL-encoded before substitution, and a Long renders as its decimal digits,
     * e.g. id 42 gives v1/series/42/episodes.
     */
    @ApiMarker
    @GET("v1/series/{id}/episodes")
    suspend fun getSeriesEpisodes(@Path("id") id: Long): Response<EpisodesResponse>

    @ApiMarker
    @GET("v1/episodes/{id}/signed-cookies")
    suspend fun getSignedCookies(@Path("id") id: Long): Response<SignedCookieResponse>

    /**
     * Response<Unit> makes Retrofit discard any response body, so callers can only check the
     * status code and headers; no body is sent either, so Retrofit supplies an empty one for the
     * POST.
     */
    @ApiMarker
    @POST("v1/episodes/{id}/view")
    suspend fun recordEpisodeView(@Path("id") id: Long): Response<Unit>

    @ApiMarker
    @GET("v1/lives/{id}")
    suspend fun getLive(@Path("id") id: Long): Response<LiveResponse>

    @ApiMarker
    @GET("v1/live-info/{id}")
    suspend fun getLiveInfo(@Path("id") id: Long): Response<LiveInfoResponse>

    @ApiMarker
    @GET("v1/live-info/{id}/live-gv/owner")
    suspend fun getLiveOwnerGroupViewing(@Path("id") id: Long): Response<LiveOwnerGroupViewingResponse>

    /**
     * liveInfoId is the only form field; the live info it refers to is not part of the path,
     * unlike getLiveOwnerGroupViewing.
     */
    @ApiMarker
    @FormUrlEncoded
    @POST("v1/live-gv")
    suspend fun createLiveGroupViewing(@Field("liveInfoId") liveInfoId: Long): Response<CreatedLiveGroupViewingResponse>

    @ApiMarker
    @GET("v1/live-info/{id}/live-gv")
    suspend fun getLiveGroupViewings(@Path("id") id: Long): Response<LiveGroupViewingResponse>

    /**
     * key is a String, so characters such as a slash are percent-encoded rather than splitting the
     * path; getLiveSummary substitutes its key the same way.
     */
    @ApiMarker
    @POST("v1/live-gv/{key}/enter")
    suspend fun enterGroupViewing(@Path("key") key: String): Response<EnteredLiveGroupViewingResponse>

    @ApiMarker
    @DELETE("v1/live-gv/{id}/users")
    suspend fun removeGroupViewingUsers(@Path("id") id: Long): Response<Status>

    /**
     * Like the other body-less POSTs here, only the path id identifies the target, and Retrofit
     * sends an empty request body.
     */
    @ApiMarker
    @POST("v1/live-gv/{id}/leave")
    suspend fun leaveGroupViewing(@Path("id") id: Long): Response<Status>

    @ApiMarker
    @POST("v1/live-gv/{id}/online")
    suspend fun updateGroupViewingOnlineStatus(@Path("id") id: Long): Response<UpdatedGroupViewingOnlineStatusResponse>

    @ApiMarker
    @GET("v1/live-gv/{id}/online-users")
    suspend fun getGroupViewingOnlineUsers(@Path("id") id: Long): Response<GroupViewingOnlineUsersResponse>

    @ApiMarker
    @GET("v1/live-gv/{liveGroupViewingId}/lives/{liveId}")
    suspend fun getLiveGroupViewingDetail(
        @Path("liveGroupViewingId") liveGroupViewingId: Long, @Path("liveId") liveId: Long
    ): Response<LiveGroupViewingDetailResponse>

    @ApiMarker
    @GET("v1/live-gv/{key}/live")
    suspend fun getLiveSummary(@Path("key") key: String): Response<LiveSummaryResponse>

    /**
     * Each options entry becomes one query parameter after the path, e.g. id 7 with mapOf("size"
     * to "20") gives v1/live-gv/7/users?size=20; which keys are valid is left to callers.
     */
    @ApiMarker
    @GET("v1/live-gv/{id}/users")
    suspend fun getGroupViewingUsers(
        @Path("id") id: Long, @QueryMap options: Map<String, String>
    ): Response<GroupViewingUsersResponse>

    /**
     * The block is scoped by the group viewing id in the path, whereas blockUser posts to the
     * account-wide v1/account/block-users.
     */
    @ApiMarker
    @FormUrlEncoded
    @POST("v1/live-gv/{id}/block")
    suspend fun blockUserInGroupViewing(
        @Path("id") id: Long, @Field("blockedUserId") blockedUserId: Long
    ): Response<Status>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/live-comments/{uuid}/report")
    suspend fun reportLiveComment(@Path("uuid") uuid: String, @Field("reasonId") reasonId: Long): Response<Status>

    /**
     * The group viewing id goes in the path while liveId and text travel as form fields; text is
     * form-encoded, so spaces and non-ASCII characters are escaped rather than sent raw.
     */
    @ApiMarker
    @FormUrlEncoded
    @POST("v1/live-gv/{id}/comments")
    suspend fun createLiveComment(
        @Path("id") id: Long, @Field("liveId") liveId: Long, @Field("text") text: String
    ): Response<CreateLiveCommentResponse>

    @ApiMarker
    @GET("v1/account/profile")
    suspend fun getMyProfile(): Response<MyProfileResponse>

    @ApiMarker
    @GET("v1/users/{id}/profile")
    suspend fun getUserProfile(@Path("id") id: Long): Response<ProfileResponse>

    /**
     * Both query parameters are non-null and always sent, e.g. after 100 and size 20 gives
     * v1/account/picks?after=100&size=20.
     */
    @ApiMarker
    @GET("v1/account/picks")
    suspend fun getAccountPicks(@Query("after") after: Long, @Query("size") size: Int): Response<PickResponse>

    /**
     * No parameter supplies a body, so Retrofit sends an empty one, which a PUT needs in OkHttp.
     */
    @ApiMarker
    @PUT("v1/picks/{id}/share")
    suspend fun createPickShareText(@Path("id") id: Long): Response<CreatedShareTextResponse>

    @ApiMarker
    @DELETE("v1/account/picks/{id}")
    suspend fun deletePick(@Path("id") id: Long): Response<Status>

    /**
     * Pages with a before cursor, the opposite parameter name to getAccountPicks' after; both
     * values are always sent.
     */
    @ApiMarker
    @GET("v1/users/{id}/picks")
    suspend fun getUserPicks(
        @Path("id") id: Long, @Query("before") before: Long, @Query("size") size: Int
    ): Response<PickUserResponse>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/picks/{id}/report")
    suspend fun reportPick(@Path("id") id: Long, @Field("reasonId") reasonId: Long): Response<Status>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/users/{id}/report")
    suspend fun reportUser(@Path("id") id: Long, @Field("reasonId") reasonId: Long): Response<Status>

    @ApiMarker
    @GET("v1/messaging/kddi-promotion")
    suspend fun getPromotionMessage(): Response<AppMessageResponse>

    @ApiMarker
    @GET("v1/picks/{id}")
    suspend fun getPick(@Path("id") id: Long): Response<PickDetailResponse>

    @ApiMarker
    @GET("v1/account/live-picks/{id}")
    suspend fun getAccountLivePicks(@Path("id") id: Long): Response<LivePicksResponse>

    @ApiMarker
    @GET("v1/account/episode-picks/{id}")
    suspend fun getAccountEpisodePicks(@Path("id") id: Long): Response<EpisodePicksResponse>

    @ApiMarker
    @GET("v1/lives/{id}/pick-comments")
    suspend fun getLivePickComments(@Path("id") id: Long): Response<LivePickCommentsResponse>

    @ApiMarker
    @GET("v1/episodes/{id}/pick-comments")
    suspend fun getEpisodePickComments(@Path("id") id: Long): Response<EpisodePickCommentsResponse>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/account/block-users")
    suspend fun blockUser(@Field("blockedUserId") blockedUserId: Long): Response<Status>

    @ApiMarker
    @HTTP(method = "DELETE", path = "v1/account/block-users", hasBody = true)
    suspend fun unblockUsers(@Body body: RequestBody): Response<Status>

    /**
     * Paging or filter keys come entirely from the options map, as in getChannels below.
     */
    @ApiMarker
    @GET("v1/account/block-users")
    suspend fun getBlockedUsers(@QueryMap options: Map<String, String>): Response<BlockUserResponse>

    @ApiMarker
    @GET("v1/channels")
    suspend fun getChannels(@QueryMap options: Map<String, String>): Response<ChannelsPagingResponse>

    @ApiMarker
    @GET("v1/channels/{id}")
    suspend fun getChannel(@Path("id") id: Long): Response<ChannelResponse>

    /**
     * This and removeChannelFromMylist share one path, so only the HTTP method, POST or DELETE,
     * selects adding or removing.
     */
    @ApiMarker
    @POST("v1/channels/{id}/mylist")
    suspend fun addChannelToMylist(@Path("id") id: Long): Response<Status>

    @ApiMarker
    @DELETE("v1/channels/{id}/mylist")
    suspend fun removeChannelFromMylist(@Path("id") id: Long): Response<Status>

    /**
     * keyword is URL-encoded as a query value, so spaces and non-ASCII input are escaped
     * automatically; an empty keyword is still sent as keyword=.
     */
    @ApiMarker
    @GET("v1/channels/search")
    suspend fun searchChannels(@Query("keyword") keyword: String): Response<SearchChannelsResponse>

    @ApiMarker
    @GET("v1/account/subscription")
    suspend fun getSubscription(): Response<SubscriptionResponse>

    @ApiMarker
    @GET("v1/account/subscription/status")
    suspend fun getSubscriptionStatus(): Response<SubscriptionStatusResponse>

    @ApiMarker
    @GET("v1/subscriptions/play-store/plans")
    suspend fun getSubscriptionPlans(): Response<SubscriptionPlanResponse>

    /**
     * planId is the single form field for starting and cancelling a purchase;
     * verifyPlayStoreReceipt sends it too alongside the purchase data.
     */
    @ApiMarker
    @FormUrlEncoded
    @POST("v1/subscriptions/play-store/purchase/start")
    suspend fun startPlayStorePurchase(@Field("planId") planId: Long): Response<SubscriptionTransactionResponse>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/subscriptions/play-store/purchase/cancel")
    suspend fun cancelPlayStorePurchase(@Field("planId") planId: Long): Response<Status>

    /**
     * receiptJson is sent as one form-encoded string field, not as a JSON body, so its quotes and
     * braces are percent-escaped in transit; all four fields are required.
     */
    @ApiMarker
    @FormUrlEncoded
    @POST("v1/subscriptions/play-store/verify-receipt")
    suspend fun verifyPlayStoreReceipt(
        @Field("receiptJson") receiptJson: String,
        @Field("signature") signature: String,
        @Field("planId") planId: Long,
        @Field("transactionId") transactionId: String
    ): Response<Status>

    @ApiMarker
    @GET("v1/account/notification")
    suspend fun getNotificationSettings(): Response<NotificationResponse>

    /**
     * Booleans are written with toString, so each field arrives as true or false; all three are
     * always sent, so a caller changing one setting still supplies values for the other two.
     */
    @ApiMarker
    @FormUrlEncoded
    @PUT("v1/account/notification")
    suspend fun updateNotificationSettings(
        @Field("liveStart") liveStart: Boolean, @Field("liveGVJoin") liveGVJoin: Boolean, @Field("news") news: Boolean
    ): Response<NotificationResponse>

    @ApiMarker
    @FormUrlEncoded
    @PUT("v1/account/onboarding")
    suspend fun updateOnboarding(@Field("nickname") nickname: String): Response<UpdatedOnboardingResponse>

    @ApiMarker
    @Multipart
    @POST("v1/account/profile")
    suspend fun updateProfile(@PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>): Response<UpdatedProfileResponse>

    /**
     * The three pick-creation calls share one multipart shape and one response type and differ
     * only in path; callers choose which parts to include.
     */
    @ApiMarker
    @Multipart
    @POST("v1/account/live-picks")
    suspend fun createLivePicks(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<PickDetailItemResponse.CreatePicksResponse>

    @ApiMarker
    @Multipart
    @POST("v1/account/live-gv-picks")
    suspend fun createLiveGroupViewingPicks(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<PickDetailItemResponse.CreatePicksResponse>

    @ApiMarker
    @Multipart
    @POST("v1/account/episode-picks")
    suspend fun createEpisodePicks(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<PickDetailItemResponse.CreatePicksResponse>

    /**
     * An empty comment is still sent, as an empty comment field, rather than omitted.
     */
    @ApiMarker
    @FormUrlEncoded
    @PUT("v1/account/picks/{id}")
    suspend fun updatePick(@Path("id") id: Long, @Field("comment") comment: String): Response<UpdatedPickResponse>

    @ApiMarker
    @GET("v1/mypage")
    suspend fun getMyPage(): Response<MyPageMyUserContentResponse>

    @ApiMarker
    @GET("v1/mypage/{id}")
    suspend fun getMyPageUserContent(@Path("id") id: Long): Response<MyPageUserContentResponse>

    @ApiMarker
    @GET("v1/report/reasons")
    suspend fun getReportReasons(): Response<ReportReasonResponse>

    @ApiMarker
    @GET("v1/account/oauth-clients")
    suspend fun getOauthClients(): Response<LoginAccountResponse>

    /**
     * Unmarked by ApiMarker; the authorization argument is sent verbatim as the Authorization
     * header, so the caller builds the complete header value.
     */
    @POST("v1/firebase/login")
    suspend fun firebaseLogin(
        @Header("Authorization") authorization: String
    ): Response<LoginResultResponse>

    @ApiMarker
    @POST("v1/logout")
    suspend fun logout(): Response<Status>

    @ApiMarker
    @FormUrlEncoded
    @POST("v1/notification/token")
    suspend fun registerNotificationToken(@Field("token") token: String): Response<Status>

    /**
     * Takes no argument and sends no body, unlike registerNotificationToken, which passes the
     * token as a form field.
     */
    @ApiMarker
    @DELETE("v1/notification/token")
    suspend fun deleteNotificationToken(): Response<Status>
}
