/*
 * Shows one live info screen. View callbacks, app bar changes and menu taps are handed to
 * listeners and observers that receive this fragment, and the results come back through its view
 * models' LiveData. The fragment keeps its state in plain fields (share visibility, share URL,
 * toolbar title, the live list). The menu, the app bar listener and the viewer launch read those
 * fields when they fire. The app bar listener is added in onViewCreated and removed in
 * onDestroyView, and the viewer is launched only while the main view model reports no player
 * launch in progress.
 */
package com.braterio.smash.feature.live_info

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.braterio.smash.R
import app.databinding.FragmentLiveInfoBinding
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.model.AnalyticsShare
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.PlayLiveList
import com.braterio.smash.model.User
import com.braterio.smash.pref.UserPref
import app.common2.ErrorViewModel
import app.content.cell.AppBarStateListener
import app.content.cell.LiveGroupViewingAdapter
import app.content.model.SheetState
import app.content.model.ViewAction
import com.braterio.smash.feature.common.autoCleared
import app.ui.callbacks.currentValue
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.ShareBottomSheetDialogFragmentArgs
import app.liveinfo.ActivityResultHandler
import app.liveinfo.AddChannelToListClickListener
import app.liveinfo.AddUserAdapter
import app.liveinfo.AddViewingUserClickListener
import app.liveinfo.AllViewingUsersClickListener
import app.liveinfo.DialogViewModelFactory
import app.liveinfo.GroupViewingUserAdapter
import app.liveinfo.LiveInfoFragmentArgs
import app.liveinfo.LiveInfoRefreshListener
import app.liveinfo.LiveInfoStateObserver
import app.liveinfo.LiveInfoViewModel
import app.liveinfo.LiveInfoViewModelFactory
import app.liveinfo.MainViewModelFactory
import app.liveinfo.MoreUserAdapter
import app.liveinfo.NavigateToChannelClickListener
import app.liveinfo.NavigateUpClickListener
import app.liveinfo.ProhibitedRegionObserver
import app.liveinfo.RemoveFromMyListClickListener
import app.liveinfo.ReportResultObserver
import app.liveinfo.SystemNotificationViewModelFactory
import app.liveinfo.UserBlockResultObserver
import app.liveinfo.UserUnblockObserver
import app.main.MainViewModel
import dagger.android.support.DaggerFragment
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import app.feature.common.CompletionListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import kotlin.reflect.KProperty

/**
 * Fragment for showing live info.
 */
class LiveInfoFragment : DaggerFragment(R.layout.fragment_live_info) {

    /**
     * Provider for the main view model, exposed again as mainViewModelFactory for the factory that
     * builds it.
     */
    @Inject
    lateinit var mainFactory: Provider<MainViewModel>

    @Inject
    lateinit var systemNotificationFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var dialogFactory: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var liveInfoFactory: LiveInfoViewModel.ViewModelFactory

    /**
     * Binding accessed only from view callbacks and from listeners attached to views, so it is
     * used between onViewCreated and onDestroyView.
     */
    val binding: FragmentLiveInfoBinding by autoCleared()

    /**
     * Scoped to the activity, so this instance is shared with the activity and its other fragments
     * rather than recreated per fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels { MainViewModelFactory(this) }

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment itself.
     */
    val liveInfoViewModel: LiveInfoViewModel by viewModels { LiveInfoViewModelFactory(this) }

    val systemNotificationViewModel: ErrorViewModel by activityViewModels {
        SystemNotificationViewModelFactory(this)
    }

    private val dialogViewModel: GroupViewingLinkViewModel by viewModels { DialogViewModelFactory(this) }

    /**
     * Navigation arguments; liveInfoId is read here only for the share analytics event.
     */
    val args by navArgs<LiveInfoFragmentArgs>()

