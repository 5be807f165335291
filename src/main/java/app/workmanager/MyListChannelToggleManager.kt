/*
 * Enqueues a one-shot MyListChannelToggleWorker job with a channel id and an add flag, then
 * suspends until that job finishes. start awaits the enqueue and hands the continuation to
 * ToggleWorkObserver, which resumes it once the job's WorkInfo reaches a finished state.
 */
package app.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.braterio.smash.data.workmanager.MyListChannelToggleWorker
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class MyListChannelToggleManager(context: Context) {

    private val workManager = WorkManager.getInstance(context)

    suspend fun start(
        channelId: Long,
        isAdd: Boolean
    ) {
        val myListToggleWorkRequest = OneTimeWorkRequestBuilder<MyListChannelToggleWorker>()
            .addTag("MY_LIST_CHANNEL_TOGGLE_WORKER_TAG")
            .setInputData(
                workDataOf(
                    MyListChannelToggleWorker.INPUT_CHANNEL_ID to channelId,
                    MyListChannelToggleWorker.INPUT_IS_ADD to isAdd
                )
            )
            .setConstraints(
                Constraints.Builder() // Only enqueue task if network connection is available
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()

        val operation = workManager.enqueueUniqueWork(
            "MY_LIST_CHANNEL_TOGGLE_WORKER_TAG",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            myListToggleWorkRequest
        )

        // Throws if the enqueue fails, before any observer is attached.
        operation.result.await() // Wait until the work is enqueued

        suspendCancellableCoroutine<Unit> { continuation ->
            try {
                // Observe work status for current work
                val liveData = workManager.getWorkInfoByIdLiveData(myListToggleWorkRequest.id)
                val observer = ToggleWorkObserver(continuation, liveData)
                // observeForever requires the main thread. Calling it from another thread throws
                // IllegalStateException, which the catch below turns into a failed call.
                liveData.observeForever(observer)
                // Unregisters the observer if the caller is cancelled.
                continuation.invokeOnCancellation {
                    liveData.removeObserver(observer)
                }
            } catch (e: Exception) {
                Timber.e(e)
                if (continuation.isActive) continuation.resumeWithException(e)
            }
        }
    }
}
