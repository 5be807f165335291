/*
 * Shows one live of a pager and keeps its player, socket and comments in step with whether the
 * page is selected. onViewCreated wires the views, registers every observer and then fetches the
 * blocked users, the summary and the live, so each answer lands in an observer that already
 * exists. Each LiveDetail goes through showLive, which always updates the page's views but sets
 * the mode shared with the parent fragment and attaches the player only while isSelected is true.
 * The stream starts in playStream once two things are both true: a cookie model exists and
 * showLive has marked a stream as pending, in whichever order they arrive. onResume and onPause
 * open and close that window, and clearLive releases the player and the socket, so a page's state
 * depends on calling these in lifecycle order.
 */
package com.braterio.smash.feature.live_viewer

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.sendEventWith3Params
import app.common2.ErrorViewModel
import app.common2.SubscriptionViewModel
import app.content.model.Cookie
import app.content.model.LiveComment
import app.content.model.LiveDetail
import app.content.model.LiveSummary
import app.content.model.Pick
import app.content.model.ProgressStatus
import app.content.model.ReportReason
import app.feature.common.CompletionListener
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.UserDetailFragmentArgs
import app.feature.groupviewing.refresh.BasePlayerActivity
import app.feature.groupviewing.refresh.PlayerBase
import app.feature.viewer.ViewerEventListener
import app.live.viewer.CloseActivityClickListener
import app.live.viewer.CommentAdapter
import app.live.viewer.CommentFocusListener
import app.live.viewer.CommentLayoutListener
import app.live.viewer.CreatePickJob.createPick
import app.live.viewer.DialogViewModelFactory
import app.live.viewer.EnterPodObserver
import app.live.viewer.ErrorObserver
import app.live.viewer.GroupViewingUserClickListener
import app.live.viewer.HideKeyboardClickListener
import app.live.viewer.LiveBlockedUserListener
import app.live.viewer.LiveCommentObserver
import app.live.viewer.LiveFragmentArgs
import app.live.viewer.LiveFragmentClickListener
import app.live.viewer.LiveFragmentClickListener2
import app.live.viewer.LiveFragmentEventHandler
import app.live.viewer.LiveFragmentRefreshObserver
import app.live.viewer.LiveFragmentRunnable
import app.live.viewer.LiveFragmentStateObserver
import app.live.viewer.LiveGroupViewingBottomSheetDialogFragmentArgs
import app.live.viewer.LiveIdHandler
import app.live.viewer.LiveInfoClickListener
import app.live.viewer.LiveInfoObserver
import app.live.viewer.LiveInfoViewModel
import app.live.viewer.LiveReportObserver
import app.live.viewer.LiveSharePickClickListener
import app.live.viewer.LiveSocketConnector
import app.live.viewer.LiveUiViewModel
import app.live.viewer.LiveViewModel
import app.live.viewer.LiveViewModelFactoryProvider
import app.live.viewer.PickActionMenuClickListener
import app.live.viewer.PickDeleteResultCallback
import app.live.viewer.PickImageTouchListener
import app.live.viewer.PickInfoObserver
import app.live.viewer.PlayRunnable
import app.live.viewer.PlayerCheckRunnable
import app.live.viewer.PlayerMode
import app.live.viewer.QuickCommentAdapter
import app.live.viewer.ReportReasonsObserver
import app.live.viewer.ScrollToLatestClickListener
import app.live.viewer.SettingsDialogClickListener
import app.live.viewer.ShareResultListener
import app.live.viewer.SubscriptionPlanObserver2
import app.live.viewer.SubscriptionViewModelFactory2
import app.live.viewer.SystemNotificationViewModelFactory3
import app.live.viewer.TextModeClickListener
import app.live.viewer.UserBlockObserver
import app.live.viewer.BlockRemovalObserver
import app.live.viewer.UserClickHandler
import app.live.viewer.ViewerTouchListener
import app.tracking.event.param.ContentType
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.ui.callbacks.BindingAdapters
import app.ui.callbacks.viewBinding
import app.common2.FileManager
import app.databinding.FragmentLiveBinding
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.User
import com.braterio.smash.pref.SettingsPref
import com.braterio.smash.pref.UserPref
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.moshi.Moshi
import io.socket.client.Socket
import unnamed.GroupViewingAddUserLambda
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * One live of the viewer's pager: the stream (on the viewer's shared player), its status, the
 * group viewing's comments over the socket, the user's picks and the sheets opened from the page.
 */
