package com.braterio.smash.feature.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added to ProcessLifecycleOwner: onForegroundListener runs when the app comes to the
 * foreground (its first activity starts), onBackgroundListener when it leaves it (its last
 * activity stops).
 */
class AppProcessLifecycleObserver(
    private val onForegroundListener: () -> Unit,
    private val onBackgroundListener: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * The form the main screen uses: only a foreground action.
     */
    constructor(onAppForeground: () -> Unit) : this(onAppForeground, {})

    override fun onStart(owner: LifecycleOwner) {
        onForegroundListener()
    }

    override fun onStop(owner: LifecycleOwner) {
        onBackgroundListener()
    }
}
