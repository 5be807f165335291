/*
 * Declares suspend login and logout calls that wrap their outcomes in Resource;
 * DefaultAuthRepository implements them over ApiService.
 */
package app.data.repository

import app.content.model.LoginResult
import app.content.model.LogoutResult
import app.content.model.Resource

interface AuthRepository {
    suspend fun logout(): Resource<LogoutResult>
    suspend fun firebaseLogin(token: String): Resource<LoginResult>
}
