/*
 * Plays an episode's stream on an injected shared player and lets the viewer "pick" a moment by
 * pinching in, which grabs the current video frame and saves it in the background. onAttach takes
 * the parent viewer as every listener, onCreate reads the episode from the navigation arguments,
 * and onViewCreated binds the view models, registers observers, click and touch listeners, then
 * starts playback if the parent has auto-play pending. Playback begins through checkPickOnStart
 * and handleViewingStart, which either asks for a stream token or logs the viewing start and loads
 * the URL. Pick state is spread over isPicking, pickState and pickJob. startPickFadeOut, onResume
 * and detachPlayer reset that state and the pick views.
 */
package com.braterio.smash.feature.episode_viewer

import android.animation.Animator
import android.content.Context
import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.braterio.smash.R
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.tracking.event.param.PickAction
import app.analytics.sendEventWith3Params
import app.analytics.sendEventWith4Params
import app.databinding.FragmentEpisodeVideoBinding
import com.braterio.smash.domain.PickDirection
import app.content.model.PickItem
import com.braterio.smash.domain.notice.system.PickUnavailable
import app.main.NetworkStateViewModel
import app.feature.groupviewing.refresh.EpisodeCacheSourceFactory
import app.common2.ErrorViewModel
import app.common2.FileManager
import app.common2.FlickGestureListener
import app.feature.groupviewing.refresh.BasePlayerActivity
import app.feature.groupviewing.refresh.PlayerBase
import com.braterio.smash.feature.common.player.StreamPlayer
import com.braterio.smash.model.EpisodeDetail
import app.ui.callbacks.dataBinding
import app.ui.callbacks.doOnApplyWindowInsets
import com.utility.android.ui.ext.loadAnimator
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common2.ItemProvider
import app.content.model.Pick
import app.episode.viewer.listeners.AddPickCommentClickListener
import app.episode.viewer.listeners.AutoCloseRunnable
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel
import app.episode.viewer.listeners.EpisodeVideoFragmentArgs
import app.episode.viewer.listeners.EpisodeVideoPlayClickListener
import app.episode.viewer.listeners.EpisodeVideoRewindClickListener
import app.episode.viewer.listeners.EpisodeVideoShareClickListener
import app.episode.viewer.listeners.EpisodeVideoSimObserver
import app.episode.viewer.listeners.EpisodeVideoStateObserver
import app.episode.viewer.listeners.EpisodeVideoStateObserver2
import app.episode.viewer.listeners.EpisodeVideoTapListener
import app.episode.viewer.listeners.EpisodeVideoViewModel
import app.episode.viewer.listeners.EpisodeVideoViewModelFactory
import app.episode.viewer.listeners.EpisodeViewerViewModel
import app.episode.viewer.listeners.FastForwardClickListener
import app.episode.viewer.listeners.GestureTouchListener
import app.episode.viewer.listeners.NetworkViewModelFactory2
import app.episode.viewer.listeners.PickCommentLaunchClickListener
import app.episode.viewer.listeners.PickImageTouchListener
import app.episode.viewer.listeners.PickProgressObserver
import app.episode.viewer.listeners.PlayerCommand
import app.episode.viewer.listeners.PlayerMode
import app.episode.viewer.listeners.PlayerModeViewModel
import app.episode.viewer.listeners.SharePickClickListener
import app.episode.viewer.listeners.SystemNotificationViewModelFactory2
import app.episode.viewer.listeners.VideoCloseClickListener
import app.episode.viewer.listeners.VideoPanelClickListener
import app.episode.viewer.listeners.ViewingStopClickListener
import app.episode.viewer.listeners.createPickJob
import com.braterio.smash.feature.common.player.currentPosition
import com.braterio.smash.feature.common.player.duration
import com.braterio.smash.feature.common.player.state

/**
 * The listener fields below are nullable and are filled only in onAttach when the parent is an
 * EpisodeViewerFragment, so every call through them uses ?. and does nothing otherwise.
 */
class EpisodeVideoFragment : BasePlayerActivity(R.layout.fragment_episode_video) {

