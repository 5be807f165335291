/*
 * Shows a web login page inside a navigation graph and reports the outcome to its caller as the
 * activity result. The caller passes a Method under LOGIN_METHOD, and its URLs become the
 * arguments of the graph's start destination. As a LoginListener, the activity either stores the
 * token and returns RESULT_OK or returns one of two error codes. Every result reuses the starting
 * intent as its data, so the extras the caller sent come back along with the added ones.
 */
package com.braterio.smash.feature.login

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.databinding.ActivityWebLoginBinding as ToolbarBinding2
import app.content.model.ErrorResult as AppError
import app.common2.WebViewFragmentArgs
import app.login.LoginListener
import app.login.WebLoginCallback
import app.login.WebLoginCloseClickListener
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.R
import com.braterio.smash.pref.UserPref
import timber.log.Timber

class WebLoginActivity : AppCompatActivity(), LoginListener {

    companion object {
        const val LOGIN_METHOD = "EXTRA_LOGIN_METHOD"
        const val EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE"
        const val EXTRA_IS_NEWLY_REGISTERED = "EXTRA_IS_NEWLY_REGISTERED"

        /**
         * RESULT_CANCELED is 0, so these codes are 10 and 20, distinct from both RESULT_OK (-1)
         * and a plain cancel.
         */
        const val LOGIN_ERROR = Activity.RESULT_CANCELED + 10
        const val UNSUPPORTED_REGION_ERROR = Activity.RESULT_CANCELED + 20

        /**
         * The result a plain close leaves: the activity sets none, so the caller gets
         * RESULT_CANCELED.
         */
        const val defaultResult = Activity.RESULT_CANCELED
    }

    lateinit var binding: ToolbarBinding2
    /**
     * Looked up lazily, so it must not be read before setContentView in onCreate has added the nav
     * host.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    lateinit var loginMethod: Method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_login)
        // The extra must hold a Method, because a missing or different value makes this cast
        // throw.
        loginMethod = intent.getSerializableExtra(LOGIN_METHOD) as Method
        val args = WebViewFragmentArgs(
            title = getString(R.string.L_LOGIN),
            url = loginMethod.loginUrl,
            finishUrl = loginMethod.callbackUrl
        )
        // Passing the bundle to setGraph hands the title and URLs to the start destination as its
        // arguments.
        navController.setGraph(R.navigation.nav_web_login, args.toBundle())
        setSupportActionBar(binding.toolbar)

        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(
                    WebLoginCallback(
                        this
                    )
                )
                .build()
        )
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24dp)

        // Set after setSupportActionBar, so this listener replaces the action bar's own handling
        // of taps on the close icon.
        binding.toolbar.setNavigationOnClickListener(WebLoginCloseClickListener(this))
    }

    override fun onLoginFinished(token: String, isNewlyRegister: Boolean) {
        Timber.d("Login success: ${loginMethod.name}")
        // The token is stored as the cookie before the caller receives RESULT_OK.
        UserPref.cookie = token
        intent.putExtra(
            EXTRA_IS_NEWLY_REGISTERED,
            isNewlyRegister
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onError(appError: AppError) {
        Timber.e("Login fail: ${loginMethod.name}")
        // messageResOf returns a string resource ID, and the same int goes into
        // EXTRA_ERROR_MESSAGE for the caller to resolve.
        Timber.e("Login fail: ${getString(BindingAdapters.messageResOf(appError))}")
        when (appError) {
            is AppError.UnsupportedRegionError -> setResult(UNSUPPORTED_REGION_ERROR, intent)
            else -> {
                intent.putExtra(EXTRA_ERROR_MESSAGE, BindingAdapters.messageResOf(appError))
                setResult(LOGIN_ERROR, intent)
            }
        }
        finish()
    }

    /**
     * Each constant holds the page to open and the callback URL that ends the web flow. It is
     * passed between activities as a Serializable extra.
     */
    enum class Method(val loginUrl: String, val callbackUrl: String) {

        APPLE(
            loginUrl = System.getProperty("smash.web.url", "https://backend.site.example/") + "v1/apple/login",
            callbackUrl = System.getProperty("smash.web.url", "https://backend.site.example/") + "v1/apple/callback"
        );

        companion object
    }
}
