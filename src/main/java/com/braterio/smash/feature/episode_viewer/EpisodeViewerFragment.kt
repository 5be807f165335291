package com.braterio.smash.feature.episode_viewer

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.analytics.sendEventWith4Params
import app.common2.ErrorViewModel
import app.common2.FileManager
import app.common2.SubscriptionViewModel
import app.content.model.ImageQuality
import app.content.model.PickItem
import app.content.model.PlayTime
import app.databinding.FragmentEpisodeViewerBinding
import app.episode.viewer.listeners.AutoPlayRunnable
import app.episode.viewer.listeners.DialogViewModelFactory
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel
import app.episode.viewer.listeners.EpisodeNowPlayingViewModelFactory
import app.episode.viewer.listeners.EpisodePickCommentBottomSheetDialogFragmentArgs
import app.episode.viewer.listeners.EpisodePlayerViewModelFactory
import app.episode.viewer.listeners.EpisodeVideoPagerAdapter
import app.episode.viewer.listeners.EpisodeViewerDataObserver
import app.episode.viewer.listeners.EpisodeViewerErrorObserver
import app.episode.viewer.listeners.EpisodeViewerExitDialogListener
import app.episode.viewer.listeners.EpisodeViewerFragmentArgs
import app.episode.viewer.listeners.EpisodeViewerObserver
import app.episode.viewer.listeners.EpisodeViewerPageObserver
import app.episode.viewer.listeners.EpisodeViewerStateObserver
import app.episode.viewer.listeners.EpisodeViewerViewModel
import app.episode.viewer.listeners.EpisodeViewerViewModelFactory
import app.episode.viewer.listeners.FinishActivityRunnable
import app.episode.viewer.listeners.NetworkViewModelFactory
import app.episode.viewer.listeners.PickCommentLaunchClickListener
import app.episode.viewer.listeners.PickResultCallback
import app.episode.viewer.listeners.PickSelectSheetClickListener2
import app.episode.viewer.listeners.PickSharePostResultCallback
import app.episode.viewer.listeners.PlayerMode
import app.episode.viewer.listeners.PlayerModeViewModel
import app.episode.viewer.listeners.SeekCallback
import app.episode.viewer.listeners.ViewerCloseClickListener
import app.episode.viewer.listeners.ViewerDismissListener
import app.episode.viewer.listeners.ViewerPlayDismissListener
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.viewer.ViewerEventListener
import app.main.NetworkStateViewModel
import app.tracking.event.param.ClickMethod
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.tracking.event.param.TapMode
import com.braterio.smash.R
import com.braterio.smash.extension.autoClearedBinding
import com.braterio.smash.feature.common.player.currentPosition
import com.braterio.smash.feature.common.player.duration
import com.braterio.smash.feature.common.player.state
import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import com.braterio.smash.model.EpisodeDetail
import com.braterio.smash.model.PlayPickList
import com.braterio.smash.model.SubscriptionPlan
import com.braterio.smash.pref.UserPref
import com.google.android.exoplayer2.Player
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider

/**
 * The episode viewer: the episodes of a series as pages to swipe through, one playing at a time,
 * under the header of the episode on screen. A tap shows the controls over the picture; the
 * viewer can be swiped down to close. It also opens the sheets of the episode: the picks of
 * others, the user's own picks to post or share, and the channel.
 */