    /**
     * Registered in a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires; openViewer hands this launcher to LiveViewerActivity.
     */
    private val viewerLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this))

    /**
     * Read only in onCreateOptionsMenu, so the share item stays hidden until this is true when the
     * menu is next built.
     */
    @JvmField internal var shareVisible = false

    /**
     * Pull-to-refresh is enabled only while the app bar is fully EXPANDED; COLLAPSED and every
     * other state disable it, and only COLLAPSED shows toolbarTitle in the action bar.
     */
    private val appBarListener: AppBarStateListener = object : AppBarStateListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: SheetState) {
            when (state) {
                SheetState.EXPANDED -> {
                    (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = ""
                    binding.swipeRefresh.isEnabled = true
                }

                SheetState.COLLAPSED -> {
                    (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = toolbarTitle
                    binding.swipeRefresh.isEnabled = false
                }

                else -> binding.swipeRefresh.isEnabled = false
            }
        }
    }

    /**
     * Read only when the listener reports COLLAPSED, so a new value reaches the action bar on the
     * next collapse.
     */
    @JvmField internal var toolbarTitle = ""

    /**
     * When blank, a share tap shows nothing but is still reported as handled.
     */
    @JvmField internal var shareUrl = ""

    @JvmField internal var pageTitle = ""

    @JvmField internal var pageSubtitle = ""

    /**
     * Live list handed to the viewer; the group viewing click opens its first element.
     */
    @JvmField internal var lives = listOf<PlayLive>()

    /**
     * The live info view model, under the name the group viewing action handlers read.
     */
    val viewModel get() = liveInfoViewModel

    // The injected providers under the names the ViewModelProvider factories of this screen read.
    val mainViewModelFactory get() = mainFactory
    val systemNotificationViewModelFactory get() = systemNotificationFactory
    val dialogViewModelFactory get() = dialogFactory
    val liveInfoViewModelFactory get() = liveInfoFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_live_info, menu)
        // Visibility is applied only when the menu is created, so changing shareVisible afterwards
        // needs the menu to be rebuilt.
        menu.findItem(R.id.share).isVisible = shareVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                if (shareUrl.isNotBlank()) {
                    val title = getString(R.string.L_SHARE_LIVE)
                    val url = shareUrl
                    val analytics = AnalyticsShare.ShareLiveInfo(args.liveInfoId)

                    val fragment = ShareBottomSheetDialogFragment.newInstance(
                        ShareBottomSheetDialogFragmentArgs(title, url, analytics, 0L)
                    )

                    // Shown with the child fragment manager so the sheet belongs to this fragment;
                    // the class name serves as its tag.
                    fragment.show(childFragmentManager, ShareBottomSheetDialogFragment::class.java.name)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Refetches on every resume, including the return from the viewer activity.
     */
    override fun onResume() {
        super.onResume()
        liveInfoViewModel.fetchLiveInfo(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewModel = liveInfoViewModel

        // Paired with the removal in onDestroyView so the app bar does not keep calling a listener
        // that touches a destroyed binding.
        binding.appBarLayout.addOnOffsetChangedListener(appBarListener)
        binding.swipeRefresh.setOnRefreshListener(LiveInfoRefreshListener(this))
        binding.addMyListButton.setOnClickListener(AddChannelToListClickListener(this))
        binding.removeFromMyListButton.setOnClickListener(RemoveFromMyListClickListener(this))
        binding.navigateToChannelButton.setOnClickListener(NavigateToChannelClickListener(this))
        binding.navigateUpButton.setOnClickListener(NavigateUpClickListener(this))

        // Only PlayLive2 actions open the viewer; every other content action is ignored here.
        binding.contentRecyclerView.setOnContentActionListener { _, contentAction ->
            if (contentAction is ViewAction.Live.PlayLive2) {
                openViewer(lives, contentAction.liveId, contentAction.thumbnailUrl)
            }
        }
        // When a countdown in the content list finishes, the live info is fetched again, with the
        // same argument as onResume.
        binding.contentRecyclerView.setOnCountdownFinishListener {
            liveInfoViewModel.fetchLiveInfo(false)
        }

        val groupViewingAdapter = LiveGroupViewingAdapter().apply {
            // Copies every live with the clicked group viewing id and opens the first. For
            // example, lives [A, B] and id 7 give [A', B'] with groupViewingId 7, and the viewer
            // opens A' with A's thumbnail. An empty list makes first() throw
            // NoSuchElementException.
            onItemClickListener = { _, groupViewingId ->

                val list = lives.map { it.copy(groupViewingId = groupViewingId) }
                val current = list.first()

                openViewer(list, current.id, current.thumbnailUrl)
            }
        }

        binding.groupViewingRecyclerView.adapter = groupViewingAdapter

        val groupViewingAddUserAdapter = AddUserAdapter().apply {
            onAddClickListener = AddViewingUserClickListener(this@LiveInfoFragment)
        }

        val groupViewingUserAdapter = GroupViewingUserAdapter().apply {
            onItemClickListener = { _, user ->
                if (user.userId != UserPref.instance.userId) {
                    // The "user" argument is stored according to how User is serializable
                    val bundle = Bundle().apply {
                        // The check depends only on the User class, so every click takes the same
                        // branch; a User that is neither Parcelable nor Serializable throws here
                        // instead of navigating.
                        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                            putParcelable("user", user as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(User::class.java)) {
                                throw UnsupportedOperationException(
                                    User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            putSerializable("user", user as Serializable)
                        }
                    }
                    // The target destination reads the user from the "user" key of this bundle.
                    findNavController().navigate(R.id.navigate_to_user, bundle)
                } else {
                    (activity as? MainActivity)?.navigateToUser(user)
                }
            }
        }
        val groupViewingMoreUserAdapter = MoreUserAdapter().apply {
            onMoreClickListener = AllViewingUsersClickListener(this@LiveInfoFragment)
        }

        // Observed with the view lifecycle owner, so the observer and the adapters it fills stop
        // receiving updates once the view is destroyed.
        liveInfoViewModel.uiModel.observe(viewLifecycleOwner, LiveInfoStateObserver(
            this,
            groupViewingUserAdapter,
            groupViewingAdapter,
            groupViewingAddUserAdapter,
            groupViewingMoreUserAdapter,
        ))
        liveInfoViewModel.reportState.observe(viewLifecycleOwner, ReportResultObserver(this))
        liveInfoViewModel.blockState.observe(viewLifecycleOwner, UserBlockResultObserver(this))
        liveInfoViewModel.unblockState.observe(viewLifecycleOwner, UserUnblockObserver(this))
        // Dialog title updates go to ProhibitedRegionObserver, which receives this fragment.
        dialogViewModel.title.observe(viewLifecycleOwner, ProhibitedRegionObserver(this))
    }

    override fun onDestroyView() {
        // Removed before super so the binding is still reachable when the listener is detached.
        binding.appBarLayout.removeOnOffsetChangedListener(appBarListener)
        super.onDestroyView()
    }

    companion object {
        /**
         * Stands for the delegated properties the Java listeners read; they never use it.
         */
        @JvmField
        val delegates: Array<KProperty<Any>> = emptyArray()

        @Suppress("detekt:ComplexMethod")
        private fun LiveInfoFragment.openViewer(list: List<PlayLive>, liveId: Long, thumbnail: String) {
            if (!mainViewModel.uiModel.currentValue.isLaunchPlayer) {
                mainViewModel.showLoading()

                LiveViewerActivity.launch(
                    requireActivity(),
                    viewerLauncher,
                    PlayLiveList(list),
                    liveId,
                    thumbnail,
                )
            }
        }
    }
}

/**
 * Lets this screen hand its content action handler over as a lambda.
 */
private inline fun ContentRecyclerView.setOnContentActionListener(crossinline listener: (View, ViewAction) -> Unit) =
    setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
        // crossinline is required because the lambda is called from inside this anonymous object
        // rather than directly in the inline function.
        override fun onContentAction(view: View, action: ViewAction) = listener(view, action)
    })

/**
 * Lets this screen hand its countdown handler over as a lambda.
 */
private inline fun ContentRecyclerView.setOnCountdownFinishListener(crossinline listener: () -> Unit) =
    setOnCountdownFinishListener(object : CompletionListener {
        // Forwards completion to the lambda with no arguments; crossinline for the same reason as
        // the content action wrapper.
        override fun onComplete() = listener()
    })
