/*
 * Runs one WorkManager job that reads three notification toggles from its input data and sends
 * them through the app component's notification repository, bounded by a three-second timeout. It
 * then maps the outcome to a work result; on failure it reports the API status code, or 999 when
 * none is available, under OUTPUT_STATUS_CODE.
 */
package com.braterio.smash.data.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.content.model.ErrorResult as AppError
import app.content.model.NotificationSettings
import app.di.ComponentProvider
import kotlinx.coroutines.withTimeout

class UpdateNotificationWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Any run after the first fails at once, so a retry policy never resends the settings.
        if (runAttemptCount > 0) {
            // リトライはしない
            return Result.failure()
        }
        // The worker's context must implement ComponentProvider, or the work fails before any
        // input is read.
        val context = context as? ComponentProvider ?: return Result.failure()
        val repository = context.getComponent().notificationRepository()

        // Missing keys default to true, so empty input data turns every toggle on.
        val index1 = workerParams.inputData.getBoolean("INPUT_LIVE_START", true)
        val index2 = workerParams.inputData.getBoolean("INPUT_LIVE_GROUP_VIEWING_JOIN", true)
        val index3 = workerParams.inputData.getBoolean("INPUT_NEWS", true)

        // If the call runs past 3000 ms, withTimeout throws instead of returning a result.
        val result = withTimeout(3_000L) {
            repository.updatePickDraft(
                NotificationSettings(
                    index1,
                    index2,
                    index3
                )
            )
        }
        // A loading result also counts as success.
        return if (result.isSuccessOrLoading) {
            Result.success()
        } else {
            // An ApiError with a null statusCode, or any other error type, yields 999.
            val statusCode = when (val appError = result.getErrorIfExists()) {
                is AppError.ApiError -> appError.statusCode ?: 999
                else -> 999
            }
            Result.failure(workDataOf("OUTPUT_STATUS_CODE" to statusCode))
        }
    }
}
