/*
 * Runs the login screen: it wires the Google and sign-up buttons and the links in the description
 * text, then turns a finished sign-in into the next screen. Two activity-result launchers send
 * their results to LoginResultCallback and GoogleSignInResultHandler. firebaseAuthWithGoogle turns
 * a Google ID token into a Firebase sign-in, and FirebaseSignInCompleteListener handles its
 * outcome. Each listener class is built with this fragment, and the members they use are public or
 * exposed through bindingDelegates. navigateAfterLogin saves and reports whatever loginMethod
 * holds at the time it is called.
 */
package com.braterio.smash.feature.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.analytics.sendEvent
import app.tracking.event.param.EventName
import app.tracking.event.param.LoginMethod as LoginMethodParam
import app.tracking.event.param.EventParams
import app.databinding.FragmentLoginBinding
import app.content.model.LoginMethod
import app.common2.ClickableLinkMovement
import app.common2.ErrorViewModel
import app.feature.dialog.UnsupportedRegionDialogFragment
import app.login.FirebaseSignInCompleteListener
import app.login.GoogleLoginClickListener
import app.login.GoogleSignInResultHandler
import app.login.LoginFragmentLoginViewModelFactory
import app.login.LoginFragmentNotificationViewModelFactory
import app.login.LoginMethodSheetClickListener
import app.login.LoginResultCallback
import app.login.LoginStateObserver
import app.login.LoginViewModel
import app.login.FaqClickListener as UnsupportedRegionClickListener
import app.login.LoginSharedViewModel
import app.ui.callbacks.BindingAdapters
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.pref.UserPref
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class LoginFragment : DaggerFragment(R.layout.fragment_login) {

    /**
     * Dagger fills these providers when the fragment is attached, so the view-model factories
     * below can read them only after attach.
     */
    @Inject lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>

    @Inject lateinit var loginViewModelProvider: Provider<LoginViewModel>

    /**
     * The injected providers under the names the view model factories read.
     */
    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = systemNotificationViewModelProvider

    val loginViewModelFactory: Provider<LoginViewModel>
        get() = loginViewModelProvider

    val binding: FragmentLoginBinding by BindingAdapters.viewBinding(this)
    /**
     * activityViewModels scopes this ErrorViewModel to the host activity, so other fragments of
     * that activity share the instance, while loginViewModel below lives only as long as this
     * fragment.
     */
    val systemNotificationViewModel: ErrorViewModel by activityViewModels { LoginFragmentNotificationViewModelFactory(this) }
    val loginViewModel: LoginViewModel by viewModels { LoginFragmentLoginViewModelFactory(this) }

    /**
     * Shared with the login activity: the slide show region and the failed sign-ins.
     */
    val sharedViewModel: LoginSharedViewModel by activityViewModels()

    /**
     * Starts as UNKNOWN, and in that state navigateAfterLogin stores UNKNOWN and sends no
     * analytics events.
     */
    @JvmField
    var loginMethod = LoginMethod.UNKNOWN

    /**
     * Registered in a property initializer so that registration happens before the fragment is
     * started, as the Activity Result API requires.
     */
    @JvmField
    val webLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LoginResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    @JvmField
    val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GoogleSignInResultHandler(this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Assigned in onCreate, so calling firebaseAuthWithGoogle earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = FirebaseAuth.getInstance()

        val passwordRequestOptions = BeginSignInRequest.PasswordRequestOptions.builder()
            .setSupported(true)
            .build()

        // The web client ID is requested as the token's server client, and filtering by authorized
        // accounts offers only accounts that have already signed in to this app.
        val googleIdTokenRequestOptions = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
            .setSupported(true)
            .setServerClientId(getString(R.string.oauth_web_client_id))
            .setFilterByAuthorizedAccounts(true)
            .build()

        // The built request is not kept.
        BeginSignInRequest.builder()
            .setPasswordRequestOptions(passwordRequestOptions)
            .setGoogleIdTokenRequestOptions(googleIdTokenRequestOptions)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewModel = loginViewModel
        binding.loginButton.setOnClickListener(GoogleLoginClickListener(this))
        binding.signUpButton.setOnClickListener(LoginMethodSheetClickListener(this))

        val textView = binding.descriptionText
        // Handles taps on links in the description text itself instead of leaving them to the
        // default link handling.
        textView.movementMethod = ClickableLinkMovement().apply {
            setOnLinkClickListener(object : ClickableLinkMovement.OnLinkClickListener {
                override fun onLinkClick(textView: TextView, url: String) {
                    with(requireContext()) {
                        // Maps each link's display title to its URL, and the lookup below reads it
                        // in reverse. Each base URL comes from the smash.web.url system property
                        // when it is set, or else from the default given here.
                        val links = mutableMapOf(
                            getString(R.string.L_TERMS_OF_SERVICE) to System.getProperty("smash.web.url", "https://www.site.example/") + "terms",
                            getString(R.string.L_PRIVACY_POLICY) to System.getProperty("smash.web.url", "https://www.site.example/") + "privacy",
                            getString(R.string.L_SUBSCRIPTION_PLAN_FAQ_LINK) to
                                when (resources.getBoolean(R.bool.locale_ja)) {
                                    // The locale_ja boolean resource selects which of the two
                                    // article paths the FAQ link uses.
                                    true -> System.getProperty("smash.web.url", "https://help.site.example/") + "hc/ja/articles/900003799426"
                                    false -> System.getProperty("smash.web.url", "https://help.site.example/") + "hc/ja/articles/900007226003"
                                }
                        )
                        // Keeps the entries whose URL equals the tapped one, taking the first in
                        // insertion order. For example, a tap on the terms URL yields the
                        // L_TERMS_OF_SERVICE string, and a URL that is not in the map yields null.
                        val title = links.filterValues { it == url }.keys.firstOrNull()

                        // A URL without a title opens nothing here.
                        if (title != null) {
                            NavHostFragment.findNavController(this@LoginFragment).navigate(
                                R.id.navigate_to_web_view,
                                Bundle().apply {
                                    putString("title", title)
                                    putString("url", url)
                                }
                            )
                        }
                    }
                }
            })
        }

        // Bound to viewLifecycleOwner, so the observers detach when the view is destroyed and are
        // not stacked when the view is recreated.
        loginViewModel.uiState.observe(viewLifecycleOwner, LoginStateObserver(this))
        // LoginStateObserver passes the region on; the slide show starts with it.
        sharedViewModel.region.observe(viewLifecycleOwner) { binding.imageSlideShow.startSlideShow(it) }
        // Both requests run again on every view creation.
        loginViewModel.checkApiUnavailable()
        loginViewModel.getSlideShowCategory()
    }

    /**
     * The when must cover every LoginMethod value, so adding a value requires a branch here. For
     * GOOGLE_WITH_FIREBASE with isNewlyRegister set to true, LOGIN_COMPLETED and SIGN_UP_COMPLETED
     * are both sent with GOOGLE before the profile screen opens. A returning user only gets
     * LOGIN_COMPLETED, and MainActivity then restarts.
     */
    fun navigateAfterLogin(isNewlyRegister: Boolean) {
        UserPref.loginMethod = loginMethod

        val loginMethodParam = when (loginMethod) {
            LoginMethod.UNKNOWN -> null
            LoginMethod.GOOGLE_WITH_FIREBASE -> LoginMethodParam.GOOGLE
            LoginMethod.APPLE -> LoginMethodParam.APPLE
        }
        loginMethodParam?.let {
            sendEvent(EventName.LOGIN_COMPLETED, EventParams.LOGIN_METHOD, it)
        }

        if (isNewlyRegister) {
            loginMethodParam?.let {
                sendEvent(EventName.SIGN_UP_COMPLETED, EventParams.LOGIN_METHOD, it)
            }
            // New users stay in this navigation graph and go on to profile registration.
            NavHostFragment.findNavController(this)
                .navigate(R.id.navigate_to_register_profile, Bundle())
        } else {
            MainActivity.restart(requireActivity())
        }
    }

    fun firebaseAuthWithGoogle(googleIdToken: String) {
        loginViewModel.resetLoginResult()
        // Only the ID token is passed, with no access token.
        val credential = GoogleAuthProvider.getCredential(googleIdToken, null)
        // The completion listener is tied to the activity, so the Tasks API drops it when the
        // activity stops.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(
                requireActivity(),
                FirebaseSignInCompleteListener(this)
            )
    }

    /**
     * The names the Java listeners call.
     */
    fun firebaseAuthWithGoogle2(googleIdToken: String) = firebaseAuthWithGoogle(googleIdToken)

    fun showUnsupportedRegionErrorDialog2() = showUnsupportedRegionErrorDialog()

    fun showUnsupportedRegionErrorDialog() {
        val dialog = UnsupportedRegionDialogFragment()
        // Because the dialog cannot be cancelled, back presses and outside taps leave it open, and
        // it closes only through its OK listener.
        dialog.isCancelable = false
        dialog.onOkClickListener = UnsupportedRegionClickListener(this)
        dialog.show(childFragmentManager, UnsupportedRegionDialogFragment::class.java.name)
    }

    /**
     * Exposed to Java as a static field that holds property references to the four delegated
     * properties.
     */
    companion object {
        /**
         * The delegated properties, read by the Java listeners.
         */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = arrayOf(
            LoginFragment::binding,
            LoginFragment::systemNotificationViewModel,
            LoginFragment::loginViewModel,
            LoginFragment::sharedViewModel
        )
    }
}
