/*
 * Resumes the coroutine waiting on the channel toggle job when that job finishes. It resumes
 * normally on SUCCEEDED, or with an exception built from the status code for any other finished
 * state. The observer then removes itself from the LiveData.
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

class ToggleWorkObserver(
    private val continuation: CancellableContinuation<Unit>,
    private val data: LiveData<WorkInfo>
) : Observer<WorkInfo> {
    override fun onChanged(value: WorkInfo) {
        value?.state?.let {
            when {
                it == WorkInfo.State.SUCCEEDED -> continuation.resume(
                    Unit
                ).also { data.removeObserver(this) }
                // Covers FAILED and CANCELLED, the finished states other than SUCCEEDED.
                it.isFinished -> {
                    // Falls back to 0 if the worker's output lacks the key.
                    val statusCode = value.outputData.getInt("OUTPUT_STATUS_CODE", 0)
                    Timber.e(
                        "Couldn't add my list: " +
                            BindingAdapters.createStatusException(statusCode, OperationCanceledException())
                    )
                    continuation.resumeWithException(
                        BindingAdapters.createStatusException(statusCode, OperationCanceledException())
                    ).also { data.removeObserver(this) }
                }
                else -> {
                    // Non-terminal states leave the continuation suspended and the observer
                    // attached until a later update.
                    return
                }
            }
        }
    }
}
