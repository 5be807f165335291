/*
 * Connects a fetch task's completion to a suspended coroutine. When the task completes,
 * successfully or not, it resumes the coroutine with the key's current long value.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FetchListener(
    private val continuation: Continuation<Long>,
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        continuation.resume(remoteConfig.getLong(key))
    }
}
