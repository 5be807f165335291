package com.braterio.smash.feature.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.common2.ErrorViewModel
import app.content.model.ViewAction
import app.databinding.FragmentHomeBinding
import app.feature.common.CompletionListener
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.home.ContentMessageObserver
import app.feature.home.ConfirmObserver
import app.feature.home.DepthPageTransformer
import app.feature.home.DetectAu5gObserver
import app.feature.home.DetectResultListener
import app.feature.home.DialogViewModelFactory
import app.feature.home.EpisodeMessageObserver
import app.feature.home.FetchLimitedChannelJob
import app.feature.home.HomeBackgroundPagerAdapter
import app.feature.home.HomeStateObserver
import app.feature.home.HomeViewModel
import app.feature.home.HomeViewModelFactory
import app.feature.home.MainViewModelFactory
import app.feature.home.NetworkViewModelFactory
import app.feature.home.PermissionActionObserver
import app.feature.home.PermissionResultObserver
import app.feature.home.PreviewPageTransformer
import app.feature.home.PreviewPagerAdapter
import app.feature.home.RefreshCallback
import app.feature.home.SettingsResultListener
import app.feature.home.SystemNotificationViewModelFactory
import app.feature.home.ToggleObserver
import app.feature.home.checkEnableDetectingAu5gTask
import app.main.BaseActivity
import app.main.MainViewModel
import app.main.NetworkStateViewModel
import app.ui.callbacks.viewBinding
import com.braterio.smash.R
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.model.AppMessage
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.PlayLiveList
import com.braterio.smash.model.PlayPickList
import com.google.android.material.appbar.AppBarLayout
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * Home: previews of lives and episodes in a pager over their channels' backgrounds, the content
 * list below, and a 5G channel offered while the device is on au 5G. Pull to refresh reloads the
 * content and checks the 5G channel again. Viewers are started from here and report back through
 * DetectResultListener (episodes and picks) and SettingsResultListener (lives).
 */
