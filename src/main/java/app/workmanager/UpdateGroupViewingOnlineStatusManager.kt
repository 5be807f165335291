/*
 * Runs one WorkManager job that refreshes a group viewing's online status and suspends the caller
 * until that job ends. enqueueAndAwait builds a one-time request that carries the viewing id and
 * needs a connected network. It enqueues the request as unique work, then bridges the job's
 * WorkInfo LiveData into the coroutine. OnlineStatusWorkInfoObserver resumes the coroutine once,
 * with the worker's badge string on success or with a status exception on failure or cancellation,
 * and then detaches itself.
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
import com.braterio.smash.data.workmanager.UpdateGroupViewingOnlineStatusWorker
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * 配信会場オンラインステータス更新ジョブの実行支援クラス
 * @param context Context
 */
class UpdateGroupViewingOnlineStatusManager(context: Context) {
    /**
     * Obtained from the given context; both enqueueing and status lookup go through it.
     */
    val workManager: WorkManager = WorkManager.getInstance(context)

    /** 配信会場オンラインステータス更新ジョブを実行 */
    suspend fun enqueueAndAwait(liveGroupViewingId: Long): String {
        // Prepare work
        val work = OneTimeWorkRequest.Builder(UpdateGroupViewingOnlineStatusWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putLong("INPUT_LIVE_GROUP_VIEWING_ID", liveGroupViewingId)
                    .build()
            )
            .setConstraints(
                Constraints.Builder()
                    // ネットワーク接続状態の場合に実行する
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("UPDATE_GROUP_VIEWING_ONLINE_STATUS_WORKER_TAG")
            .build()

        // Start work
        run {
            // REPLACE cancels any unfinished job under this unique name. If a second call arrives
            // while the first job is still pending, the first caller's observer sees CANCELLED and
            // fails, and only the newest job runs.
            val operationFuture = workManager.enqueueUniqueWork("UPDATE_GROUP_VIEWING_ONLINE_STATUS_WORKER_TAG", ExistingWorkPolicy.REPLACE, work)
            // Status is observed only after this enqueue operation has completed.
            operationFuture.await()
        }

        // Await result
        return suspendCancellableCoroutine { continuation ->
            try {
                val workInfo = workManager.getWorkInfoByIdLiveData(work.id)
                // Add an observer to receive work status updates
                val workInfoObserver = OnlineStatusWorkInfoObserver(continuation, workInfo)
                // observeForever has no lifecycle owner, so the observer stays registered until it
                // removes itself on a finished state or the cancellation handler below removes it.
                workInfo.observeForever(workInfoObserver)
                // Remove the observer when the coroutine is canceled
                continuation.invokeOnCancellation {
                    workInfo.removeObserver(workInfoObserver)
                }
            } catch (e: Exception) {
                // Any exception while registering, such as LiveData's main-thread check, fails the
                // suspended call instead of leaving it waiting forever.
                Timber.e(e)
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * ワーク実行の状態監視
     * @property continuation CancellableContinuation<String>
     * @property data LiveData<WorkInfo>
     */
    private class OnlineStatusWorkInfoObserver(
        private val continuation: CancellableContinuation<String>,
        private val data: LiveData<WorkInfo>
    ) : Observer<WorkInfo?> {
        override fun onChanged(t: WorkInfo?) {
            // Null updates and unfinished states such as ENQUEUED or RUNNING match no branch, so
            // the observer keeps waiting.
            val workInfo = t ?: return
            val state = workInfo.state
            when {
                // ワークが成功した場合
                state == WorkInfo.State.SUCCEEDED -> {
                    // A success without the badge key yields an empty string. Removing the
                    // observer afterwards keeps later updates from resuming the continuation a
                    // second time.
                    continuation.resume(workInfo.outputData.getString("OUTPUT_ONLINE_USER_BADGE") ?: "")
                    data.removeObserver(this)
                }
                // ワークが失敗またはキャンセルされた場合
                state.isFinished -> {
                    // FAILED and CANCELLED land here. If the worker wrote no status code, 0 is
                    // passed to createStatusException.
                    val statusCode = workInfo.outputData.getInt("OUTPUT_STATUS_CODE", 0)
                    Timber.e("Couldn't update notification: ${BindingAdapters.createStatusException(statusCode, OperationCanceledException())}")
                    continuation.resumeWithException(BindingAdapters.createStatusException(statusCode, OperationCanceledException()))
                    data.removeObserver(this)
                }
            }
        }
    }
}
