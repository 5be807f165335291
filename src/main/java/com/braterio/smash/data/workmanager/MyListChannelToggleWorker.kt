/*
 * Follows or unfollows a channel as one-shot background work. doWork reads the channel id and add
 * flag from the input data, gets the data component from the application context, and calls the
 * user repository within three seconds. A success-or-loading result ends as success; anything else
 * ends as failure with a status code under OUTPUT_STATUS_CODE.
 */
package com.braterio.smash.data.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.di.ComponentProvider
import app.content.model.ErrorResult as AppError
import app.content.model.Resource
import kotlinx.coroutines.withTimeout

class MyListChannelToggleWorker(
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

        val channelId = inputData.getLong(INPUT_CHANNEL_ID, 0L)
        val isAdd = inputData.getBoolean(INPUT_IS_ADD, true)

        // A missing id reads as the 0L default, so it fails before any network call.
        if (channelId == 0L) {
            return Result.failure()
        }

        // If the call takes longer than 3 seconds, withTimeout throws instead of returning a
        // Resource.
        val result: Resource<Unit> = withTimeout(3_000L) {
            if (isAdd) {
                dataComponent.userRepository.followUser(channelId)
            } else {
                dataComponent.userRepository.unfollowUser(channelId)
            }
        }

        return if (result.isSuccessOrLoading) {
            Result.success()
        } else {
            // Only an ApiError carries a status code; any other error, or none, takes the
            // fallback.
            val statusCode = (result.getErrorIfExists() as? AppError.ApiError)?.statusCode ?: 999 // unknown error
            Result.failure(workDataOf(OUTPUT_STATUS_CODE to statusCode))
        }
    }

    companion object {
        // Input
        const val INPUT_CHANNEL_ID = "INPUT_CHANNEL_ID"

        const val INPUT_IS_ADD = "INPUT_IS_ADD"

        // Output
        const val OUTPUT_STATUS_CODE = "OUTPUT_STATUS_CODE"
    }
}