    /**
     * Of these, this page calls only onPickSelected, from a confirmed tap on the pick picture
     * while not in pick mode.
     */
    interface PickListener {
        fun onPickStart()
        fun onPickComplete()
        fun onPickCancel()
        fun onPickShare()
        fun onPickSelected(item: PickItem)
    }

    /**
     * gestureListener forwards long press, double tap and confirmed single tap on the player view
     * here.
     */
    interface GestureListener {
        fun onLongPress(e:MotionEvent)
        fun onDoubleTap(e: MotionEvent)
        fun onSingleTapConfirmed(e: MotionEvent)
    }

    interface PickActionListener {
        fun onActionStart()
        fun onActionEnd()
        fun onActionDone()
        fun onActionCancel()
    }

    /**
     * Tied to the view, so code that can run after the view is gone checks view != null before
     * touching it.
     */
    val binding: FragmentEpisodeVideoBinding by dataBinding(this)
    val args by navArgs<EpisodeVideoFragmentArgs>()
    /**
     * Activity-scoped, so the same instance is shared with other screens of the activity.
     */
    val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationViewModelFactory2(this) }
    val networkViewModel: NetworkStateViewModel by activityViewModels { NetworkViewModelFactory2(this) }
    /**
     * Scoped to the parent fragment, as are the next two, so these instances are shared with the
     * viewer; requireParentFragment throws if there is no parent.
     */
    val commentViewModel: EpisodeViewerViewModel by viewModels({ requireParentFragment() })
    val pickViewModel: PlayerModeViewModel by viewModels({ requireParentFragment() })
    val pickCommentViewModel: EpisodeNowPlayingViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoped to this page and built by a factory that receives the page itself.
     */
    val shareViewModel: EpisodeVideoViewModel by viewModels { EpisodeVideoViewModelFactory(this) }

    @Inject
    lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>

    @Inject
    lateinit var networkViewModelProvider: Provider<NetworkStateViewModel>

    @Inject
    lateinit var episodeVideoViewModelFactory: EpisodeVideoViewModel.Factory

    @Inject
    lateinit var cacheSourceFactory: EpisodeCacheSourceFactory

    /**
     * The names the view model factories read the providers and the arguments by.
     */
    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = systemNotificationViewModelProvider

    val networkViewModelFactory: Provider<NetworkStateViewModel>
        get() = networkViewModelProvider

    /**
     * A second navArgs delegate over the same arguments; the episode itself is read through args
     * in onCreate.
     */
    val episodeViewModelDelegate = navArgs<EpisodeVideoFragmentArgs>()

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var episode: EpisodeDetail

    /**
     * Width, height and aspectRatio are filled once by the layout listener in onViewCreated; for a
     * 1080 by 1920 container aspectRatio is 1080f / 1920 = 0.5625.
     */
    var viewWidth = 0
    var viewHeight = 0
    var aspectRatio = 0f
    /**
     * Updated each time window insets are applied to the episode container.
     */
    var insetTop = 0
    var insetBottom = 0

    /**
     * Set true when a pinch starts a capture; together with pickState it makes up isPickMode.
     */
    var isPicking = false
    var isPickBlocked = false
    /**
     * Captured at pinch time: the current position and the stream's full duration.
     */
    var pickStartPosition = 0L
    var pickEndPosition = 0L
    /**
     * Holds the background save of the grabbed frame; while non-null no new frame is grabbed.
     * detachPlayer cancels it and sets it back to null.
     */
    var pickJob: Deferred<Unit>? = null
    var thumbnailItem: PickItem? = null

    var pickState: PlayerMode = PlayerMode.NONE
    var previousPickState: PlayerMode = PlayerMode.NONE

    /**
     * Posts to the main thread; onDestroy and a left flick remove thumbnailRunnable from it so it
     * cannot run after the pick is dismissed.
     */
    val mainHandler2 = Handler(Looper.getMainLooper())
    val thumbnailRunnable = AutoCloseRunnable(this)

    @Inject
    lateinit var fileManager: FileManager

    @JvmField
    var gestureCallback: GestureListener? = null
    @JvmField
    var pickListener: PickListener? = null
    @JvmField
    var pickActionListener: PickActionListener? = null

    /**
     * The play, pause and seek buttons of the page.
     */
    interface PlayerControlListener {
        fun onPlay()
        fun onRewind()
    }

    /**
     * Told when the pick comment list is asked for.
     */
    interface Callback {
        fun openPickCommentList()
    }

    /**
     * Told when the picture is tapped outside the controls.
     */
    interface VideoTapCallback {
        fun onVideoTapped()
    }

    @JvmField
    var playerControlListener: PlayerControlListener? = null

    @JvmField
    var callback: Callback? = null

    @JvmField
    var videoTapCallback: VideoTapCallback? = null

    @Inject
    lateinit var simManager: ItemProvider

    /**
     * The pick the page has made and shows, as the pick observer last set it.
     */
    @JvmField
    var pickImage: Pick? = null

    /**
     * The shown pick under the names its comment and share buttons read; kept with pickImage.
     */
    @JvmField
    var currentLabel: Pick? = null

    /**
     * Set together with currentLabel from the same ui model observer in onViewCreated.
     */
    @JvmField
    var pick: Pick? = null

    /**
     * The handler and runnable that close the pick a while after it shows.
     */
    @JvmField
    val handler = mainHandler2

    /**
     * Same objects as mainHandler2 and thumbnailRunnable, so posting or removing through either
     * name acts on the same queue and runnable.
     */
    @JvmField
    val autoCloseRunnable = thumbnailRunnable

    /**
     * Whether the carrier notice shows for this network.
     */
    class NetworkNoticeViewModel : ViewModel() {
        /**
         * Starts at false.
         */
        @JvmField
        val showCarrierNotice = MutableLiveData(false)
    }

    val networkNoticeViewModel: NetworkNoticeViewModel by viewModels()

    /**
     * Plays or pauses the page's stream on command.
     */
    inner class PlayerControl {
        // PLAY maps to PlayerMode.PLAY; every other command maps to PAUSE.
        fun sendCommand(command: PlayerCommand) {
            pickViewModel.setMode(if (command == PlayerCommand.PLAY) PlayerMode.PLAY else PlayerMode.PAUSE)
        }
    }

    val playerControlViewModel = PlayerControl()

    /**
     * The playback position the play and rewind events report.
     */
    val playbackViewModel: EpisodeNowPlayingViewModel
        get() = pickCommentViewModel

    /**
     * The page itself ends the pick when the pick's time runs out.
     */
    val pickviewModel: EpisodeVideoFragment
        get() = this

    /**
     * Ends the pick at the current position of the stream.
     */
    fun endPicking(seriesId: Long, channelId: Long, episodeId: Long) {
        // Does nothing unless a frame capture has begun; the position passed on is read inside the
        // coroutine when it runs.
        if (pickJob != null) {
            lifecycleScope.launch { createPickJob(episodePlayer.currentPosition) }
        }
    }

    /**
     * Delegates to the base player class.
     */
    fun isAutoRetryEnabled(): Boolean = isRetryEnabled()

    /**
     * The base class's main handler under another name.
     */
    @JvmField
    val retryHandler = mainHandler

    /**
     * The pick's picture and buttons are off screen.
     */
    fun isPickUiHidden(): Boolean = view == null || binding.pickImageContainer.visibility != View.VISIBLE

    /**
     * Both names send the same quick action event through sendQuickAction.
     */
    fun trackPickAction(action: PickAction) = sendQuickAction(action)

    fun logPickClose(action: PickAction) = sendQuickAction(action)

    /**
     * Fades the pick's picture out and clears the shown pick.
     */
    fun closePick() {
        // Clears the pick on the shared viewer model first, then starts the two-phase fade.
        commentViewModel.showPick(null)
        startPickFadeOut()
    }

    /**
     * The playback state the binding shows the loading and error views from.
     */
    fun getPlayerController() = playerViewModel

    /**
     * Takes the shared stream onto this page's view.
     */
    fun preparePlayer() = attachPlayer()

    /**
     * Loads the episode's stream with the signed cookie and plays it.
     */
    fun loadVideo(episode: EpisodeDetail) {
        // The player is attached before loading; orEmpty passes an empty token when the status or
        // its token is missing.
        preparePlayer()
        loadStream(episode.streamingUrl, shareViewModel.status.value?.streamToken.orEmpty())
    }

    /**
     * Fetches the cookie again, which loads the stream once it arrives.
     */
    fun reload() {
        shareViewModel.fetchEpisode()
    }

    @Inject
    lateinit var episodePlayer: PlayerBase

    /**
     * True if either a capture was started here or the mode model is in PICK.
     */
    val isPickMode: Boolean
        get() = isPicking || pickState == PlayerMode.PICK

    override fun detachPlayer() {
        super.detachPlayer()
        // Cancelling the save and clearing the job lets a later pinch grab a new frame.
        pickJob?.cancel()
        pickJob = null
        // Also called from onDestroy, after the view is gone.
        if (view != null) binding.thumbnailImage.visibility = View.VISIBLE
    }

    /**
     * The injected episodePlayer is the stream the base class drives.
     */
    override val streamSource: StreamPlayer get() = episodePlayer

    /**
     * The viewer holding the page takes its gestures, picks and controls, also when the page is
     * made again after a configuration change.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? EpisodeViewerFragment)?.let {
            gestureCallback = it
            pickListener = it
            pickActionListener = it
            playerControlListener = it
            callback = it
            videoTapCallback = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        episode = args.episode
    }

    override fun getPlayerView(): PlayerView = binding.playerView

    override fun onDestroy() {
        // Removes the temporary pick files, then stops the auto-close runnable before detaching
        // the player.
        fileManager.pickTempFile().delete()
        fileManager.pictureFile("pick_water_mark_tmp.jpg")
            .delete()
        mainHandler2.removeCallbacks(thumbnailRunnable)
        detachPlayer()
        super.onDestroy()
    }

    fun startPickFadeOut() {
        // All animators are loaded up front: the start set runs on the picture and both buttons
        // together, and the end set starts only after the start set ends.
        val startAnimators = listOf(
            loadAnimator(
                requireContext(),
                R.animator.pick_fade_out_start,
                binding.pickImageContainer
            ),
            loadAnimator(
                requireContext(),
                R.animator.pick_fade_out_start,
                binding.pickCommentInputButton
            ),
            loadAnimator(
                requireContext(),
                R.animator.pick_fade_out_start,
                binding.pickShareButton
            ),
        )

        val endAnimators = listOf(
            loadAnimator(
                requireContext(),
                R.animator.pick_fade_out_end,
                binding.pickImageContainer
            ),
            loadAnimator(
                requireContext(),
                R.animator.pick_fade_out_end,
                binding.pickCommentInputButton
            ),
            loadAnimator(
                requireContext(),
                R.animator.pick_fade_out_end,
                binding.pickShareButton
            ),
        )
        val startSet = AnimatorSet()
        startSet.playTogether(startAnimators)
        startSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // AnimatorSet also calls onAnimationEnd after a cancel, so the views are hidden and
            // the end phase runs either way.
            override fun onAnimationEnd(animation: Animator) {
                hidePickViews()
                val endSet = AnimatorSet()
                endSet.playTogether(endAnimators)
                endSet.start()
                // A completed pick returns the page to playing once its picture has faded.
                if (pickState == PlayerMode.PICK_COMPLETE) {
                    pickViewModel.setMode(PlayerMode.PLAY)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        startSet.start()
    }

    fun hidePickViews() {
        if (view != null) {
            // The container is removed from layout, while the two buttons keep their space;
            // clearing the drawable drops the shown image.
            binding.pickImageContainer.visibility = View.GONE
            binding.pickCommentInputButton.visibility = View.INVISIBLE
            binding.pickShareButton.visibility = View.INVISIBLE
            binding.pickImage.setImageDrawable(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // A completed pick that was shown before the pause is dismissed, and playback resumes on
        // return.
        hidePickViews()
        if (pickState == PlayerMode.PICK_COMPLETE) {
            pickViewModel.setMode(PlayerMode.PLAY)
        }
    }

    val scaleDetector = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // A pinch in (scaleFactor below 1, for example 0.95) may start a pick; a spread (for
        // example 1.05) goes to the base listener.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return if (detector.scaleFactor < 1f) {
                // A pick needs the seek bar shown in the current mode, a READY player, no block,
                // and a pickable episode; failing any of these returns false.
                if (pickState.isShowSeekBar) {
                    if (episodePlayer.state == Player.STATE_READY) {
                        if (isPickBlocked) return false
                        if (episode.pickable.not()){
                            // A non-pickable episode posts the PickUnavailable notice instead of
                            // starting a pick.
                            systemNotificationViewModel.postError(PickUnavailable)
                            return false
                        }
                        // The mode is set to PICK on every passing pinch, but a frame is grabbed
                        // only when no capture job exists.
                        pickViewModel.setMode(PlayerMode.PICK)
                        if (pickJob == null) {
                            isPicking = true
                            pickStartPosition = episodePlayer.currentPosition
                            pickEndPosition = episodePlayer.duration
                            // The frame is read synchronously from the TextureView so it matches
                            // the pinch moment; saving happens in the coroutine, and the bitmap is
                            // recycled after the save returns.
                            val view = binding.playerView.videoSurfaceView as? TextureView
                            val bitmap = view?.bitmap
                            pickJob = lifecycleScope.async {
                                fileManager.savePickImageFile(bitmap!!)
                                bitmap.recycle()
                            }
                        }
                        // Returning true marks the scale event handled, so the detector measures
                        // the next factor from this point.
                        return true
                    }
                }
                false
            } else {
                super.onScale(detector)
            }
        }
    }

    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onLongPress(e: MotionEvent) {
            gestureCallback?.onLongPress(e)
        }

        // Double taps are always reported as consumed; a confirmed single tap returns the base
        // onSingleTapUp result.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            gestureCallback?.onDoubleTap(e)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            gestureCallback?.onSingleTapConfirmed(e)
            return onSingleTapUp(e)
        }
    }

    /**
     * Logs the action with the page episode's channel, series and episode ids.
     */
    fun sendQuickAction(action: PickAction) {
        sendEventWith4Params(
            EventName.PICK_QUICK_ACTION,
            EventParams.PICK_ACTION, action,
            EventParams.CHANNEL_ID, episode.channelId,
            EventParams.SERIES_ID, episode.seriesId,
            EventParams.EPISODE_ID, episode.id
        )
    }

    fun handleViewingStart(episode: EpisodeDetail) {
        val status = shareViewModel.status.value
        // A missing status or a blank token triggers a fetch instead of playback.
        if (status?.streamToken.isNullOrBlank()) {
            shareViewModel.fetchEpisode()
        } else {
            // The event uses this page's episode ids, while the URL comes from the episode passed
            // in.
            sendEventWith3Params(
                EventName.VIEWING_START,
                EventParams.CHANNEL_ID, this.episode.channelId,
                EventParams.SERIES_ID, this.episode.seriesId,
                EventParams.EPISODE_ID, this.episode.id
            )
            // The status is read again here; the check above found its token non-blank.
            loadStreamUrl(episode.streamingUrl, shareViewModel.status.value!!.streamToken!!)
        }
    }
    fun checkPickOnStart(episode: EpisodeDetail) {
        // A null ui state counts as no pick; only a shown pick on a restricted episode holds
        // playback back.
        val hasPick = commentViewModel.uiState.value?.pick != null
        // Playback starts unless a pick is shown for a restricted episode
        if ((hasPick && episode.isRestricted).not()) {
            handleViewingStart(episode)
        }
    }

    fun seekForPick(position: Long) {
        // Outside pick mode nothing happens.
        if (isPickMode) {
            val player: StreamPlayer = episodePlayer
            // Less than a second left rewinds to the start: with a duration of 60000 and a
            // position of 59500, 500 < 1000, so it seeks to 0.
            if (player.duration - player.currentPosition < 1000L) {
                episodePlayer.seekTo(0L)
            }
            // The coroutine runs only when a capture job exists, with the requested position.
            if (isPickMode && pickJob != null) {
                lifecycleScope.launch { FetchEpisodeCookieCoroutine(this@EpisodeVideoFragment, position).invoke() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding variables are set before the observers, so the layout expressions have their
        // models from the first frame.
        binding.viewModel = shareViewModel
        binding.playerModeViewModel = pickViewModel
        binding.playerController = getPlayerController()
        binding.nowPlayingViewModel = pickCommentViewModel
        binding.episode = episode

        pickViewModel.uiModel.observe(
            viewLifecycleOwner,
            PickProgressObserver(this)
        )

        shareViewModel.status.observe(
            viewLifecycleOwner,
            EpisodeVideoStateObserver(this)
        )

        // Two observers share this model: one hands it to EpisodeVideoStateObserver2, the next
        // copies the pick into the fields and the viewer.
        shareViewModel.uiModel.observe(
            viewLifecycleOwner,
            EpisodeVideoStateObserver2(this)
        )
        // The viewer knows which pick the page shows.
        shareViewModel.uiModel.observe(viewLifecycleOwner) {
            currentLabel = it.pick
            pick = it.pick
            commentViewModel.showPick(it.pick)
        }

        networkViewModel.networkState.observe(
            viewLifecycleOwner,
            EpisodeVideoSimObserver(this)
        )

        // The error view's retry fetches the stream token again.
        binding.onRetry = {
            reload()
        }

        binding.toolbar.closeButton.setOnClickListener(
            VideoCloseClickListener(this)
        )

        binding.playButton.setOnClickListener(
            EpisodeVideoPlayClickListener(this)
        )

        binding.videoPanel.setOnClickListener(
            VideoPanelClickListener(this)
        )

        binding.fastForwardButton.setOnClickListener(
            FastForwardClickListener(this)
        )

        binding.rewindButton.setOnClickListener(
            EpisodeVideoRewindClickListener(this)
        )

        binding.stopButton.setOnClickListener(
            ViewingStopClickListener(this)
        )

        binding.pickCommentButton.setOnClickListener(
            PickCommentLaunchClickListener(this)
        )

        binding.shareButton.setOnClickListener(
            SharePickClickListener(this)
        )

        binding.tapOverlay.setOnClickListener(
            EpisodeVideoTapListener(this)
        )

        binding.pickCommentInputButton.setOnClickListener(
            AddPickCommentClickListener(this)
        )

        binding.pickShareButton.setOnClickListener(
            EpisodeVideoShareClickListener(this)
        )

        // Removes itself after the first layout, so the sizes record only the first measured size.
        binding.episodeContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewWidth = binding.episodeContainer.width
                    viewHeight = binding.episodeContainer.height
                    aspectRatio = viewWidth.toFloat() / viewHeight
                    binding.episodeContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        binding.episodeContainer.doOnApplyWindowInsets { _, insets, _ ->
            insetTop = insets.systemWindowInsetTop
            insetBottom = insets.systemWindowInsetBottom
        }
        // Touches on the player view go through GestureTouchListener to both the scale detector
        // and the tap detector.
        val gestureDetector = GestureDetector(context, gestureListener)
        val scaleGestureDetector = ScaleGestureDetector(requireContext(), scaleDetector)
        binding.playerView.setOnTouchListener(
            GestureTouchListener(this, scaleGestureDetector, gestureDetector)
        )
        val flickListener = FlickGestureListener(
            onFlick = { direction ->
                if (direction == PickDirection.LEFT) {
                    sendQuickAction(PickAction.SWIPE_THUMBNAIL)
                    mainHandler2.removeCallbacks(thumbnailRunnable)
                    startPickFadeOut()
                }
            },
            onSingleTapConfirmed = {
                if (!isPickMode) {
                    thumbnailItem?.let {
                        sendQuickAction(PickAction.TAP_THUMBNAIL)
                        pickListener?.onPickSelected(it)
                    }
                }
            }
        )
        binding.pickImageContainer.setOnTouchListener(
            PickImageTouchListener(GestureDetector(context, flickListener))
        )

        // An unsafe cast, unlike the one in onAttach: a parent of another type throws
        // ClassCastException here.
        val viewerFragment = requireParentFragment() as EpisodeViewerFragment
        // Auto-play runs once: the pending flag is cleared after preparing and trying to start, so
        // a later view creation does not repeat it.
        if (viewerFragment.autoPlayPending && viewerFragment.autoPlaySuppressed.not()) {
            preparePlayer()
            checkPickOnStart(episode)
            viewerFragment.autoPlayPending = false
        }
    }

    companion object
}