class LiveFragment : BasePlayerActivity(R.layout.fragment_live) {

    /**
     * Static entry point: it takes the fragment as a parameter instead of using this.
     */
    companion object {
        /**
         * Opens the pick post for a pick; bit 16 of mask leaves the comment empty.
         */
        @JvmStatic
        fun launchJaltaTraWithDefaults(
            fragment: LiveFragment, pickId: Long, pickMedia: PickMedia, pickThumbnailUrl: String,
            pickStreamingUrl: String?, pickComment: String?, mask: Int
        ) {
            // Only the value 16 in mask is tested. For example, mask 17 gives 17 and 16 = 16, so
            // the comment is empty; mask 1 gives 0, so pickComment is used and null becomes "".
            val comment = if (mask and 16 != 0) "" else pickComment.orEmpty()
            fragment.startJaltaTra(pickId, pickMedia, pickThumbnailUrl, pickStreamingUrl, comment)
        }
    }

    /**
     * Which modes end the pick in progress when they are left: 1 clears thumbnailJob.
     */
    object WhenMappings {
        /**
         * Indexed by PlayerMode ordinal. Every entry is 0 except PICK_COMPLETE's, and the size
         * comes from values(), so a new mode gets an entry of 0 without any change here.
         */
        @JvmField
        val `$SwitchMap$app$live$viewer$PlayerMode` = IntArray(PlayerMode.values().size).also {
            it[PlayerMode.PICK_COMPLETE.ordinal] = 1
        }
    }

    /**
     * The binding of the page's layout, set up by the viewBinding delegate.
     */
    val binding: FragmentLiveBinding by viewBinding()
    /**
     * Read from the fragment's arguments when first used; the navArgs delegate throws if the
     * fragment has no arguments.
     */
    val navArgs: LiveFragmentArgs by navArgs()

