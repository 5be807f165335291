/*
 * Hosts the login navigation graph under a toolbar that serves as its action bar, and observes
 * ErrorViewModel errors through LoginActivityEventObserver. The view model is built lazily by
 * LoginActivityViewModelFactory from this activity. The destination listener is attached only
 * between onResume and onPause, and each resume also runs a Google Play services check. relaunch
 * restarts this screen from any activity.
 */
package com.braterio.smash.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.databinding.ActivityLoginBinding
import app.login.LoginActivityEventObserver
import app.login.LoginActivityViewModelFactory
import app.login.NavDestinationListener
import app.common2.ErrorViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.braterio.smash.R
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import javax.inject.Provider

class LoginActivity : DaggerAppCompatActivity() {

    lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var viewModelProvider: Provider<ErrorViewModel>

    /**
     * The injected provider under the name LoginActivityViewModelFactory reads.
     */
    val systemNotificationViewFactory: Provider<ErrorViewModel>
        get() = viewModelProvider

    /**
     * Created on first access in onCreate, after DaggerAppCompatActivity has already injected
     * viewModelProvider.
     */
    private val systemNotificationViewModel: ErrorViewModel by viewModels { LoginActivityViewModelFactory(this) }

    /**
     * Lazy because the NavHostFragment exists only after setContentView; resolving it earlier
     * would fail the cast on null.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController
    }

    private val destinationListener = NavDestinationListener(this)

    /**
     * Returns false when the graph has no destination to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setSupportActionBar(binding.toolbar)
        NavigationUI.setupActionBarWithNavController(this, navController)
        systemNotificationViewModel.errors.observe(this, LoginActivityEventObserver(this))
    }

    override fun onPause() {
        // Removed here and added again in onResume, so the listener is registered once per resume
        // and never while paused.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
        GoogleApiAvailability.getInstance()
            .apply {
                val resultCode = this.isGooglePlayServicesAvailable(
                    this@LoginActivity,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                )
                // Only user-resolvable failures show the Play services prompt; any other failure
                // is ignored here.
                if (resultCode != ConnectionResult.SUCCESS) {
                    if (this.isUserResolvableError(resultCode)) {
                        this.makeGooglePlayServicesAvailable(this@LoginActivity)
                    }
                }
            }
    }

    companion object {
        // FLAG_ACTIVITY_NEW_TASK: 新しいタスクで起動
        // FLAG_ACTIVITY_CLEAR_TOP: 既存のアクティビティより上をクリアして起動
        private const val RELAUNCH_FLAG = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        /**
         * The flags relaunch starts login with, for the Java helpers that read them.
         */
        const val DEFAULT_FLAG = RELAUNCH_FLAG

        fun relaunch(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = RELAUNCH_FLAG
            activity.startActivity(intent)
            // The caller finishes right after starting login so it is not left in the back stack;
            // the transition then runs no enter animation and the pop-exit animation on the way
            // out.
            activity.finish()
            activity.overridePendingTransition(0, R.anim.nav_default_pop_exit_anim)
        }
    }
}
