package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * Activityのレジューム・ポーズをAdjustに通知してセッションを計測する
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

	/**
	 * Adjust expects onResume and onPause in pairs; hooking every activity keeps them balanced
	 * across screen changes.
	 */
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// No need to implement it
	}

	override fun onActivityResumed(activity: Activity) {
		Adjust.onResume()
	}

	/**
	 * The leaving activity pauses before the next one resumes, so pairs never overlap.
	 */
	override fun onActivityPaused(activity: Activity) {
		Adjust.onPause()
	}

	override fun onActivitySaveInstanceState(
		activity: Activity,
		outState: Bundle
	) {
		// No need to implement it
	}

	override fun onActivityStarted(activity: Activity) {
		// No need to implement it
	}

	override fun onActivityStopped(activity: Activity) {
		// No need to implement it
	}

	override fun onActivityDestroyed(activity: Activity) {
		// No need to implement it
	}
}
