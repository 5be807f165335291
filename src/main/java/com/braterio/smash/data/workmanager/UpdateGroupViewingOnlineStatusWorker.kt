/*
 * Fetches the online status of a group viewing as one-shot background work. doWork reads the group
 * viewing id and queries the group viewing repository within three seconds. A Success returns its
 * onlineUserBadge under OUTPUT_ONLINE_USER_BADGE. Any other result fails with a status code under
 * OUTPUT_STATUS_CODE.
 */
package com.braterio.smash.data.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.di.ComponentProvider
import app.content.model.ErrorResult as AppError
import app.content.model.Resource
import app.content.model.UpdateGroupViewingOnlineStatusResult
import kotlinx.coroutines.withTimeout

class UpdateGroupViewingOnlineStatusWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // not need to retry
        if (runAttemptCount > 0) {
            return Result.failure()
        }

        val componentProvider = appContext as? ComponentProvider
            ?: return Result.failure()
        val dataComponent = componentProvider.getComponent()

        // A missing id reads as 0L, and the request is still made with that value.
        val liveGroupViewingId = inputData.getLong(INPUT_LIVE_GROUP_VIEWING_ID, 0L)

        val result: Resource<UpdateGroupViewingOnlineStatusResult> = withTimeout(3_000L) {
            dataComponent.groupViewingRepository.getGroupStatus(liveGroupViewingId)
        }

        // Only Resource.Success counts here, so a loading result also ends as failure with a
        // status code.
        return if (result is Resource.Success) {
            val badge = result.value.onlineUserBadge
            Result.success(workDataOf(OUTPUT_ONLINE_USER_BADGE to badge))
        } else {
            val statusCode = (result.getErrorIfExists() as? AppError.ApiError)?.statusCode ?: 999 // unknown error
            Result.failure(workDataOf(OUTPUT_STATUS_CODE to statusCode))
        }
    }

    companion object {
        // Input
        const val INPUT_LIVE_GROUP_VIEWING_ID = "INPUT_LIVE_GROUP_VIEWING_ID"

        // Output
        const val OUTPUT_ONLINE_USER_BADGE = "OUTPUT_ONLINE_USER_BADGE"

        /**
         * This key string matches the other workers' status key, so observers can read failures
         * the same way.
         */
        const val OUTPUT_STATUS_CODE = "OUTPUT_STATUS_CODE"
    }
}
