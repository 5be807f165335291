/*
 * Implements ProfileRepository by forwarding each call to one ApiService request and passing the
 * response to mapResource with a small handler object. The two posting calls ignore the returned
 * Status, so their result is Unit. fetchLicenses maps the licence list into Licence models. The
 * class holds no state besides the api.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.Licence
import app.content.model.Resource
import app.ui.callbacks.mapResource
import com.braterio.smash.data.api.response.LicenceResponse
import com.braterio.smash.data.api.response.Status

class DefaultSettingRepository(
    private val api: ApiService
) : ProfileRepository {

    override suspend fun updateName(message: String): Resource<Unit> {
        return api.postOpinion(message).mapResource(OpinionStatusHandler)
    }

    override suspend fun fetchLicenses(): Resource<List<Licence>> {
        return api.getLicence().mapResource(LicenceListMapper)
    }

    override suspend fun updateProfile(type: String, message: String): Resource<Unit> {
        return api.postInquiry(type, message).mapResource(InquiryStatusHandler)
    }

    /**
     * Ignores the Status, so updateName's Resource carries Unit.
     */
    private object OpinionStatusHandler : ((Status) -> Unit) {
        override fun invoke(status: Status) { }
    }

    /**
     * Ignores the Status in the same way for updateProfile.
     */
    private object InquiryStatusHandler : ((Status) -> Unit) {
        override fun invoke(status: Status) { }
    }

    private object LicenceListMapper : ((LicenceResponse) -> List<Licence>) {
        /**
         * Keeps only title and numbers from each entry, in response order; an empty licence list
         * yields an empty list.
         */
        override fun invoke(response: LicenceResponse) = response.licences.map {
            Licence(
                title = it.title,
                numbers = it.numbers
            )
        }
    }
}
