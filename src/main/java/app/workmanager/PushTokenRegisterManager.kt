/*
 * Enqueues a RegisterPushTokenWorker job for the given token and suspends until it finishes.
 * Unlike the channel toggle, earlier pending registrations are discarded. Errors while setting up
 * observation are logged and the call returns normally. PushTokenWorkObserver still throws when
 * the job itself ends unsuccessfully.
 */
package app.workmanager

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.braterio.smash.data.workmanager.RegisterPushTokenWorker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PushTokenRegisterManager(context: Context) {

    private val workManager = WorkManager.getInstance(context)

    suspend fun start(pushToken: String) {
        val workRequest = OneTimeWorkRequestBuilder<RegisterPushTokenWorker>()
            .addTag("REGISTER_PUSH_TOKEN_WORKER_TAG")
            .setInputData(
                workDataOf(
                    RegisterPushTokenWorker.INPUT_PUSH_TOKEN to pushToken
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.MINUTES
            )
            .build()

        val operation = workManager.enqueueUniqueWork(
            "REGISTER_PUSH_TOKEN_WORKER_TAG",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
        operation.result.await()

        suspendCancellableCoroutine<Unit> { continuation ->
            try {
                // Observe work status for current work
                val liveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
                val observer = PushTokenWorkObserver(continuation, liveData)
                liveData.observeForever(observer)
                // Drops the observer if the caller is cancelled so it does not outlive the
                // suspension.
                continuation.invokeOnCancellation { liveData.removeObserver(observer) }
            } catch (e: Exception) {
                Timber.e("Couldn't register push token.")
                Timber.e(e)
                // Resumes with Unit, so start returns without error even when the job could not be
                // observed.
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
    }
}
