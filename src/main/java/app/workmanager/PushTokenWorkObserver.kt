/*
 * Resumes a waiting coroutine once the push-token job reaches a terminal state. It resumes
 * normally on SUCCEEDED, and otherwise with an exception built from the job's OUTPUT_STATUS_CODE.
 * After resuming, it detaches itself from the LiveData.
 */
package app.workmanager

import androidx.core.os.OperationCanceledException
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.ui.callbacks.BindingAdapters
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class PushTokenWorkObserver(
    private val continuation: CancellableContinuation<Unit>,
    private val data: LiveData<WorkInfo>
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo) {
        workInfo?.state?.let {
            if (it == WorkInfo.State.SUCCEEDED) {
                continuation.resume(Unit)
                data.removeObserver(this)
            } else if (it.isFinished) {
                // Falls back to 0 when the worker wrote no status code, for example when the job
                // was cancelled.
                val statusCode = workInfo.outputData.getInt("OUTPUT_STATUS_CODE", 0)
                Timber.e(
                    "Couldn't register push token: " +
                        BindingAdapters.createStatusException(statusCode, OperationCanceledException())
                )
                continuation.resumeWithException(
                    BindingAdapters.createStatusException(statusCode, OperationCanceledException())
                )
                data.removeObserver(this)
            }
        }
    }
}
