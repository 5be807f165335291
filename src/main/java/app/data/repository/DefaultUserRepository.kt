/*
 * Implements AppRemoteDataSource by calling ApiService and passing each response to toResource
 * together with a mapper object that builds the returned model. clearAppMessage makes no API call
 * and instead hands the token to PushTokenRegisterManager.
 */
package app.data.repository

import app.api.ApiService
import app.workmanager.PushTokenRegisterManager
import app.content.model.MyPageContent
import app.content.model.Resource
import app.content.model.UserDetail
import app.content.model.UserPickContent
import app.ui.callbacks.toResource

class DefaultUserRepository(
    private val api: ApiService,
    private val registerPushTokenWorkerManager: PushTokenRegisterManager
) : AppRemoteDataSource {

    override suspend fun getTermsAgreement(pushToken: String): Resource<Unit> {
        // Passes two objects to toResource: StatusMapper, which yields Unit, and
        // PushTokenFlagSetter, which sets UserPref.isRegisterPushToken to true.
        return api.registerNotificationToken(pushToken).toResource(StatusMapper, PushTokenFlagSetter)
    }

    override suspend fun getAppMessage(userId: Long): Resource<UserDetail> {
        return api.getUserProfile(userId).toResource(ProfileMapper)
    }

    override suspend fun clearAppMessage(nextPushToken: String) {
        // Nothing is returned here; the token only goes to start on the push token manager.
        registerPushTokenWorkerManager.start(nextPushToken)
    }

    override suspend fun getMessagePage(id: Long, lastId: Long, limit: Int): Resource<UserPickContent> {
        return api.getUserPicks(id, lastId, limit).toResource(PickUserMapper)
    }

    override suspend fun getMessageDetail(id: Long): Resource<MyPageContent> {
        return api.getMyPageUserContent(id).toResource(UserPageContentMapper)
    }
}
