package com.braterio.smash.feature.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added to ProcessLifecycleOwner: tells when the app comes to the foreground (its first activity
 * starts) and goes to the background (its last activity stops).
 */
class AppProcessLifecycleObserver(
    private val onForegroundListener: () -> Unit = {},
    private val onBackgroundListener: () -> Unit = {},
) : DefaultLifecycleObserver {

    /**
     * For callers that only care about coming to the foreground.
     */
    constructor(onAppForeground: () -> Unit) : this(onAppForeground, {})

    override fun onStart(owner: LifecycleOwner) {
        onForegroundListener()
    }

    override fun onStop(owner: LifecycleOwner) {
        onBackgroundListener()
    }
}