    /**
     * The injected fields are lateinit: reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var liveViewModelFactory: LiveViewModel.LiveViewModelFactory

    @Inject
    lateinit var dialogViewModelFactory: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var subscriptionViewModelFactory: Provider<SubscriptionViewModel>

    @Inject
    lateinit var systemNotificationViewModelFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var fileManager: FileManager

    /**
     * The live, dialog and info view models belong to this page, so each page of the pager has its
     * own.
     */
    val liveViewerViewModel: LiveViewModel by viewModels { LiveViewModelFactoryProvider(this) }
    val liveInfoViewModel: LiveInfoViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every page shares one instance and observes the same
     * uiModel. That is why only the selected page sets modes in showLive.
     */
    val pickViewModel: LiveUiViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoped to the activity and shared beyond the viewer's pages. LiveInfoView writes the summary
     * into it.
     */
    val subscriptionViewModel: SubscriptionViewModel by activityViewModels { SubscriptionViewModelFactory2(this) }
    val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationViewModelFactory3(this) }
    val dialogViewModel: GroupViewingLinkViewModel by viewModels { DialogViewModelFactory(this) }

    /**
     * The arguments the view model factory reads the page's live from.
     */
    val liveNowPlayingViewModel: LiveFragmentArgs get() = navArgs

    /**
     * Returns the same instance as getLiveViewModel.
     */
    fun getViewModel(): LiveInfoViewModel = liveInfoViewModel

    fun getLiveViewModel(): LiveInfoViewModel = liveInfoViewModel

    /**
     * Null until the first LiveDetail arrives. After that it is replaced by each showLive call and
     * by the copy made when the detail sheet reports a change.
     */
    @JvmField
    var currentLive: LiveDetail? = null

    /**
     * The Moshi instance is built on first access only.
     */
    @JvmField
    val httpClient: Lazy<Moshi> = lazy { Moshi.Builder().build() }

    @JvmField
    var latestComment: LiveComment? = null

    /**
     * Set while the page is shown: the socket reconnects after a disconnect, error or timeout.
     */
    @JvmField
    var isSocketActive = false

    /**
     * While this is null, showLive asks for cookies again. clearLive disconnects the socket and
     * sets it back to null.
     */
    @JvmField
    var socketClient: Socket? = null

    /**
     * Becomes true when the comment list cannot scroll further down, and false as soon as the user
     * scrolls up from the end.
     */
    @JvmField
    var autoScrollEnabled = true

    /**
     * Runs the periodic online update and the work openLiveViewer posts from other threads.
     * onDestroyView drops everything queued on it.
     */
    @JvmField
    val mainHandler3 = Handler(Looper.getMainLooper())

    @JvmField
    var liveCommentUuid = ""

    /**
     * The image save started by startPick, kept as a Deferred so its result can be awaited;
     * lifecycleScope cancels it when the fragment is destroyed.
     */
    @JvmField
    var thumbnailJob: Deferred<Unit>? = null

    /**
     * startPick only proceeds in PLAY or PLAY_OVERLAY. A single tap switches between those two,
     * and hidePickOverlay leaves PICK or PICK_COMPLETE for PLAY_OVERLAY.
     */
    @JvmField
    var pickState = PlayerMode.NONE

    @JvmField
    var previousPickState = PlayerMode.NONE

    /**
     * The pick last made on this page, shown in the pick overlay.
     */
    @JvmField
    var currentPick: Pick? = null

    /**
     * LiveInfoView.update does nothing while this is null.
     */
    @JvmField
    var liveSummary: LiveSummary? = null

    /**
     * Holds only the pending hide of the pick overlay, and is cleared in onDestroyView.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * hidePickOverlay removes this before hiding the overlay, so a queued run cannot act on an
     * overlay already hidden.
     */
    @JvmField
    val hidePickOverlayRunnable = PlayerCheckRunnable(this)

    var lastScreenHeight = 0
    /**
     * The player position when the pick's frame was taken, which is the pick's place in the
     * stream.
     */
    var pickTimestamp = 0L
    /**
     * Set by startPick, and blocks a second pick while it is true.
     */
    var pickPending = false

    /**
     * The invite of the group viewing, kept from the add-user sheet for the next time it opens.
     */
    @JvmField
    var inviteText: String = ""

    @JvmField
    var inviteUrl: String = ""

    /**
     * Reads and writes inviteText.
     */
    var inviteKey: String
        get() = inviteText
        set(value) {
            inviteText = value
        }

    /**
     * Reads and writes inviteUrl, not a separate value.
     */
    var shareText: String
        get() = inviteUrl
        set(value) {
            inviteUrl = value
        }

    /**
     * Activity result launchers must be registered while the fragment is being created, so both
     * are property initializers and not set up in onViewCreated.
     */
    val viewerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickDeleteResultCallback(this))

    /**
     * The launcher startJaltaTra uses; its result goes to ShareResultListener.
     */
    private val jaltaTraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareResultListener(this) as ActivityResultCallback<ActivityResult>)

    private val commentAdapter = CommentAdapter()
    private val quickCommentAdapter = QuickCommentAdapter()
    /**
     * Posted on mainHandler3 by schedulePeriodicUpdate and removed by clearLive.
     */
    private val periodicUpdate = LiveFragmentRunnable(this)
    /**
     * Posted 3 seconds after showLive sets up a started live, and removed by pausePlayer.
     */
    private val playRunnable = PlayRunnable(this)
    /**
     * True from onResume to onPause, so only the page the user sees drives the player and the
     * shared mode.
     */
    private var isSelected = false
    /**
     * Set by showLive for a started live and cleared by playStream, so each showLive loads the
     * stream at most once.
     */
    private var streamPending = false
    /**
     * Kept so onDestroyView can remove it: it sits on the activity's decor view, which outlives
     * this fragment's view.
     */
    private var commentLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Refreshes what depends on liveSummary: the offer's live.
     */
    inner class LiveInfoView {
        /**
         * Copies the latest summary into the shared subscription view model.
         */
        fun update() {
            val summary = liveSummary ?: return
            subscriptionViewModel.live = summary
        }
    }

    private val liveInfoView = LiveInfoView()

    fun getLiveInfoView() = liveInfoView

    /**
     * The player belongs to the parent LiveViewerFragment and is shared by all pages. The parent
     * must be of that type or the cast throws.
     */
    override val streamSource: PlayerBase
        get() = (requireParentFragment() as LiveViewerFragment).player

    override fun getPlayerView(): PlayerView = binding.playerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's bindings follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        commentAdapter.onUserClick = { user, uuid -> showUserDetailSheet(user, uuid) }
        // stackFromEnd fills the list from the bottom, so the newest comment sits by the input
        // even when the list is short.
        binding.commentList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.commentList.adapter = commentAdapter
        binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Follows new comments only while the list is at its end.
                autoScrollEnabled = !recyclerView.canScrollVertically(1)
                // On reaching the end of the list, the new-comment label fades out over 200 ms.
                if (autoScrollEnabled && binding.newCommentLabel.isVisible) {
                    BindingAdapters.fadeOut(binding.newCommentLabel, 200L)
                }
            }
        })
        // Logs the quick comment event before posting the comment.
        quickCommentAdapter.onClick = { _, text ->
            sendCommentEvent(ContentType.QUICK)
            liveViewerViewModel.postQuickComment(text)
        }
        binding.quickCommentList.adapter = quickCommentAdapter

        binding.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Both directions are guarded. Without the check here and in the observer below,
                // setText would fire afterTextChanged, which would set the value, which would call
                // setText again, and so on.
                if (liveViewerViewModel.commentInput.value != text) liveViewerViewModel.commentInput.value = text
                // The send button is enabled only while the text is not blank; for example, "  "
                // keeps it disabled.
                binding.sendButton.isEnabled = text.isNotBlank()
            }
        })
        liveViewerViewModel.commentInput.observe(viewLifecycleOwner) {
            if (binding.commentEdit.text?.toString() != it) binding.commentEdit.setText(it)
        }
        binding.commentEdit.onFocusChangeListener = CommentFocusListener(this)
        binding.sendButton.setOnClickListener(TextModeClickListener(this))
        binding.newCommentLabel.setOnClickListener(ScrollToLatestClickListener(this))
        binding.commentContainer.setOnClickListener(HideKeyboardClickListener(this))
        // Listens to the whole window's layout, not only this view's.
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(CommentLayoutListener(this).also { commentLayoutListener = it })

        binding.closeButton.setOnClickListener(CloseActivityClickListener(this))
        binding.settingsButton.setOnClickListener(SettingsDialogClickListener(this))
        binding.menuButton.setOnClickListener(PickActionMenuClickListener(this))
        binding.liveInfoButton.setOnClickListener(LiveFragmentClickListener(this))
        binding.groupViewingUserButton.setOnClickListener(GroupViewingUserClickListener(this))
        binding.groupViewingButton.setOnClickListener(LiveFragmentClickListener2(this))
        binding.pickButton.setOnClickListener { startPick() }
        binding.pickCommentInputButton.setOnClickListener(LiveInfoClickListener(this))
        binding.pickShareButton.setOnClickListener(LiveSharePickClickListener(this))
        // A single tap on the pick picture hides the overlay and consumes the event.
        binding.pickImage.setOnTouchListener(PickImageTouchListener(GestureDetector(requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    hidePickOverlay()
                    return true
                }
            })))
        // The scale detector has the default listener, which reacts to no pinch.
        binding.touchArea.setOnTouchListener(ViewerTouchListener(this,
            ScaleGestureDetector(requireContext(), ScaleGestureDetector.SimpleOnScaleGestureListener()),
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // A tap shows or hides the overlay while the live plays.
                    if (pickState == PlayerMode.PLAY) pickViewModel.setMode(PlayerMode.PLAY_OVERLAY)
                    else if (pickState == PlayerMode.PLAY_OVERLAY) pickViewModel.setMode(PlayerMode.PLAY)
                    // Taps are consumed in every mode, even when the mode does not change.
                    return true
                }
            })))
        // When the countdown to the start ends, the live is fetched again so its new status
        // reaches showLive.
        binding.standbyCountdown.setOnCountdownFinishListener(object : CompletionListener {
            override fun onComplete() {
                liveViewerViewModel.fetchLive()
            }
        })
        binding.subscriptionButton.setOnClickListener { liveViewerViewModel.fetchSubscriptionPlan() }

        liveViewerViewModel.liveDetail.observe(viewLifecycleOwner) { showLive(it) }
        liveViewerViewModel.liveError.observe(viewLifecycleOwner) { systemNotificationViewModel.postError(it) }
        // Each cookie model goes both to the socket connector and, on the next line, to
        // playStream, which ignores it unless a stream is pending.
        liveViewerViewModel.cookieModel.observe(viewLifecycleOwner, LiveSocketConnector(this))
        liveViewerViewModel.cookieModel.observe(viewLifecycleOwner) { model -> model.cookie?.let { playStream(it) } }
        liveViewerViewModel.commentModel.observe(viewLifecycleOwner, LiveCommentObserver(commentAdapter, this))
        liveViewerViewModel.quickComments.observe(viewLifecycleOwner) { quickCommentAdapter.submitList(it) }
        liveViewerViewModel.pickModel.observe(viewLifecycleOwner, PickInfoObserver(this))
        liveViewerViewModel.blockModel.observe(viewLifecycleOwner, UserBlockObserver(this))
        liveViewerViewModel.unblockModel.observe(viewLifecycleOwner, BlockRemovalObserver(this))
        liveViewerViewModel.reportModel.observe(viewLifecycleOwner, LiveReportObserver(this))
        liveViewerViewModel.subscriptionModel.observe(viewLifecycleOwner, SubscriptionPlanObserver2(this))
        liveViewerViewModel.liveSummaryModel.observe(viewLifecycleOwner, LiveInfoObserver(this))
        liveViewerViewModel.enteredGroupViewingId.observe(viewLifecycleOwner, EnterPodObserver(this))
        liveViewerViewModel.badgeTextState.observe(viewLifecycleOwner) { binding.groupViewingBadge.text = it }
        pickViewModel.uiModel.observe(viewLifecycleOwner, LiveFragmentStateObserver(this))
        dialogViewModel.title.observe(viewLifecycleOwner, ErrorObserver(this))
        subscriptionViewModel.refreshResult.observe(viewLifecycleOwner, LiveFragmentRefreshObserver(this))

        // The fetches come after every observer is registered, so no result arrives before
        // something is listening for it.
        liveViewerViewModel.fetchBlockedUsers()
        liveViewerViewModel.fetchLiveSummary()
        liveViewerViewModel.fetchLive()
    }

    override fun onResume() {
        super.onResume()
        // isSelected is set before showLive runs, so showLive takes its selected branch for the
        // live already held.
        isSelected = true
        isSocketActive = true
        currentLive?.let { showLive(it) }
        // Starts the once-a-minute online updates for this page.
        schedulePeriodicUpdate()
    }

    override fun onPause() {
        // Cleared first so anything that arrives during the teardown is treated as coming to an
        // unselected page.
        isSelected = false
        pausePlayer()
        // Detaches the player and closes the socket, so the page selected next can take the shared
        // player.
        clearLive()
        super.onPause()
    }

    override fun onDestroyView() {
        // Removes the window-wide layout listener; it would otherwise keep calling into this
        // fragment after its view is gone.
        commentLayoutListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        commentLayoutListener = null
        // Clears every queued post on both handlers, so none of them runs against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
        mainHandler3.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Shows the live as its status, plan and page allow, and joins its socket rooms.
     */
    private fun showLive(live: LiveDetail) {
        currentLive = live
        liveInfoViewModel.storeLive(live)
        binding.standbyCountdown.setStartLiveAt(live.startLiveAt)
        live.status?.let { binding.standbyCountdown.setLiveStreamingStatus(it) }
        binding.groupViewingUserButton.isVisible = live.hasGroupViewing()
        binding.groupViewingButton.isVisible = live.liveInfoGvEnabled
        binding.commentCard.isVisible = live.hasGroupViewing()
        binding.quickCommentList.isVisible = live.hasGroupViewing()
        binding.pickButton.isVisible = live.pickable
        // Pages that are not selected stop here, leaving the shared mode and the player to the
        // selected one.
        if (!isSelected) return
        (parentFragment as? LiveViewerFragment)?.liveNowPlayingViewModel?.storeLive(live)
        // A paid live for a user who is not a paid member shows the subscription offer and loads
        // the plan; it gets no player and no socket.
        if (!live.isFree && !UserPref.isPaidMember) {
            pickViewModel.setMode(PlayerMode.SUBSCRIPTION_OFFER)
            liveViewerViewModel.fetchSubscriptionPlan()
            return
        }
        // An if chain, not a when over the enum: WhenMappings above is this class's own.
        if (live.status == ProgressStatus.STARTED) {
            pickViewModel.setMode(PlayerMode.PLAY_OVERLAY)
            // Attaching comes first, because playStream does nothing unless playbackAttached is
            // true.
            attachPlayer()
            streamPending = true
            // If cookies are already held, the stream starts now; otherwise it starts when
            // cookieModel next emits.
            liveViewerViewModel.cookieModel.value?.cookie?.let { playStream(it) }
            // mainHandler is a different handler from mainHandler3, and pausePlayer removes
            // playRunnable from it.
            mainHandler.postDelayed(playRunnable, TimeUnit.SECONDS.toMillis(3))
        } else if (live.status == ProgressStatus.FINISHED) {
            pickViewModel.setMode(PlayerMode.FINISH_STREAMING)
        } else {
            pickViewModel.setMode(PlayerMode.STANDBY_STREAMING)
        }
        // Cookies are only fetched when there is no socket yet. A live whose status changes while
        // its socket stays open reuses the cookies it already has.
        if (socketClient == null) liveViewerViewModel.fetchCookies()
    }

    /**
     * Loads the live's stream at the chosen quality, with the load balancer's cookies the page
     * asked for (the stream's host, like the socket's, takes requests that carry them).
     */
    private fun playStream(cookie: Cookie) {
        val live = currentLive ?: return
        // Runs only between showLive marking a stream and that stream loading, and only with the
        // player attached.
        if (!streamPending || !playbackAttached) return
        streamPending = false
        // Prefers the URL whose quality matches the setting, and otherwise takes the first URL.
        // With no URLs nothing loads, and the pending flag stays cleared.
        val url = live.streamingUrls.firstOrNull { it.quality == SettingsPref.instance.imageQuality }
            ?: live.streamingUrls.firstOrNull() ?: return
        // Each cookie is cut to the part before its first ';'. For example, "a=1; Path=/" and
        // "b=2" become "a=1; b=2".
        loadStream(url.streamingUrl, cookie.cookies.joinToString("; ") { it.substringBefore(';') })
    }

    fun pausePlayer() {
        // Removes the delayed playRunnable first, so it cannot start playback after the pause.
        mainHandler.removeCallbacks(playRunnable)
        if (playbackAttached) streamSource.pause()
    }

    /**
     * Lets the player go to the selected page and leaves the socket's rooms.
     */
    fun clearLive() {
        // Clears the flag so a cookie model arriving later cannot load a stream into a page that
        // has been left.
        streamPending = false
        if (playbackAttached) detachPlayer()
        isSocketActive = false
        // off() with no arguments removes every listener, so disconnecting fires none of this
        // page's handlers.
        socketClient?.off()
        socketClient?.disconnect()
        socketClient = null
        mainHandler3.removeCallbacks(periodicUpdate)
    }

    /**
     * Tells the group viewing this member is online, once a minute while the page is shown.
     */
    fun schedulePeriodicUpdate() {
        // Removing first means calls from both onResume and reloadLive still leave just one update
        // queued, not two chains.
        mainHandler3.removeCallbacks(periodicUpdate)
        if (!isSelected) return
        // Only a live with a group viewing reports the member as online, but the next run is
        // queued either way.
        if (currentLive?.hasGroupViewing() == true) liveViewerViewModel.updateOnlineStatus()
        mainHandler3.postDelayed(periodicUpdate, TimeUnit.MINUTES.toMillis(1))
    }

    fun sendCommentEvent(type: ContentType) {
        // No event is logged without a live or without a group viewing.
        val live = currentLive ?: return
        val groupViewing = live.groupViewing ?: return
        sendEventWith3Params(
            EventName.SEND_COMMENT_IN_LIVE_GV,
            EventParams.LIVE_ID, live.id,
            EventParams.POD_ID, groupViewing.id,
            EventParams.CONTENT_TYPE, type
        )
    }

    fun isPickOverlayVisible(): Boolean = binding.pickImageContainer.isVisible

    /**
     * Takes the picture the pick is made of from the player's current frame.
     */
    private fun startPick() {
        val live = currentLive ?: return
        // && binds tighter than ||, so the pick is refused when the live is not pickable, when a
        // pick is pending, or when the mode is neither PLAY nor PLAY_OVERLAY.
        if (!live.pickable || pickPending || pickState != PlayerMode.PLAY && pickState != PlayerMode.PLAY_OVERLAY) return
        // Only a TextureView surface can give a bitmap. Any other surface, or a texture that is
        // not ready, returns null and no pick is made.
        val bitmap: Bitmap = (binding.playerView.videoSurfaceView as? TextureView)?.bitmap ?: return
        pickPending = true
        // Read before the mode changes, so the position matches the frame that was taken.
        pickTimestamp = streamSource.getCurrentPosition()
        pickViewModel.setMode(PlayerMode.PICK)
        thumbnailJob = lifecycleScope.async { fileManager.savePickImageFile(bitmap) }
        // The image save and the pick creation are started separately and run side by side.
        lifecycleScope.launch { createPick() }
    }

    fun hidePickOverlay() {
        handler.removeCallbacks(hidePickOverlayRunnable)
        BindingAdapters.fadeOut(binding.pickImageContainer, 100L)
        binding.loadingPickGroup.visibility = View.GONE
        binding.pickCommentInputButton.visibility = View.GONE
        binding.pickShareButton.visibility = View.GONE
        // Only the pick modes go back to PLAY_OVERLAY; any other mode is left as it is.
        if (pickState == PlayerMode.PICK || pickState == PlayerMode.PICK_COMPLETE) {
            pickViewModel.setMode(PlayerMode.PLAY_OVERLAY)
        }
    }

    fun startJaltaTra(pickId: Long, pickMedia: PickMedia, pickThumbnailUrl: String, pickStreamingUrl: String?, pickComment: String) {
        JaltaTraActivity.launch(requireActivity(), jaltaTraLauncher, pickId, pickMedia, pickThumbnailUrl, pickStreamingUrl, pickComment)
    }

    fun showLiveInfoDetailSheet() {
        LiveInfoDetailBottomSheetDialogFragment().apply {
            onIdSelected = LiveIdHandler(this@LiveFragment)
            onDetailsChanged = { result ->
                currentLive?.takeIf { it.channelId == result.channelId }?.let {
                    liveInfoViewModel.storeLive(it.copy(channelIsInMyList = result.isAddMyList).also { live -> currentLive = live })
                }
            }
        }.show(childFragmentManager, LiveInfoDetailBottomSheetDialogFragment::class.java.name)
    }

    /**
     * Lists the live's group viewings; choosing another one switches this page to it.
     */
    fun showGroupViewingSheet() {
        val live = currentLive ?: return
        LiveGroupViewingBottomSheetDialogFragment().apply {
            // A live without a group viewing passes 0L as the current one.
            arguments = LiveGroupViewingBottomSheetDialogFragmentArgs(live.liveInfoId, live.groupViewing?.id ?: 0L).toBundle()
            onSelectedListener = { groupViewingId -> switchGroupViewing(groupViewingId) }
            onClickListener = { liveInfoId -> openLiveViewer(liveInfoId) }
            // When the sheet reports that it is finished, the group viewing tutorial opens for the
            // same live info.
            onFinishCallback = { showGroupViewingTutorial(live.liveInfoId) }
        }.show(childFragmentManager, LiveGroupViewingBottomSheetDialogFragment::class.java.name)
    }

    /**
     * Explains group viewing; its confirm button starts one for the live info (the invite sheet).
     */
    private fun showGroupViewingTutorial(liveInfoId: Long) {
        LiveGroupViewingTutorialDialogFragment().apply {
            arguments = Bundle().apply { putLong("liveInfoId", liveInfoId) }
            // Each selection change in the tutorial opens the add-user step with 0.
            onSelectionChanged = { GroupViewingAddUserLambda(0, this@LiveFragment).invoke() }
        }.show(childFragmentManager, LiveGroupViewingTutorialDialogFragment::class.java.name)
    }

    private fun switchGroupViewing(groupViewingId: Long) {
        // The current group viewing is left before the playLive is copied with the new id and the
        // live is loaded again.
        liveViewerViewModel.leaveLive()
        liveViewerViewModel.playLive = liveViewerViewModel.playLive.copy(groupViewingId = groupViewingId)
        reloadLive()
    }

    /**
     * Opens the live info's lives again without their group viewing (after leaving it, being
     * blocked from it or choosing to watch alone). Called from the socket's thread too.
     */
    fun openLiveViewer(liveInfoId: Long) {
        // Posted to the main looper, because views and LiveData values must be changed on the main
        // thread and this may be called from the socket's thread.
        mainHandler3.post {
            liveViewerViewModel.leaveLive()
            (parentFragment as? LiveViewerFragment)?.updateLiveInfo(liveInfoId, null)
            reloadLive()
        }
    }

    private fun reloadLive() {
        // clearLive sets isSocketActive to false, so the next line must turn it on again for the
        // new socket.
        clearLive()
        isSocketActive = true
        // The fetched detail goes through showLive, which attaches the player again and asks for
        // new cookies because the socket is now null.
        liveViewerViewModel.fetchLive()
        schedulePeriodicUpdate()
    }

    /**
     * The sheet's callbacks: a selected user goes to the activity when it is a
     * ViewerEventListener, then come report, block and unblock.
     */
    fun showUserDetailSheet(user: User, commentUuid: String?) {
        UserDetailBottomSheetDialogFragment.newInstance(
            UserDetailFragmentArgs(user = user),
            { (activity as? ViewerEventListener)?.onUserSelected(it) },
            {
                // One reasons menu for this report: the observer goes once it has shown it.
                val reasons = liveViewerViewModel.reportReasons
                val menu = ReportReasonsObserver(this, commentUuid, user)
                reasons.observe(viewLifecycleOwner, object : Observer<List<ReportReason>> {
                    override fun onChanged(value: List<ReportReason>) {
                        reasons.removeObserver(this)
                        menu.onChanged(value)
                    }
                })
            },
            { liveViewerViewModel.blockUser(user.userId) },
            { liveViewerViewModel.unblock(user.userId) }
        ).show(childFragmentManager, UserDetailBottomSheetDialogFragment::class.java.name)
    }
}
