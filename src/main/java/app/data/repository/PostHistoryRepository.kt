/*
 * Declares three suspend fetches keyed by the same id: history, balance and coins, the last
 * holding a list inside its Resource.
 */
package app.data.repository

import app.content.model.LiveGroupViewing
import app.content.model.LiveInfoDetail
import app.content.model.LiveOwnerGroupViewing
import app.content.model.Resource

interface PostHistoryRepository {
    suspend fun fetchHistory(id: Long): Resource<LiveInfoDetail>
    suspend fun fetchBalance(id: Long): Resource<LiveOwnerGroupViewing>
    suspend fun fetchCoins(id: Long): Resource<List<LiveGroupViewing>>
}
