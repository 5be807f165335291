/*
 * Handles the settings screen, turning each tapped preference row into a navigation, a web page, a
 * bottom-sheet menu, a store intent or a logout confirmation dialog. onCreatePreferences inflates
 * the rows from XML. onViewCreated then pads the list by the bottom window inset and starts
 * observing the dialog view model. onPreferenceTreeClick checks the tapped key against string
 * resources one at a time, in order. It returns true for every key it handles and false for any
 * other, so the click passes on to the default handling. The injected providers are also exposed
 * as properties, and both view model factories receive this fragment.
 */
package com.braterio.smash.feature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceManager

import app.main.AuthenticationViewModel
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.InjectablePreferenceFragment
import app.feature.dialog.MenuBottomSheetDialogFragmentArgs
import app.feature.dialog.SimpleAlertDialogFragment
import app.settings.ui.AuthenticationViewModelFactory
import app.settings.ui.DialogViewModelFactory
import app.settings.ui.SettingsLogoutObserver
import app.ui.callbacks.applyWindowInsets

import com.braterio.smash.BuildConfig
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment

import javax.inject.Inject
import javax.inject.Provider

class SettingsFragment : InjectablePreferenceFragment(), PreferenceManager.OnPreferenceTreeClickListener {

    /**
     * Filled by injection before use, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsViewModelProvider: Provider<AuthenticationViewModel>

    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of the same
     * activity share it. It is created on first access, which needs the fragment to be attached.
     */
    private val settingsViewModel: AuthenticationViewModel by activityViewModels { AuthenticationViewModelFactory(this) }

    @Inject
    lateinit var dialogViewModelProvider: Provider<GroupViewingLinkViewModel>

    /**
     * viewModels scopes this instance to this fragment. It outlives configuration changes but not
     * the fragment's removal.
     */
    private val dialogViewModel: GroupViewingLinkViewModel by viewModels { DialogViewModelFactory(this) }

    // The providers under the names the view model factories read.
    val authenticationViewModelFactory: Provider<AuthenticationViewModel> get() = settingsViewModelProvider
    val dialogViewModelFactory: Provider<GroupViewingLinkViewModel> get() = dialogViewModelProvider

    /**
     * The activity-scoped view model, for the logout observer.
     */
    @JvmField
    val authenticationViewModel: Lazy<AuthenticationViewModel> = lazy { settingsViewModel }

