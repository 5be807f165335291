/*
 * Sends the user's three notification switches to a WorkManager job and suspends the caller until
 * that job reports a final state. enqueueAndAwait packs the switches into the request's input data
 * and requires network. It enqueues the request as unique work, waits for the enqueue to complete,
 * and then hands the job's WorkInfo LiveData to NotificationWorkInfoObserver. That observer
 * completes the coroutine with Unit on success, or with a status exception on failure or
 * cancellation, and unregisters itself either way.
 */
package app.workmanager

import android.content.Context
import androidx.core.os.OperationCanceledException
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import app.ui.callbacks.BindingAdapters
import app.content.model.NotificationSettings
import com.braterio.smash.data.workmanager.UpdateNotificationWorker
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * 通知更新ジョブの実行支援クラス
 * @param context Context
 */
class UpdateNotificationManager(context: Context) {
    /**
     * Obtained from the given context; used for enqueueing and for reading job status.
     */
    val workManager: WorkManager = WorkManager.getInstance(context)

    /** 通知更新ジョブを実行 */
    suspend fun enqueueAndAwait(notification: NotificationSettings) {
        // Prepare work
        val work = OneTimeWorkRequest.Builder(UpdateNotificationWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putBoolean("INPUT_LIVE_START", notification.liveStart)
                    .putBoolean("INPUT_LIVE_GROUP_VIEWING_JOIN", notification.liveGroupViewingJoin)
                    .putBoolean("INPUT_NEWS", notification.news)
                    .build()
            )
            .setConstraints(
                Constraints.Builder()
                    // ネットワーク接続状態の場合に実行する
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("UPDATE_NOTIFICATION_WORKER_TAG")
            .build()

        // Start work
        run {
            // With REPLACE, an earlier still-unfinished update under the same name is cancelled.
            // Its waiting caller then receives an exception, and only the latest settings are
            // sent.
            val operationFuture = workManager.enqueueUniqueWork("UPDATE_NOTIFICATION_WORKER_TAG", ExistingWorkPolicy.REPLACE, work)
            // Waiting here ensures the status LiveData below is requested only after the enqueue
            // has completed.
            operationFuture.await()
        }

        // Await result
        return suspendCancellableCoroutine { continuation ->
            try {
                val workInfo = workManager.getWorkInfoByIdLiveData(work.id)
                // Add an observer to receive work status updates
                val workInfoObserver = NotificationWorkInfoObserver(continuation, workInfo)
                // The observer is not bound to a lifecycle. It is removed either by itself on a
                // finished state or by the cancellation handler below, so it does not outlive the
                // call.
                workInfo.observeForever(workInfoObserver)
                // Remove the observer when the coroutine is canceled
                continuation.invokeOnCancellation {
                    workInfo.removeObserver(workInfoObserver)
                }
            } catch (e: Exception) {
                // A failure while setting up observation, such as LiveData rejecting an
                // off-main-thread observeForever, is logged and rethrown to the caller.
                Timber.e(e)
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * ワーク実行の状態監視
     * @property continuation CancellableContinuation<Unit>
     * @property data LiveData<WorkInfo>
     */
    private class NotificationWorkInfoObserver(
        private val continuation: CancellableContinuation<Unit>,
        private val data: LiveData<WorkInfo>
    ) : Observer<WorkInfo?> {
        override fun onChanged(t: WorkInfo?) {
            // Null values and states that have not finished, such as ENQUEUED, BLOCKED or RUNNING,
            // fall through without resuming.
            val workInfo = t ?: return
            val state = workInfo.state
            when {
                // ワークが成功した場合
                state == WorkInfo.State.SUCCEEDED -> {
                    // Success carries no payload; the observer is then removed so no further
                    // update can resume the continuation again.
                    continuation.resume(Unit)
                    data.removeObserver(this)
                }
                // ワークが失敗またはキャンセルされた場合
                state.isFinished -> {
                    // Reached for FAILED or CANCELLED. A job that set no status code, for example
                    // one cancelled by REPLACE before writing output, reports 0.
                    val statusCode = workInfo.outputData.getInt("OUTPUT_STATUS_CODE", 0)
                    Timber.e("Couldn't update notification: ${BindingAdapters.createStatusException(statusCode, OperationCanceledException())}")
                    continuation.resumeWithException(BindingAdapters.createStatusException(statusCode, OperationCanceledException()))
                    data.removeObserver(this)
                }
            }
        }
    }
}
