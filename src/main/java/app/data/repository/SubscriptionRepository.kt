/*
 * Declares suspend calls that refresh the subscription and read the coin balance and plan status.
 */
package app.data.repository

import app.content.model.Region
import app.content.model.Resource

interface SubscriptionRepository {
    suspend fun refreshSubscription(): Resource<Unit>
    suspend fun fetchCoinBalance(): Resource<Long>
    suspend fun fetchPlanStatus(): Resource<Region>
}