class EpisodeViewerFragment : DaggerFragment(R.layout.fragment_episode_viewer),
    EpisodeVideoFragment.GestureListener,
    EpisodeVideoFragment.PickListener,
    EpisodeVideoFragment.PickActionListener,
    EpisodeVideoFragment.PlayerControlListener,
    EpisodeVideoFragment.Callback,
    EpisodeVideoFragment.VideoTapCallback {

    val binding: FragmentEpisodeViewerBinding by autoClearedBinding()

    val args by navArgs<EpisodeViewerFragmentArgs>()

    @Inject
    lateinit var episodeViewerViewModelFactory: EpisodeViewerViewModel.Factory

    @Inject
    lateinit var episodeNowPlayingViewModelFactory: Provider<EpisodeNowPlayingViewModel>

    @Inject
    lateinit var episodePlayerViewModelFactory: Provider<PlayerModeViewModel>

    @Inject
    lateinit var dialogViewModelFactory: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var networkViewModelFactory: Provider<NetworkStateViewModel>

    @Inject
    lateinit var errorViewModelFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var fileManager: FileManager

    /**
     * The series and the pages' episodes; the now-playing episode and the player mode, which the
     * pages share.
     */
    val viewerViewModel: EpisodeViewerViewModel by viewModels { EpisodeViewerViewModelFactory(this) }

    val nowPlayingViewModel: EpisodeNowPlayingViewModel by viewModels { EpisodeNowPlayingViewModelFactory(this) }

    val playerModeViewModel: PlayerModeViewModel by viewModels { EpisodePlayerViewModelFactory(this) }

    val dialogViewModel: GroupViewingLinkViewModel by viewModels { DialogViewModelFactory(this) }

    val networkViewModel: NetworkStateViewModel by activityViewModels { NetworkViewModelFactory(this) }

    /**
     * The activity's offer: a plan set here opens it, and a purchase made there reloads the viewer.
     */
    val subscriptionViewModel: SubscriptionViewModel by activityViewModels()

    val errorViewModel: ErrorViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = errorViewModelFactory.get() as T
        }
    }

    /**
     * The arguments, under the name the viewer's view model factory reads them by.
     */
    val streamSource: EpisodeViewerFragmentArgs
        get() = args

    @JvmField
    var playerMode: PlayerMode = PlayerMode.NONE

    /**
     * Set while a sheet or dialog is up, so playback does not start on its own underneath.
     */
    @JvmField
    var isAutoPlayBlocked = false

    @JvmField
    var isDialogShowing = false

    @JvmField
    var exitDialogShowing = false

    /**
     * Set while the pick post or pick viewer screen is open over the viewer.
     */
    @JvmField
    var isPicking = false

    @JvmField
    var closedByUser = false

    @JvmField
    var closing = false

    @JvmField
    var networkAvailable = true

    @JvmField
    var isPlayerReady = false

    var isFirstLoad = true

    /**
     * The first page starts playing when its view is made, once.
     */
    var autoPlayPending = true

    val autoPlaySuppressed: Boolean
        get() = isPicking || isDialogShowing || playerModeViewModel.mode.value == PlayerMode.SUBSCRIPTION_OFFER

    /**
     * The plan a premium episode of the series needs, if any.
     */
    var requiredSubscriptionPlan: SubscriptionPlan? = null

    private var tapMode = TapMode.TAP

    private val handler = Handler(Looper.getMainLooper())

    private val autoPlayRunnable = AutoPlayRunnable(this)

    /**
     * Closes the viewer when the series turned out to have no episode.
     */
    val emptyCheckRunnable = FinishActivityRunnable(this)

    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 500L)
        }
    }

    /**
     * The pick viewer opened from the pick list; its result may ask for another screen.
     */
    val pickViewerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (PickResultCallback(this) as ActivityResultCallback<ActivityResult>)
    )

    /**
     * The pick post screen; a posted pick is offered for sharing.
     */
    val pickPostLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (PickSharePostResultCallback(this) as ActivityResultCallback<ActivityResult>)
    )

    /**
     * Changes the player mode of the viewer.
     */
    inner class PlayerModeController {
        fun changeMode(mode: PlayerMode) = playerModeViewModel.setMode(mode)
    }

    val playerModeController = PlayerModeController()

    /**
     * Reloads the page on screen when the network comes back after it failed to load.
     */
    inner class PlayerController {
        fun onNetworkChanged() {
            if (networkAvailable && currentVideoFragment()?.episodePlayer?.state == Player.STATE_IDLE) {
                reloadEpisode()
            }
        }
    }

    private val playerController = PlayerController()

    /**
     * Applies an image quality to the players of the pages.
     */
    inner class SettingsController {
        fun setImageQuality(imageQuality: ImageQuality) {
            videoFragments().forEach { it.episodePlayer.setImageQuality(imageQuality) }
        }
    }

    private val settingsController = SettingsController()

    val rootView: View
        get() = binding.root

    fun getPlayerController(): PlayerController = playerController

    fun getSettingsViewModel(): SettingsController = settingsController

    fun getViewModel(): EpisodeNowPlayingViewModel = nowPlayingViewModel

    fun getPlayerViewModel(): PlayerModeViewModel = playerModeViewModel

    fun setTapMode(mode: TapMode) {
        tapMode = mode
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (isFirstLoad) return
            val adapter = binding.viewPager.adapter as EpisodeVideoPagerAdapter
            adapter.episodes.getOrNull(position)?.let { startViewing(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewerModel(viewerViewModel)
        binding.setPageModel(playerModeViewModel)
        binding.setHeaderModel(nowPlayingViewModel)
        binding.setViewerId(args.thumbnailUrl)

        binding.viewPager.adapter = EpisodeVideoPagerAdapter(this, this, this, this)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.closeButton.setOnClickListener(ViewerCloseClickListener(this))
        binding.header.setOnThumbnailImageClickListener { showChannelDetail() }
        binding.viewerLayout.setOnFinishListener(object : InterceptingViewerLayout.OnFinishListener {
            override fun onFinish() {
                closing = true
                trackClose(ClickMethod.SWIPE_DOWN)
                activity?.finish()
            }
        })
        binding.viewerLayout.setSwipeListener(object : InterceptingViewerLayout.SwipeListener {
            override fun onSwipe(offsetY: Float, velocityY: Float) {}

            override fun onSwipeProgress(progress: Float) {
                binding.backgroundView.alpha = 1 - progress
            }
        })

        viewerViewModel.uiModel.observe(viewLifecycleOwner, EpisodeViewerObserver(this))
        // The page the first load put on screen becomes the one playing.
        viewerViewModel.uiModel.observe(viewLifecycleOwner) {
            if (nowPlayingViewModel.episode.value == null) {
                val adapter = binding.viewPager.adapter as EpisodeVideoPagerAdapter
                adapter.episodes.getOrNull(binding.viewPager.currentItem)?.let { startViewing(it) }
            }
        }
        playerModeViewModel.uiModel.observe(viewLifecycleOwner, EpisodeViewerPageObserver(this))
        networkViewModel.networkEvents.observe(viewLifecycleOwner, EpisodeViewerDataObserver(this))
        dialogViewModel.title.observe(viewLifecycleOwner, EpisodeViewerErrorObserver(this))
        subscriptionViewModel.refreshResult.observe(viewLifecycleOwner, EpisodeViewerStateObserver(this))

        viewerViewModel.fetchEpisode()
    }

    override fun onResume() {
        super.onResume()
        handler.post(progressRunnable)
    }

    override fun onPause() {
        handler.removeCallbacks(progressRunnable)
        handler.removeCallbacks(autoPlayRunnable)
        super.onPause()
    }

    override fun onDestroyView() {
        binding.root.removeCallbacks(emptyCheckRunnable)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /**
     * The page fragments the pager holds now.
     */
    private fun videoFragments(): List<EpisodeVideoFragment> =
        childFragmentManager.fragments.filterIsInstance<EpisodeVideoFragment>()

    /**
     * The page on screen; FragmentStateAdapter tags its pages "f" plus the item id.
     */
    fun currentVideoFragment(): EpisodeVideoFragment? {
        val adapter = binding.viewPager.adapter as? EpisodeVideoPagerAdapter ?: return null
        if (adapter.itemCount == 0) return null
        val itemId = adapter.getItemId(binding.viewPager.currentItem)
        return childFragmentManager.findFragmentByTag("f$itemId") as? EpisodeVideoFragment
    }

    /**
     * Shows the page of episodeId; an id not in the series shows the first episode.
     */
    fun selectEpisode(episodeId: Long) {
        val adapter = binding.viewPager.adapter as EpisodeVideoPagerAdapter
        val index = adapter.episodes.indexOfFirst { it.id == episodeId }.coerceAtLeast(0)
        binding.viewPager.setCurrentItem(index, false)
        adapter.episodes.getOrNull(index)?.let { startViewing(it) }
    }

    /**
     * Makes episode the one playing: the other pages stop, and the page of the episode starts
     * once its cookie is fetched. The controls show first and hide when playback starts. A premium
     * episode for a member without a plan doesn't play: its page shows the subscription overlay
     * and the offer of the series' plan opens.
     */
    fun startViewing(episode: EpisodeDetail) {
        nowPlayingViewModel.setNowPlayingEpisode(episode)
        binding.setViewerId(episode.thumbnailUrl)
        val current = currentVideoFragment()
        videoFragments().filter { it !== current }.forEach { it.detachPlayer() }
        if (episode.isPremium && !UserPref.isPaidMember) {
            playerModeViewModel.setMode(PlayerMode.SUBSCRIPTION_OFFER)
            subscriptionViewModel.episodeDetail = episode
            requiredSubscriptionPlan?.let { subscriptionViewModel.selectedPlan.value = it }
            return
        }
        current?.let {
            it.episode = episode
            // The viewer's one player moves onto this page's view before its stream loads.
            it.preparePlayer()
            it.checkPickOnStart(episode)
        }
        playerModeViewModel.setMode(PlayerMode.LAUNCH)
        handler.removeCallbacks(autoPlayRunnable)
        handler.postDelayed(autoPlayRunnable, AUTO_PLAY_DELAY)
    }

    /**
     * Fetches the stream of the page on screen again.
     */
    fun reloadEpisode() {
        currentVideoFragment()?.reload()
    }

    /**
     * Loads the series again.
     */
    fun refreshViewer() {
        viewerViewModel.reload()
    }

    /**
     * The episodes changed under the viewer; it can't go on and says so before it closes.
     */
    fun onConflictError() {
        if (exitDialogShowing) return
        exitDialogShowing = true
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.L_ERROR_LOAD_MESSAGE)
            .setPositiveButton(R.string.L_OK, EpisodeViewerExitDialogListener(this))
            .setOnDismissListener(ViewerDismissListener(this))
            .setCancelable(false)
            .show()
    }

    /**
     * Plays or pauses the page on screen as the mode asks.
     */
    fun applyPlayerMode(mode: PlayerMode) {
        playerMode = mode
        binding.viewerLayout.swipeEnabled = mode != PlayerMode.PICK && mode != PlayerMode.PICK_COMPLETE
        val player = currentVideoFragment()?.episodePlayer ?: return
        when (mode) {
            PlayerMode.PAUSE, PlayerMode.PAUSE_OVERLAY, PlayerMode.SUBSCRIPTION_OFFER -> player.pause()
            PlayerMode.PLAY, PlayerMode.PLAY_OVERLAY, PlayerMode.PICK, PlayerMode.PICK_COMPLETE -> player.play()
            else -> Unit
        }
    }

    fun trackClose(method: ClickMethod) = logClose(method)

    fun logClose(method: ClickMethod) {
        nowPlayingViewModel.episode.value?.let {
            sendEventWith4Params(
                EventName.VIEWING_CLOSE,
                EventParams.CLICK_METHOD, method,
                EventParams.CHANNEL_ID, it.channelId,
                EventParams.SERIES_ID, it.seriesId,
                EventParams.EPISODE_ID, it.id
            )
        }
    }

    /**
     * The header's progress and play time follow the page on screen.
     */
    private fun updateProgress() {
        val player = currentVideoFragment()?.episodePlayer ?: return
        isPlayerReady = player.state == Player.STATE_READY
        val duration = player.duration
        if (duration > 0) {
            binding.header.setProgress(player.currentPosition * 100f / duration)
        }
        nowPlayingViewModel.setPlayTime(PlayTime(player.currentPosition))
    }

    /**
     * Shows or hides the controls over the picture.
     */
    private fun toggleOverlay() {
        setTapMode(TapMode.TAP)
        handler.removeCallbacks(autoPlayRunnable)
        val next = when (playerMode) {
            PlayerMode.PLAY, PlayerMode.LAUNCH -> PlayerMode.PLAY_OVERLAY
            PlayerMode.PLAY_OVERLAY -> PlayerMode.PLAY
            PlayerMode.PAUSE -> PlayerMode.PAUSE_OVERLAY
            PlayerMode.PAUSE_OVERLAY -> PlayerMode.PAUSE
            else -> return
        }
        playerModeViewModel.setMode(next)
    }

    private fun seekBy(offsetMs: Long) {
        val page = currentVideoFragment() ?: return
        val player = page.episodePlayer.player ?: return
        page.episodePlayer.seekRelative(player, offsetMs)
    }

    // GestureListener

    override fun onLongPress(e: MotionEvent) {}

    override fun onDoubleTap(e: MotionEvent) {}

    override fun onSingleTapConfirmed(e: MotionEvent) = toggleOverlay()

    // VideoTapCallback

    override fun onVideoTapped() = toggleOverlay()

    // PlayerControlListener

    override fun onPlay() {
        playerModeViewModel.setMode(if (playerMode.isPauseMode) PlayerMode.PAUSE_OVERLAY else PlayerMode.PLAY_OVERLAY)
    }

    override fun onRewind() {
        seekBy(-(currentVideoFragment()?.episodePlayer?.seekIncrementMs ?: SEEK_STEP))
    }

    // PickActionListener

    override fun onActionStart() {
        seekBy(currentVideoFragment()?.episodePlayer?.seekIncrementMs ?: SEEK_STEP)
    }

    override fun onActionEnd() {
        playerModeViewModel.setMode(PlayerMode.PAUSE_OVERLAY)
    }

    override fun onActionDone() {}

    override fun onActionCancel() {}

    // PickListener

    /**
     * Opens the list of the user's picks of the episode, to share one.
     */
    override fun onPickStart() {
        val episode = nowPlayingViewModel.episode.value ?: return
        playerModeViewModel.setMode(PlayerMode.PAUSE)
        isDialogShowing = true
        val sheet = EpisodePickShareBottomSheetDialogFragment()
        sheet.arguments = com.braterio.smash.ui.episodeviewer.EpisodePickShareBottomSheetDialogFragmentArgs(episode.id).toBundle()
        sheet.dismissListener = ViewerPlayDismissListener(this)
        sheet.onShareCallback = { pickId, shareText ->
            isDialogShowing = false
            showShareDialog(pickId, shareText)
        }
        sheet.show(childFragmentManager, EpisodePickShareBottomSheetDialogFragment::class.java.name)
    }

    override fun onPickComplete() {
        playerModeViewModel.setMode(PlayerMode.PLAY)
    }

    override fun onPickCancel() {
        playerModeViewModel.setMode(PlayerMode.PLAY)
    }

    override fun onPickShare() = onPickStart()

    /**
     * Opens the pick post screen for the pick, to write its comment.
     */
    override fun onPickSelected(item: PickItem) {
        isPicking = true
        playerModeViewModel.setMode(PlayerMode.PAUSE)
        JaltaTraActivity.launch(requireActivity(), pickPostLauncher, item.id, item.media, item.thumbnailImageUrl, item.streamingUrl, item.comment ?: "")
    }

    private fun showShareDialog(pickId: Long, shareText: String) {
        val episode = nowPlayingViewModel.episode.value ?: return
        com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment.newInstance(
            app.feature.dialog.ShareBottomSheetDialogFragmentArgs(
                getString(R.string.L_SHARE_PICK),
                shareText,
                com.braterio.smash.model.AnalyticsShare.SharePickEpisode(episode.id),
                pickId
            ),
            ViewerPlayDismissListener(this)
        ).show(childFragmentManager, com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment::class.java.name)
    }

    // Callback

    /**
     * Opens the picks of the episode; a chosen pick plays in the pick viewer, and the add button
     * opens the user's own picks to post one.
     */
    override fun openPickCommentList() {
        val episode = nowPlayingViewModel.episode.value ?: return
        playerModeViewModel.setMode(PlayerMode.PAUSE)
        isDialogShowing = true
        val sheet = EpisodePickCommentBottomSheetDialogFragment()
        sheet.arguments = Bundle().apply {
            putLong("episodeId", episode.id)
            putString("channelIconUrl", episode.channelIconUrl)
            putString("seriesTitle", episode.seriesTitle)
            putString("episodeTitle", episode.title)
        }
        sheet.onPickSelected = { picks, pickId ->
            isPicking = true
            PickViewerActivity.start(requireActivity(), pickViewerLauncher, PlayPickList(picks), pickId)
        }
        sheet.onAddClickListener = PickSelectSheetClickListener2(episode, this)
        sheet.onDismissListener = android.content.DialogInterface.OnDismissListener {
            isDialogShowing = false
            if (!isPicking) playerModeViewModel.setMode(PlayerMode.PLAY)
        }
        sheet.show(childFragmentManager, EpisodePickCommentBottomSheetDialogFragment::class.java.name)
    }

    /**
     * Opens the channel of the episode; going to the channel closes the viewer.
     */
    private fun showChannelDetail() {
        playerModeViewModel.setMode(PlayerMode.PAUSE)
        isDialogShowing = true
        val sheet = ChannelDetailBottomSheetDialogFragment()
        sheet.onChannelSelected = SeekCallback(this)
        sheet.onDismissed = {
            isDialogShowing = false
            playerModeViewModel.setMode(PlayerMode.PLAY)
        }
        sheet.show(childFragmentManager, ChannelDetailBottomSheetDialogFragment::class.java.name)
    }

    companion object {
        private const val AUTO_PLAY_DELAY = 3000L
        private const val SEEK_STEP = 10000L
    }
}
