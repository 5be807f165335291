/*
 * Hands the given SplashActivity to SplashActivity.next when invoked.
 */
package app.main

import com.braterio.smash.feature.SplashActivity

class SplashNavigationCoroutine(private val activity: SplashActivity) {
    suspend fun invoke() {
        SplashActivity.next(activity)
    }
}
