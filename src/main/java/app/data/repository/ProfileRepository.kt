/*
 * Declares suspend profile updates and a licence list fetch, each wrapped in Resource; the updates
 * carry no payload on success.
 */
package app.data.repository

import app.content.model.Licence
import app.content.model.Resource

interface ProfileRepository {
    suspend fun updateName(name: String): Resource<Unit>
    suspend fun fetchLicenses(): Resource<List<Licence>>
    suspend fun updateProfile(firstText: String, secondText: String): Resource<Unit>
}
