/*
 * Shows the splash screen: it binds the layout, logs a screen-view analytics event, resets the
 * stored client id on an IO coroutine, and plays the splash animation once through Coil. When the
 * animation ends, a lifecycle-scoped coroutine waits 10 ms, restarts MainActivity and applies the
 * splash exit transition. The companion's next runs that same final step for a given activity.
 */
package com.braterio.smash.feature

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivitySplashBinding
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.tracking.logEvent
import coil.load
import coil.request.onAnimationEnd
import coil.request.repeatCount
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.braterio.smash.R
import com.braterio.smash.pref.UserPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        val screenName = "SplashActivity"
        Timber.d("smash. Analytics send screen view.")
        Timber.d("Screen name: $screenName")
        Firebase.analytics.logEvent(
            EventName.SCREEN_VIEW,
            EventParams.SCREEN_NAME,
            screenName,
            EventParams.SCREEN_CLASS,
            screenName
        )
        // This scope is not tied to the activity, so the reset may still be running after the
        // splash has closed.
        CoroutineScope(Dispatchers.IO).launch {
            UserPref.instance.resetClientId()
        }

        binding.splashGifImage.load(R.drawable.smash_splash_animation) {
            placeholder(0)
            // Crossfade is off and repeatCount(0) plays the animation once without repeating, so
            // onAnimationEnd fires after a single pass.
            crossfade(false)
            repeatCount(0)
            onAnimationEnd {
                // Because lifecycleScope is used, the delayed finish is cancelled if the activity
                // is destroyed first.
                lifecycleScope.launch {
                    finishAfterDelay()
                }
            }
        }
    }

    companion object {
        /**
         * The step after the splash animation: on to the main screen.
         */
        suspend fun next(activity: SplashActivity) = activity.finishAfterDelay()
    }

    private suspend fun finishAfterDelay() {
        delay(10)
        MainActivity.restart(this)
        // No enter animation and splash_close_exit as the exit animation, applied to the
        // transition started by the restart.
        overridePendingTransition(0, R.anim.splash_close_exit)
    }
}
