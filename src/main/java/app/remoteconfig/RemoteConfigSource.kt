package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.suspendCoroutine

class RemoteConfigSource(private val firebaseRemoteConfig: FirebaseRemoteConfig) : ConfigSource {

    /**
     * Reads the held value directly; no fetch is waited on.
     */
    override fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)

    /**
     * Suspends until the task from fetchAndActivate() completes; the listener then resumes once
     * with the value read at that moment.
     */
    override suspend fun fetchLong(key: String): Long = suspendCoroutine { continuation ->
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(FetchListener(continuation, firebaseRemoteConfig, key))
    }
}
