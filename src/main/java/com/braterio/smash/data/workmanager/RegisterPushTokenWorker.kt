/*
 * Sends a push token through appRemoteDataSource.getTermsAgreement as background work that
 * WorkManager may retry. doWork reads INPUT_PUSH_TOKEN and calls the data source within three
 * seconds. It maps the Resource to success, to a retry, or, once retries are used up, to a failure
 * with a status code.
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
import timber.log.Timber

class RegisterPushTokenWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The normal path already fails on attempt 3, so this check only stops runs past that
        // point.
        if (runAttemptCount > MAX_RETRY_COUNT) {
            return Result.failure()
        }

        val componentProvider = appContext as? ComponentProvider
            ?: return Result.failure()
        val dataComponent = componentProvider.getComponent()

        // A missing token fails without any network call and without a retry.
        val pushToken = inputData.getString(INPUT_PUSH_TOKEN) ?: return Result.failure()

        val result: Resource<Unit> = withTimeout(3_000L) {
            dataComponent.appRemoteDataSource.getTermsAgreement(pushToken)
        }
        return when {
            result.isSuccessOrLoading -> {
                Result.success()
            }
            // With MAX_RETRY_COUNT 3, attempts 0, 1 and 2 retry on failure, and attempt 3 falls
            // through to a failure with a status code. For example, runAttemptCount 2 logs "3
            // time" and retries.
            runAttemptCount < MAX_RETRY_COUNT -> {
                Timber.w("Retry to register push token: ${runAttemptCount + 1} time")
                Result.retry()
            }
            else -> {
                val statusCode = (result.getErrorIfExists() as? AppError.ApiError)?.statusCode ?: 999 // unknown error
                Result.failure(workDataOf(OUTPUT_STATUS_CODE to statusCode))
            }
        }
    }

    companion object {
        /**
         * Bounds both the retry branch and the early check at the top of doWork.
         */
        const val MAX_RETRY_COUNT = 3

        // Input
        const val INPUT_PUSH_TOKEN = "INPUT_PUSH_TOKEN"

        // Output
        const val OUTPUT_STATUS_CODE = "OUTPUT_STATUS_CODE"
    }
}
