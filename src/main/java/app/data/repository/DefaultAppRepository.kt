/*
 * Checks availability, reads a remote config number and resolves a region, wrapping each as a
 * Resource; only fetchCoinBalance skips the API service and always reports Success.
 */
package app.data.repository

import app.ui.callbacks.toResource
import app.api.ApiService
import app.remoteconfig.ConfigSource
import app.content.model.Region
import app.content.model.Resource
import com.braterio.smash.data.api.response.SlideShowCategoryResponse
import com.braterio.smash.data.api.response.Status
import retrofit2.Response

class DefaultAppRepository(
    private val api: ApiService,
    private val remoteConfig: ConfigSource
) : SubscriptionRepository {

    override suspend fun refreshSubscription(): Resource<Unit> {
        val response: Response<Status> = api.getAvailability()
        return response.toResource(mapped = StatusResponseHandler)
    }

    /**
     * Returns the long stored under force_update_version_code; no failure Resource is produced
     * here.
     */
    override suspend fun fetchCoinBalance(): Resource<Long> =
        Resource.Success(remoteConfig.fetchLong(KEY_FORCE_UPDATE_VERSION_CODE))

    override suspend fun fetchPlanStatus(): Resource<Region> {
        val response: Response<SlideShowCategoryResponse> = api.getSlideShowCategories()
        // SlideShowCategoryMapper matches imageCategory against each Region code, falling back to
        // OVERSEAS when none match.
        return response.toResource(mapped = SlideShowCategoryMapper)
    }

    companion object Companion {
        private const val KEY_FORCE_UPDATE_VERSION_CODE = "force_update_version_code"
    }
}
