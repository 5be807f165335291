/*
 * Base activity that sends users with no stored cookie to the login screen, connects three
 * activity-scoped view models to observers, and runs network monitoring. Each view model is built
 * lazily by a factory that reads the matching provider field on this activity, so those lateinit
 * fields must be assigned before the first access in onCreate. The network observer starts once
 * the activity reaches STARTED and posts results into the network view model. A process lifecycle
 * observer, added in onCreate and removed in onDestroy, pauses and resumes it on background and
 * foreground.
 */
package app.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common2.ErrorViewModel
import app.common2.FileManager
import app.common2.NetworkObserver
import app.content.model.ConnectionType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.braterio.smash.R
import com.braterio.smash.feature.common.AppProcessLifecycleObserver
import com.braterio.smash.feature.login.LoginActivity
import com.braterio.smash.pref.UserPref
import dagger.android.support.DaggerAppCompatActivity

@SuppressLint("Registered")
abstract class BaseActivity : DaggerAppCompatActivity() {

	lateinit var systemNotificationViewModelFactory: javax.inject.Provider<ErrorViewModel>
	val systemNotificationViewModel: ErrorViewModel by viewModels(factoryProducer = {
		SystemNotificationViewModelFactory(
			this
		)
	})

	lateinit var authenticationViewModelFactory: javax.inject.Provider<AuthenticationViewModel>
	private val authenticationViewModel: AuthenticationViewModel by viewModels(factoryProducer = {
		AuthenticationViewModelFactory(
			this
		)
	})

	lateinit var networkViewModelFactory: javax.inject.Provider<NetworkViewModel>
	private val networkViewModel: NetworkViewModel by viewModels(factoryProducer = {
		NetworkViewModelFactory(this)
	})
	lateinit var fileManager: FileManager

	@JvmField
	var snackbar: Snackbar? = null

	lateinit var networkObserver: NetworkObserver

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// An empty cookie means there is no session. Execution continues after finish(), so the
		// rest of onCreate still runs.
		val cookie = UserPref.cookie
		if (cookie.isEmpty()) {
			// no session: back to the login screen
			Intent(this, LoginActivity::class.java).apply {
				// CLEAR_TOP removes any activities above an existing LoginActivity in its task.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
				startActivity(this)
			}
			this.finish()
			// Enter animation 0 means none; only this activity's exit is animated.
			overridePendingTransition(0, R.anim.nav_default_pop_exit_anim)
		}

		// Reading the view models here triggers their lazy creation; observing with this activity
		// ties each observer to its lifecycle.
		systemNotificationViewModel.messages.observe(this, SnackbarMessageObserver(this))
		systemNotificationViewModel.errors.observe(this, ErrorEventObserver(this))
		authenticationViewModel.state.observe(this, FragmentEventObserver(this))

		// start observing the network from the lifecycle scope
		lifecycleScope.launchWhenStarted {
			// The callback is set before start() so that results reported after start reach the
			// network view model.
			networkObserver.setCallback(networkObserverListener)
			networkObserver.start()
		}
		// The process lifecycle outlives this activity, so the observer is removed again in
		// onDestroy.
		ProcessLifecycleOwner.get().lifecycle.addObserver(appProcessLifecycleObserver)
	}
	override fun onDestroy() {
		ProcessLifecycleOwner.get().lifecycle.removeObserver(appProcessLifecycleObserver)
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()

		val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
		val status: Int = googleApiAvailability.isGooglePlayServicesAvailable(this)
		if (status != ConnectionResult.SUCCESS) {
			// Only errors the user can resolve open the Play services prompt; other failures are
			// ignored.
			if (googleApiAvailability.isUserResolvableError(status)) {
				// you should request an update
				googleApiAvailability.makeGooglePlayServicesAvailable(this)
			}
		}
	}

	abstract fun getContentView(): View

	private val networkObserverListener = object : NetworkObserver.Callback {
		override fun onResult(state: ConnectionType) {
			// postValue lets the observer report from any thread.
			networkViewModel.networkEvents.postValue(state)
		}
	}

	/**
	 * The lambdas read networkObserver only when the process changes state, not when this field is
	 * initialized.
	 */
	private val appProcessLifecycleObserver = AppProcessLifecycleObserver(
		onForegroundListener = { networkObserver.resume() },
		onBackgroundListener = { networkObserver.pause() }
	)
}