    /**
     * Each branch compares against resources.getString, so the fragment must be attached when a
     * click arrives. For example, a tap on the row keyed by image_quality_key matches the first
     * branch, navigates with an empty Bundle and returns true.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            resources.getString(R.string.image_quality_key) -> {
                findNavController().navigate(R.id.navigate_to_image_quality, Bundle())
                return true
            }
            resources.getString(R.string.notification_key) -> {
                findNavController().navigate(R.id.navigate_to_notification, Bundle())
                return true
            }
            resources.getString(R.string.faq_key) -> {
                val title = getString(R.string.L_FAQ)
                val context: Context = requireContext()
                val isJapanese = context.resources.getBoolean(R.bool.locale_ja)
                // The system property smash.web.url, when set, replaces the default base. The
                // locale_ja boolean resource picks which category path is appended.
                val url = if (isJapanese) System.getProperty("smash.web.url", "https://help.example/") + "hc/ja/categories/900000046143" else System.getProperty("smash.web.url", "https://help.example/") + "hc/ja/categories/900000386926"
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                }
                findNavController().navigate(R.id.navigate_to_web_view, bundle)
                return true
            }
            resources.getString(R.string.inquiry_key) -> {
                // The lambda returns true for every item, including ids that match neither branch
                // and so do nothing.
                val itemListener = { item: MenuItem ->
                    when (item.itemId) {
                        R.id.inquiry_item -> {
                            findNavController().navigate(R.id.navigate_to_inquiry, Bundle())
                        }
                        R.id.opinion_item -> {
                            findNavController().navigate(R.id.navigate_to_opinion, Bundle())
                        }
                    }
                    true
                }
                // Showing on childFragmentManager ties the bottom sheet to this fragment's
                // lifecycle. The class name serves as the transaction tag.
                MenuBottomSheetDialogFragment.createWithArgs(
                    MenuBottomSheetDialogFragmentArgs(R.menu.menu_bottom_sheet_inquiry),
                    itemListener
                ).show(childFragmentManager, MenuBottomSheetDialogFragment::class.java.name)
                return true
            }
            resources.getString(R.string.terms_of_service_key) -> {
                val title = getString(R.string.L_TERMS_OF_SERVICE)
                // The base follows the same property-or-default rule as the FAQ page, but with a
                // different default. Only the path suffix differs between this branch and the next
                // two.
                val url = System.getProperty("smash.web.url", "https://media.example/") + "terms"
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                }
                findNavController().navigate(R.id.navigate_to_web_view, bundle)
                return true
            }
            resources.getString(R.string.act_on_specified_commercial_transactions_key) -> {
                val title = getString(R.string.L_ACT_ON_SPECIFIED_COMMERCIAL_TRANSACTIONS)
                val url = System.getProperty("smash.web.url", "https://media.example/") + "asct"
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                }
                findNavController().navigate(R.id.navigate_to_web_view, bundle)
                return true
            }
            resources.getString(R.string.privacy_policy_key) -> {
                val title = getString(R.string.L_PRIVACY_POLICY)
                val url = System.getProperty("smash.web.url", "https://media.example/") + "privacy"
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                }
                findNavController().navigate(R.id.navigate_to_web_view, bundle)
                return true
            }
            resources.getString(R.string.license_key) -> {
                findNavController().navigate(R.id.navigate_to_license, Bundle())
                return true
            }
            resources.getString(R.string.support_smash_key) -> {
                // If the fragment is detached, activity is null, so no intent starts, yet the
                // click still counts as handled.
                activity?.let { hostActivity ->
                    val applicationId = ""
                    val uri = {
                        // Without an explicit id, open this app's own store page, minus any debug suffix
                        val appId = if (applicationId.isEmpty()) BuildConfig.APPLICATION_ID.substringBefore(".debug") else applicationId
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appId)
                    }()
                    // setPackage limits the view intent to the Play Store app. When that app is
                    // missing, startActivity throws ActivityNotFoundException, and nothing here
                    // catches it.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = uri
                        setPackage("com.android.vending")
                    }
                    hostActivity.startActivity(intent)
                }
                return true
            }
            resources.getString(R.string.account_link_key) -> {
                findNavController().navigate(R.id.navigate_to_account_link, Bundle())
                return true
            }
            resources.getString(R.string.subscription_plan_key) -> {
                findNavController().navigate(R.id.navigate_to_subscription_plan, Bundle())
                return true
            }
            resources.getString(R.string.block_user_key) -> {
                findNavController().navigate(R.id.navigate_to_block_user, Bundle())
                return true
            }
            // The tag LOGOUT goes under the key SimpleAlertDialogFragment, alongside the message
            // and button texts under their ARG_ keys. All texts are resolved now from string
            // resources.
            resources.getString(R.string.logout_key) -> {
                val tag = "LOGOUT"
                val arguments = Bundle()
                arguments.putString("SimpleAlertDialogFragment", tag)
                arguments.putString("ARG_MESSAGE_STRING", getString(R.string.L_LOGOUT_MESSAGE))
                arguments.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", getString(R.string.L_OK))
                arguments.putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", getString(R.string.L_CANCEL))
                // Being cancelable lets the user dismiss the dialog with back or an outside tap,
                // without choosing either button.
                SimpleAlertDialogFragment().apply {
                    this.arguments = arguments
                    isCancelable = true
                }.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
                return true
            }
            else -> return false
        }
    }

    /**
     * Passing rootKey on lets a nested preference screen in the XML become the root of this
     * fragment.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preference, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // InsetsPaddingListener sets the list's padding to zero on the left, top and right, with
        // the bottom taken from the system window inset. Any padding set earlier is therefore
        // overwritten.
        listView.applyWindowInsets(InsetsPaddingListener)

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, while dialogViewModel keeps its title. When the view is recreated, LiveData
        // hands the current title to the new observer.
        dialogViewModel.title.observe(viewLifecycleOwner, SettingsLogoutObserver(this))
    }
}
