/*
 * Declares two suspend fetches by id; the Resource from fetchPostedPick can hold null, so callers
 * must handle a missing pick.
 */
package app.data.repository

import app.content.model.CreateShareTextResult
import app.content.model.Resource
import com.braterio.smash.model.PostedPick

interface PostedPickRepository {
    suspend fun fetchPostedPick(id: Long): Resource<PostedPick?>
    suspend fun fetchPostedPickList(id: Long): Resource<CreateShareTextResult>
}
