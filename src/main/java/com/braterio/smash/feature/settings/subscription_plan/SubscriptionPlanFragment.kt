/*
 * Shows the subscription plan screen: the fragment builds its own plan view model and reads the
 * activity-scoped error view model, each through a factory that is handed this fragment.
 * onViewCreated binds the plan view model into the layout, wires link clicks from the list items
 * and the title, and starts observing uiState. onStart then asks the view model to fetch the plan,
 * and the observer forwards each state to the adapter. List item links go to UrlOpener, while
 * title links open the in-app web view.
 */
package com.braterio.smash.feature.settings.subscription_plan

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common2.ClickableLinkMovement
import app.common2.ErrorViewModel
import app.subscription.settings.listeners.SubscriptionFaqClickListener
import app.subscription.settings.listeners.SubscriptionPlanAdapter
import app.subscription.settings.listeners.SubscriptionPlanSystemNotificationFactory
import app.subscription.settings.listeners.SubscriptionPlanViewModel
import app.subscription.settings.listeners.SubscriptionPlanViewModelFactory
import app.subscription.settings.listeners.SubscriptionStateObserver
import com.braterio.smash.feature.common.autoCleared
import app.util.UrlOpener
import com.braterio.smash.R
import app.databinding.FragmentSubscriptionPlanBinding
import javax.inject.Inject
import kotlin.reflect.KProperty

class SubscriptionPlanFragment : dagger.android.support.DaggerFragment(R.layout.fragment_subscription_plan) {

    companion object {
        /**
         * The fragment's delegated properties, as the Java listeners read them; none is listed.
         */
        @JvmField
        val propertyRefs: Array<KProperty<Any>> = emptyArray()
    }

    /**
     * Filled by DaggerFragment's injection when the fragment attaches, which is before any view
     * model below is first created.
     */
    @Inject
    lateinit var subscriptionPlanViewModelProvider: javax.inject.Provider<SubscriptionPlanViewModel>

    @Inject
    lateinit var errorViewModelProvider: javax.inject.Provider<ErrorViewModel>

    // The providers under the names the view model factories read.
    val subscriptionPlanViewModelFactory: javax.inject.Provider<SubscriptionPlanViewModel> get() = subscriptionPlanViewModelProvider
    val systemNotificationViewModelFactory: javax.inject.Provider<ErrorViewModel> get() = errorViewModelProvider

    private val binding by autoCleared<FragmentSubscriptionPlanBinding>()

    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for ErrorViewModel
     * gets the same instance.
     */
    private val errorViewModel: ErrorViewModel by activityViewModels {
        SubscriptionPlanSystemNotificationFactory(this)
    }

    /**
     * Scoped to this fragment, so it outlives view recreation and configuration changes.
     */
    private val subscriptionPlanViewModel: SubscriptionPlanViewModel by viewModels {
        SubscriptionPlanViewModelFactory(this)
    }

    /**
     * The activity-scoped view model that shows errors and messages.
     */
    val systemNotificationViewModel: ErrorViewModel get() = errorViewModel

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen refetches the plan. onViewCreated has
        // already registered the uiState observer by then.
        subscriptionPlanViewModel.fetchSubscriptionPlan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.listModel = subscriptionPlanViewModel

        val adapter = SubscriptionPlanAdapter()
        // The first lambda argument is ignored, and only the URL is passed on.
        adapter.onLinkClickListener = { _, linkUrl ->
            UrlOpener.openUrl(requireContext(), linkUrl)
        }
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener(SubscriptionFaqClickListener(this))
        // Title links stay inside the app and go to the web view destination rather than through
        // UrlOpener.
        binding.titleView.movementMethod = ClickableLinkMovement().apply {
            setOnLinkClickListener(object : ClickableLinkMovement.OnLinkClickListener {
                override fun onLinkClick(textView: TextView, url: String) {
                    val controller = findNavController()
                    val title = getString(R.string.L_FAQ)
                    // The destination gets the clicked link under "url" and the FAQ label under
                    // "title".
                    val bundle = Bundle().apply {
                        putString("title", title)
                        putString("url", url)
                    }
                    controller.navigate(R.id.navigate_to_web_view, bundle)
                }
            })
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        subscriptionPlanViewModel.uiState.observe(viewLifecycleOwner, SubscriptionStateObserver(adapter, this))
    }
}