class HomeFragment : DaggerFragment(R.layout.fragment_home),
    PreviewLiveFragment.ItemClickListener,
    PreviewEpisodeFragment.ItemClickListener {

    @Inject
    lateinit var viewModelFactory: Provider<HomeViewModel>

    @Inject
    lateinit var mainViewModelFactory: Provider<MainViewModel>

    @Inject
    lateinit var systemNotificationViewModelFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var networkViewModelFactory: Provider<NetworkStateViewModel>

    @Inject
    lateinit var dialogViewModelFactory: Provider<GroupViewingLinkViewModel>

    /**
     * The home view model: content, previews and the limited access (5G) preview.
     */
    val limitedAccessPreviewViewModel: HomeViewModel by viewModels { HomeViewModelFactory(this) }

    val mainViewModel: MainViewModel by activityViewModels { MainViewModelFactory(this) }

    val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationViewModelFactory(this) }

    private val networkViewModel: NetworkStateViewModel by activityViewModels { NetworkViewModelFactory(this) }

    /**
     * Shared with the SimpleAlertDialogFragments shown from here, which report their buttons in it.
     */
    private val dialogViewModel: GroupViewingLinkViewModel by viewModels { DialogViewModelFactory(this) }

    val binding: FragmentHomeBinding by viewBinding()

    /**
     * The previewed lives, handed to the live viewer so it can move between them.
     */
    var previewItems: List<PlayLive> = emptyList()

    /**
     * While set, each home model replaces the content list (and preloads the channel headers).
     */
    var needClearFollowingCache = true

    /**
     * The last network state said au 5G.
     */
    @JvmField
    var isConnected5G = false

    /**
     * Asks for the phone permissions 5G detection needs; the result says whether all were granted.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<List<String>> =
        registerForActivityResult(RequestAllPermissions()) { PermissionResultObserver(this).onActivityResult(it) }

    private val episodeViewerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DetectResultListener(this).onActivityResult(it) }

    private val liveViewerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { SettingsResultListener(this).onActivityResult(it) }

    private var appBarOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads on the first start and after the process was dropped; a view model kept over a
        // configuration change keeps its content.
        if ((limitedAccessPreviewViewModel.uiState.value ?: HomeViewModel.UiModel.EMPTY) == HomeViewModel.UiModel.EMPTY) {
            limitedAccessPreviewViewModel.refresh(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(limitedAccessPreviewViewModel)

        val backgroundAdapter = HomeBackgroundPagerAdapter(this)
        binding.backgroundViewPager.run {
            adapter = backgroundAdapter
            // It follows the preview pager.
            isUserInputEnabled = false
            setPageTransformer(DepthPageTransformer.instance)
        }
        val refreshOnCountdownEnd = object : CompletionListener {
            override fun onComplete() {
                limitedAccessPreviewViewModel.refresh(false)
            }
        }
        binding.previewViewPager.run {
            adapter = PreviewPagerAdapter(this@HomeFragment, this@HomeFragment, refreshOnCountdownEnd, this@HomeFragment)
            offscreenPageLimit = 1
            setPageTransformer(PreviewPageTransformer((8 * resources.displayMetrics.density).toInt(), 0))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.backgroundViewPager.setCurrentItem(position, true)
                    limitedAccessPreviewViewModel.setPreviewIndex(position)
                }
            })
        }

        binding.contentListView.setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
            override fun onContentAction(view: View, action: ViewAction) {
                onContentListAction(action)
            }
        })
        binding.contentListView.setOnCountdownFinishListener(refreshOnCountdownEnd)

        binding.refreshLayout.setOnRefreshListener(RefreshCallback(this))
        // Pull to refresh only from the very top: app bar open and list at its start.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> appBarOffset = verticalOffset }
        )
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            appBarOffset != 0 || binding.recyclerView.canScrollVertically(-1)
        }

        // The search button.
        binding.actionButton.setOnClickListener {
            findNavController().navigate(R.id.search)
        }
        // The 5G channel button.
        binding.card.setOnClickListener {
            limitedAccessPreviewViewModel.limitedChannel.value?.channel?.let { channel ->
                findNavController().navigate(R.id.channel, bundleOf("channelId" to channel.id, "searchKeyword" to null))
            }
        }

        limitedAccessPreviewViewModel.uiState.observe(viewLifecycleOwner, HomeStateObserver(backgroundAdapter, this))
        limitedAccessPreviewViewModel.limitedChannel.observe(viewLifecycleOwner, ConfirmObserver(this))
        limitedAccessPreviewViewModel.isPreviewingLive.observe(viewLifecycleOwner, DetectAu5gObserver(this))
        networkViewModel.networkState.observe(viewLifecycleOwner, ToggleObserver(this))
        dialogViewModel.positiveTag.observe(viewLifecycleOwner, PermissionActionObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Whether 5G detection is on comes from the remote settings; DetectAu5gObserver follows.
        lifecycleScope.launch {
            checkEnableDetectingAu5gTask(limitedAccessPreviewViewModel)
        }
    }

    /**
     * A preview live was tapped: the live viewer opens on it, with the other previewed lives.
     */
    override fun onItemClick(view: View, row: ViewAction.Live) {
        if (row is ViewAction.Live.PlayLive2) {
            playLive(PlayLiveList(previewItems.ifEmpty { listOf(PlayLive(row.liveId, row.thumbnailUrl)) }), row.liveId, row.thumbnailUrl)
        }
    }

    /**
     * A preview episode was tapped: it plays once any promotion message has been dealt with.
     */
    override fun onItemClick(view: View, row: ViewAction.Video) {
        observeOnce(limitedAccessPreviewViewModel.appMessages, EpisodeMessageObserver(row, this))
    }

    private fun onContentListAction(action: ViewAction) {
        when (action) {
            is ViewAction.Video.PlayVideo -> observeOnce(limitedAccessPreviewViewModel.appMessages, ContentMessageObserver(action, this))
            is ViewAction.Live.PlayLive2 -> playLive(PlayLiveList(listOf(PlayLive(action.liveId, action.thumbnailUrl))), action.liveId, action.thumbnailUrl)
            is ViewAction.Navigation.Navigate -> findNavController().navigate(R.id.channel, bundleOf("channelId" to action.channelId, "searchKeyword" to null))
            is ViewAction.Pick.PlayPick -> {
                if (startPlayer()) {
                    PickViewerActivity.start(requireActivity(), episodeViewerLauncher, PlayPickList(emptyList()), action.pickId)
                }
            }
            else -> Unit
        }
    }

    /**
     * Hands the next value of source to observer once, then stops observing.
     */
    private fun observeOnce(source: LiveData<List<AppMessage>>, observer: Observer<in List<AppMessage>>) {
        source.observe(viewLifecycleOwner, object : Observer<List<AppMessage>> {
            override fun onChanged(value: List<AppMessage>) {
                source.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }

    private fun playLive(playLives: PlayLiveList, liveId: Long, thumbnailUrl: String) {
        if (startPlayer()) {
            LiveViewerActivity.launch(requireActivity(), liveViewerLauncher, playLives, liveId, thumbnailUrl)
        }
    }

    /**
     * False while a viewer is being started; otherwise marks one as starting.
     */
    private fun startPlayer(): Boolean {
        if (mainViewModel.uiModel.value?.isLaunchPlayer == true) {
            return false
        }
        mainViewModel.showLoading()
        return true
    }

    /**
     * The 5G channel may be offered: the device is on au 5G.
     */
    fun canShowPreview(): Boolean = isConnected5G

    /**
     * 5G detection can be asked for: the system reports 5G only from Android 11, and the
     * fragment must be able to show a dialog or a permission request.
     */
    fun canRequestPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isAdded && !parentFragmentManager.isStateSaved

    /**
     * Listens for the network type the system displays, which tells 5G apart.
     */
    fun startDetecting5G() {
        (activity as? BaseActivity)?.networkObserver?.startDetecting5G()
    }

    /**
     * On au 5G, looks up the 5G channel; ConfirmObserver offers it once found.
     */
    fun updateLimitedAccessPreview() {
        if (isConnected5G) {
            lifecycleScope.launch {
                FetchLimitedChannelJob(limitedAccessPreviewViewModel).invoke()
            }
        }
    }

    /**
     * Requests a list of permissions; the result is whether every one was granted.
     */
    class RequestAllPermissions : ActivityResultContract<List<String>, Boolean>() {
        private val contract = ActivityResultContracts.RequestMultiplePermissions()

        override fun createIntent(context: Context, input: List<String>): Intent =
            contract.createIntent(context, input.toTypedArray())

        override fun getSynchronousResult(context: Context, input: List<String>): SynchronousResult<Boolean>? =
            if (input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                SynchronousResult(true)
            } else {
                null
            }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            contract.parseResult(resultCode, intent).let { it.isNotEmpty() && it.values.all { granted -> granted } }
    }

    companion object {
        /**
         * Opens the episode viewer, unless a viewer is already being started.
         */
        @JvmStatic
        fun playEpisode(fragment: HomeFragment, seriesId: Long, episodeId: Long, thumbnailUrl: String) {
            if (fragment.startPlayer()) {
                EpisodeViewerActivity.launch(fragment.requireActivity(), fragment.episodeViewerLauncher, seriesId, episodeId, thumbnailUrl)
            }
        }
    }
}
