/*
 * Calls the pick API and turns each raw response into a Resource by passing it through the
 * matching mapper object.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.CreateShareTextResult
import app.content.model.Resource
import app.ui.callbacks.toResource
import com.braterio.smash.model.PostedPick

class PickRepositoryImpl(
    private val api: ApiService
) : PostedPickRepository {

    override suspend fun fetchPostedPick(id: Long): Resource<PostedPick?> {
        return api.getPick(id).toResource(PickDetailMapper)
    }

    /**
     * Despite its name, this requests share text for the pick and returns only that text.
     */
    override suspend fun fetchPostedPickList(id: Long): Resource<CreateShareTextResult> {
        return api.createPickShareText(id).toResource(ShareTextMapper)
    }

}
