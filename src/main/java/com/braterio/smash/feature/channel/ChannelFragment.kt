/*
 * Shows one channel screen. It binds ChannelViewModel to the layout and hands the fragment itself
 * to small listener and observer objects for the app bar, toolbar, refresh, buttons and LiveData
 * streams. Every view model is built through providerFactory, from an injected Provider or from
 * the ChannelViewModel factory keyed by the channel id argument. A play action on the content list
 * does one of three things: it posts a paused error for streaming content, shows the
 * limited-episode dialog, or waits on app messages. The companion's openEpisodeViewer starts the
 * viewer through the result launcher registered when the fragment is constructed.
 */
package com.braterio.smash.feature.channel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentChannelBinding
import app.main.MainViewModel
import app.main.NetworkStateViewModel
import app.channel.listeners.AddToMyListClickListener
import app.channel.listeners.AppMessageObserver
import app.channel.listeners.ChannelActivityResultCallback
import app.channel.listeners.ChannelFragmentArgs
import app.channel.listeners.ChannelInsetsListener
import app.channel.listeners.ChannelNavigateRunnable
import app.channel.listeners.ChannelRefreshListener
import app.channel.listeners.ChannelStateObserver
import app.channel.listeners.ChannelTitleObserver
import app.channel.listeners.ChannelViewModel
import app.channel.listeners.NavigateUpClickListener
import app.channel.listeners.ProhibitedRegionObserver
import app.channel.listeners.RemoveFromMyListClickListener
import app.channel.listeners.ShareClickListener
import app.content.cell.AppBarStateListener
import app.common2.ErrorViewModel
import app.common2.ItemProvider
import app.feature.dialog.EpisodeLimitedDialogFragmentArgs
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.NoOpDialogClickListener
import app.feature.dialog.SimpleAlertDialogFragment
import app.main.common.dialog.toDialog
import app.content.model.Carrier
import app.content.model.ViewAction as ContentAction
import app.content.model.ErrorResult
import app.content.model.LimitedType
import app.content.model.LiveStatus2
import app.content.model.SheetState
import com.google.android.material.appbar.AppBarLayout
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.EpisodeLimitedDialogFragment
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import common.ktx.flatten
import app.ui.callbacks.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class ChannelFragment : DaggerFragment(R.layout.fragment_channel) {
    val binding by viewBinding<FragmentChannelBinding>()

    private val args by navArgs<ChannelFragmentArgs>()

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity. The
     * provider is only called when the activity's store has no NetworkStateViewModel yet.
     */
    private val networkViewModel by activityViewModels<NetworkStateViewModel> { providerFactory { networkViewModelProvider.get() } }
    private val dialogViewModel by viewModels<GroupViewingLinkViewModel> { providerFactory { dialogViewModelProvider.get() } }

    /**
     * Fragment-scoped and created once per ViewModelStore. args.channelId is read only on that
     * first creation.
     */
    val channelViewModel by viewModels<ChannelViewModel> { providerFactory { stateViewModelFactory.create(args.channelId) } }

    @Inject
    lateinit var simManager: ItemProvider

    /**
     * Exposed as a plain field for the Java listeners. It stays false unless something assigns it,
     * and it feeds the limited-episode dialog decision below.
     */
    @JvmField var isPremiumUser: Boolean = false

    @Inject
    lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>
    val systemNotificationViewModel by activityViewModels<ErrorViewModel> { providerFactory { systemNotificationViewModelProvider.get() } }

    @Inject
    lateinit var mainViewModelProvider: Provider<MainViewModel>
    val mainViewModel by activityViewModels<MainViewModel> { providerFactory { mainViewModelProvider.get() } }

    @Inject
    lateinit var networkViewModelProvider: Provider<NetworkStateViewModel>

    @Inject
    lateinit var dialogViewModelProvider: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var stateViewModelFactory: ChannelViewModel.Factory

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val navigateUpRunnable = ChannelNavigateRunnable(this)
    /**
     * A single fragment-lifetime instance, so onDestroyView can remove exactly the object each
     * onViewCreated adds. It switches on state.ordinal, so reordering SheetState changes which
     * branch runs. Pull-to-refresh stays enabled only at ordinal 0; ordinal 2 shows the channel
     * title.
     */
    private val appBarListener: AppBarStateListener = object : AppBarStateListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: SheetState) {
            when (state.ordinal) {
                0 -> {
                    binding.toolbar.title = ""
                    binding.refreshLayout.isEnabled = true
                }
                2 -> {
                    binding.toolbar.title = channelTitle
                    binding.refreshLayout.isEnabled = false
                }
                else -> binding.refreshLayout.isEnabled = false
            }
        }
    }

    /**
     * Read only when the app bar reaches ordinal 2. A later change is not shown until the next
     * state change.
     */
    @JvmField var channelTitle: String = ""
    @JvmField var subtitle: String = ""

    /**
     * The channel view model under the name the listeners read.
     */
    val stateViewModel get() = channelViewModel

    // The injected providers under the names the ViewModelProvider factories of this screen read.
    val channelViewModelFactory get() = stateViewModelFactory
    val dialogViewModelFactory get() = dialogViewModelProvider
    val mainViewModelFactory get() = mainViewModelProvider
    val networkViewModelFactory get() = networkViewModelProvider
    val systemNotificationViewModelFactory get() = systemNotificationViewModelProvider

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment reaches the created state. Results go to ChannelActivityResultCallback.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ChannelActivityResultCallback(this)
    )

    override fun onDestroyView() {
        // Removed before super while the binding is still reachable. The listener outlives the
        // view, and re-adding it on each view creation would otherwise leave stale registrations
        // on old app bars.
        binding.appBar.removeOnOffsetChangedListener(appBarListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the layout's data binding direct access to the channel view model.
        binding.sheetBinding = channelViewModel
        binding.appBar.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, ChannelInsetsListener(this@ChannelFragment))
        }

        // Hand the search keyword back to the previous screen
        args.searchKeyword?.let {
            // A null or empty keyword is not handed back. Without a previous back stack entry the
            // safe calls make this a no-op. It runs again on every view recreation.
            if(it.isNotEmpty()) {
                // Writes the keyword into the previous destination's SavedStateHandle, where that
                // screen can read it when it comes back to the foreground.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_SEARCH_KEYWORD", args.searchKeyword)
            }
        }

        binding.appBar.addOnOffsetChangedListener(appBarListener)
        binding.toolbar.setNavigationOnClickListener(NavigateUpClickListener(this))
        binding.refreshLayout.setOnRefreshListener(ChannelRefreshListener(this))
        binding.contentRecyclerView.setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
            override fun onContentAction(view: View, contentAction: ContentAction) {
                when (contentAction) {
                    is ContentAction.Video.PlayVideo -> {
                        // Streaming content only posts ErrorResult.Pending.Paused; no dialog or
                        // observer follows.
                        when (contentAction.status) {
                            LiveStatus2.STREAMING -> {
                                systemNotificationViewModel.postError(ErrorResult.Pending.Paused)
                            }

                            else -> {
                                when (contentAction.limitedType) {
                                    // Unrestricted content skips the dialog check and goes
                                    // straight to observing app messages.
                                    LimitedType.NONE -> {}

                                    else -> {
                                        val zoneId = simManager.getItem()
                                        // The decision takes the limited type, whether the current
                                        // carrier is AU, and isPremiumUser. For example, a
                                        // restricted episode on a non-AU carrier with
                                        // isPremiumUser false gets whatever shouldShow returns for
                                        // false, false.
                                        if (EpisodeLimitedDialogFragment.shouldShow(contentAction.limitedType, zoneId == Carrier.AU, isPremiumUser)) {
                                            val dialog = EpisodeLimitedDialogFragmentArgs(contentAction.limitedType).toDialog(
                                                NoOpDialogClickListener.INSTANCE
                                            )
                                            dialog.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
                                            // Leaves the listener so no AppMessageObserver is
                                            // registered while the dialog is up.
                                            return
                                        }
                                    }
                                }
                                // Each qualifying tap registers a new observer carrying that tap's
                                // action. It stays attached until the view lifecycle is destroyed.
                                channelViewModel.appMessages.observe(viewLifecycleOwner, AppMessageObserver(
                                    contentAction, this@ChannelFragment)
                                )
                            }
                        }
                    }
                    // Other actions do not start anything from this screen.
                    else -> {}
                }
            }
        })
        binding.shareButton.setOnClickListener(ShareClickListener(this))
        binding.actionButton.setOnClickListener(AddToMyListClickListener(this))
        binding.retryButton.setOnClickListener(RemoveFromMyListClickListener(this))
        // All three observers use viewLifecycleOwner, so they detach when the view is destroyed
        // and re-attach in the next onViewCreated.
        channelViewModel.uiState.observe(viewLifecycleOwner, ChannelStateObserver(this))
        networkViewModel.networkState.observe(viewLifecycleOwner, ChannelTitleObserver(this))
        dialogViewModel.title.observe(viewLifecycleOwner, ProhibitedRegionObserver(this))
        // Requests the channel data on every view creation, with false as the argument; results
        // arrive through the uiState observer above.
        channelViewModel.fetchChannel(false)
    }

    // Wraps an injected source of a view model as a ViewModelProvider.Factory
    @Suppress("UNCHECKED_CAST")
    private inline fun providerFactory(crossinline provide: () -> ViewModel): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // The requested modelClass is not checked. Each factory must be paired with a by
            // viewModels call of the type its provider returns, or the cast fails where the view
            // model is used.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = provide() as T
        }

    companion object {
        /**
         * Stands for the delegated properties the Java listeners read; they never use it.
         */
        @JvmField
        val DELEGATED_PROPERTIES: Array<KProperty<Any>> = emptyArray()

        // Opens the episode viewer unless the main screen is already loading
        @JvmStatic
        fun openEpisodeViewer(fragment: ChannelFragment, episodeId: Long, jumpEpisodeId: Long, thumbnailUrl: String) {
            // Reads the main view model's current UI model.
            val uiState = fragment.mainViewModel.uiModel.flatten()
            // If the player is already launching, the tap does nothing, so a repeated tap does not
            // start a second viewer.
            if (uiState.isLaunchPlayer) {
                return
            }
            // Loading is shown before the launch, and the state stays on the main view model.
            fragment.mainViewModel.showLoading()
            // requireActivity throws if the fragment is detached. The launcher is the fragment's
            // own, so the viewer's result is delivered to ChannelActivityResultCallback.
            EpisodeViewerActivity.launch(fragment.requireActivity(), fragment.startActivityLauncher, episodeId, jumpEpisodeId, thumbnailUrl)
        }
    }
}
