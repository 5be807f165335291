/*
 * Declares one suspend call that returns the current user as Resource-wrapped HomeContent.
 */
package app.data.repository

import app.content.model.HomeContent
import app.content.model.Resource

interface UserRepository2 {

    suspend fun getCurrentUser(): Resource<HomeContent>
}
