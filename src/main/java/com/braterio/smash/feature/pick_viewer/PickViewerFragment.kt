/*
 * Shows a horizontal pager of posted picks: video picks play through the injected player, and
 * image picks run on a one-second timer. Either kind moves to the next pick or leaves the screen
 * when it ends. onViewCreated starts the player, fills the pager from the navigation arguments,
 * wires the header, back, finish and swipe listeners, registers the observers, selects the
 * starting pick and sets the player view model to LAUNCH. Lifecycle callbacks and the share sheet
 * switch between PAUSE and PLAY through pickPlayerViewModel.setMode. updatePlayProgress re-posts
 * itself on the root view every second while the view exists. An upward swipe opens the detail
 * sheet, which stops auto-advance while it shows.
 */
package com.braterio.smash.feature.pick_viewer

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.braterio.smash.R
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.analytics.sendEvent
import app.analytics.sendEventWith4Params
import app.databinding.FragmentPickViewerBinding
import com.braterio.smash.extension.autoClearedBinding
import com.braterio.smash.extension.disableProviderNoInternet
import app.common2.ErrorViewModel
import app.feature.dialog.GroupViewingLinkViewModel
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment
import app.feature.dialog.ShareBottomSheetDialogFragmentArgs
import app.feature.viewer.ViewerEventListener
import app.feature.groupviewing.refresh.FeatureGate
import app.feature.groupviewing.refresh.PlayerBase
import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout
import com.braterio.smash.feature.pick_post.JaltaTraActivity
import com.braterio.smash.model.PostedPick
import app.content.model.ThumbnailSource
import com.braterio.smash.model.UserSummary
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import android.content.DialogInterface
import app.pick.viewer.NotificationResultObserver as PickViewerUiStateObserver
import app.pick.viewer.PickPlayerController
import app.pick.viewer.PickPlayerViewModel
import app.pick.viewer.PickSelectionListener
import app.pick.viewer.PickStateObserver2
import app.pick.viewer.PickVideoPagerAdapter as PickViewerPagerAdapter
import app.pick.viewer.PickViewerFragmentArgs
import app.pick.viewer.PickViewerViewModel
import app.pick.viewer.PlayerMode
import app.pick.viewer.ProhibitedRegionObserver
import app.pick.viewer.ReportReasonsObserver
import app.pick.viewer.SelectedPickViewModel
import app.pick.viewer.SystemNotificationViewModelFactory
import com.braterio.smash.feature.common.player.duration
import com.braterio.smash.feature.common.player.progressPercent
import app.pick.viewer.isEnabled
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job

/**
 * ピック動画ビューワー
 *
 */
class PickViewerFragment : DaggerFragment(R.layout.fragment_pick_viewer), Player.Listener, PickVideoFragment.PlaybackCallback {
    val binding: FragmentPickViewerBinding by autoClearedBinding()
    /**
     * Navigation arguments: playPicks fills the pager, and selectedPickId chooses the starting
     * page when it is among them.
     */
    private val args by navArgs<PickViewerFragmentArgs>()

    @Inject
    lateinit var errorViewModelProvider: Provider<ErrorViewModel>

    @Inject
    lateinit var dialogViewModelProvider: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var pickPlayerViewModelProvider: Provider<PickPlayerViewModel>

    @Inject
    lateinit var pickNowPlayingViewModelProvider: Provider<SelectedPickViewModel>

    @Inject
    lateinit var pickViewerViewModelProvider: Provider<PickViewerViewModel>

    /**
     * Each factory ignores modelClass and returns a new instance from its injected Provider. The
     * unchecked cast holds only because each delegate asks for the type its own provider makes.
     */
    private val dialogViewModel: GroupViewingLinkViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = dialogViewModelProvider.get() as T
        }
    }
    val pickViewerViewModel: PickViewerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = pickViewerViewModelProvider.get() as T
        }
    }
    private val pickPlayerViewModel: PickPlayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = pickPlayerViewModelProvider.get() as T
        }
    }
    private val pickNowPlayingViewModel: SelectedPickViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = pickNowPlayingViewModelProvider.get() as T
        }
    }
    /**
     * Scoped to the activity, so the provider runs only if the activity's store has no
     * ErrorViewModel yet; other fragments of the activity get the same instance.
     */
    private val errorViewModel: ErrorViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = errorViewModelProvider.get() as T
        }
    }

    /**
     * Delegates to the playbackPosition field through a property reference, so reads and writes
     * here change that field directly.
     */
    private var playedMillis: Long by this::playbackPosition
    /**
     * Keeps the most recently created detail sheet. It is not cleared on dismiss, so
     * isPickDetailShowing checks whether the dialog is showing, not just whether this is null.
     */
    private var pickDetailBottomSheet: PickDetailBottomSheetDialogFragment? = null
    private var shouldResume = true
    /**
     * Starts as NONE and is not reassigned anywhere in this class. onResume and showProgress only
     * read it.
     */
    @JvmField var playerMode = PlayerMode.NONE
    /**
     * A single instance, so the removeCallbacks in showProgress matches the update that
     * updatePlayProgress posted; Handler callbacks are matched by identity.
     */
    private val reloadRunnable = ReloadRunnable(this)

    /**
     * The once-a-second progress update, as the observers post and remove it.
     */
    @JvmField
    val progressRunnable: Runnable = reloadRunnable

    /**
     * The latest PLAY's StartProgressCoroutine; the next PLAY's cancels it.
     */
    @JvmField
    var progressStart: Job? = null

    /**
     * Starts the progress updates, replacing one that is already queued; not once the mode has
     * left PLAY.
     */
    fun showProgress() {
        if (playerMode != PlayerMode.PLAY) return
        // Removing the queued update first keeps just one chain of one-second updates.
        // updatePlayProgress then runs at once, so an image pick counts a second right away:
        // playedMillis goes from 0 to 1000, which is 20%.
        binding.root.removeCallbacks(reloadRunnable)
        updatePlayProgress()
    }

    /**
     * One progress update, the same that progressRunnable makes.
     */
    fun reload() {
        // Unlike showProgress, this neither checks the mode nor removes an update already queued,
        // yet it posts a new one itself.
        updatePlayProgress()
    }

    @Inject
    lateinit var player: PlayerBase

    @Inject
    lateinit var playerViewHelper: FeatureGate

    /**
     * The names the factories and the Java observers of this screen read its providers, view
     * models and state by.
     */
    val pickNowPlayingViewModelFactory: Provider<SelectedPickViewModel>
        get() = pickNowPlayingViewModelProvider

    val pickPlayerViewModelFactory: Provider<PickPlayerViewModel>
        get() = pickPlayerViewModelProvider

    val pickViewerViewModelFactory: Provider<PickViewerViewModel>
        get() = pickViewerViewModelProvider

    val dialogViewModelFactory: Provider<GroupViewingLinkViewModel>
        get() = dialogViewModelProvider

    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = errorViewModelProvider

    /**
     * The activity-scoped notification view model (the same instance as errorViewModel).
     */
    @JvmField
    val systemNotificationViewModelDelegate: Lazy<ErrorViewModel> = activityViewModels {
        // The factory runs only when the activity has no ErrorViewModel stored yet. If
        // errorViewModel was read first, this returns the instance that one created.
        SystemNotificationViewModelFactory(this)
    }

    /**
     * How long the current image pick has been shown (playedMillis); set back to 0 when a pick is
     * launched.
     */
    @JvmField
    var playbackPosition = 0L

    fun getPlayerViewModel(): PickPlayerViewModel = pickPlayerViewModel

    /**
     * Builds a new controller around the shared player on every call.
     */
    fun getPlayerController(): PickPlayerController = PickPlayerController(player)

    override fun onDestroyView() {
        // The listener is removed before release so the released player no longer calls
        // onPlaybackStateChanged on a fragment without a view. onViewCreated calls initPlayer
        // again if the view is recreated.
        player.removeListener(this)
        player.release()
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses on every onPause, whatever the current mode.
        pickPlayerViewModel.setMode(PlayerMode.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While playerMode is still NONE, no PLAY is sent on resume. The LAUNCH from onViewCreated
        // or onPageSelected is left as the latest mode.
        if (playerMode != PlayerMode.NONE) {
            pickPlayerViewModel.setMode(PlayerMode.PLAY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player.initPlayer()
        player.addListener(this)
        binding.viewModel = pickNowPlayingViewModel
        // The adapter receives this fragment for both constructor arguments. The list is assigned
        // and notifyDataSetChanged is called before the adapter is attached to the pager.
        val pagerAdapter = PickViewerPagerAdapter(this, this).apply {
            pickList = args.playPicks
            notifyDataSetChanged()
        }
        binding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
            // Pages two positions either side of the current one are kept alive. Only these live
            // pages can be found by the "f" plus id tag lookups below.
            offscreenPageLimit = 2
            (getChildAt(0) as? RecyclerView)?.disableProviderNoInternet()
        }
        binding.viewerHeader.setOnHeaderClickListener {
            trackPickEvent(EventName.PICK_TAP_PROFILE)
            // Does nothing if no pick is selected yet or the activity is not a
            // ViewerEventListener. The event is still tracked only if a pick is set.
            pickNowPlayingViewModel.pick.value?.let {
                (activity as? ViewerEventListener)?.onUserSelected(
                    UserSummary(it.userId, it.userNickname, it.userThumbnailUrl)
                )
            }
        }

        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.viewerLayout.apply {
            setOnFinishListener(object : InterceptingViewerLayout.OnFinishListener {
                override fun onFinish() {
                    // The container is hidden before finish so it stops showing while the activity
                    // closes.
                    binding.container.visibility = View.GONE
                    activity?.finish()
                }
            })

            setSwipeListener(object : InterceptingViewerLayout.SwipeListener {
                override fun onSwipeProgress(p0: Float) {
                    // The dim fades as the swipe goes on: at progress 0.25 its alpha is 0.75, and
                    // at 1 it is 0.
                    binding.dimView.alpha = 1 - p0
                }

                override fun onSwipe(p0: Float, p1: Float) {
                    // Both values must be negative past their thresholds. For example, -400 and
                    // -600 open the sheet, while -400 and -400 do not.
                    if (-p0 > 300
                        && -p1 > 500
                    ) {
                        showPickDetailBottomSheet()
                    }
                }
            })
        }

        // LiveData delivers to these observers only once the view lifecycle is started. So the
        // LAUNCH set below reaches PickStateObserver2 after onViewCreated returns.
        pickViewerViewModel.uiState.observe(viewLifecycleOwner, PickViewerUiStateObserver(this))
        pickPlayerViewModel.uiState.observe(viewLifecycleOwner, PickStateObserver2(this))
        dialogViewModel.title.observe(viewLifecycleOwner, ProhibitedRegionObserver(this))

        // With picks of ids 7, 9 and 12 and selectedPickId 9, page 1 is selected. If the id is
        // absent, the first pick is used. playPicks must not be empty, since first() throws on an
        // empty list.
        if (pagerAdapter.containsItem(args.selectedPickId)) {
            val index = pagerAdapter.pickList.indexOfFirst { it.id == args.selectedPickId }
            binding.viewPager.setCurrentItem(index, false)
            pickNowPlayingViewModel.setPick(pagerAdapter.pickList.first { it.id == args.selectedPickId })
        } else {
            // setPick is called directly because setting page 0 while it is already current, with
            // the pager idle, fires no onPageSelected.
            binding.viewPager.setCurrentItem(0, false)
            pickNowPlayingViewModel.setPick(pagerAdapter.pickList.first())
        }
        // Always sets LAUNCH once the starting pick is set.
        pickPlayerViewModel.setMode(PlayerMode.LAUNCH)
        if (playerViewHelper.isEnabled) {
            player.attachSubtitleView(binding.debugText)
            binding.debugText.visibility = View.VISIBLE
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only the ended state matters here; every other playback state is ignored.
        if (playbackState == Player.STATE_ENDED) {
            trackPickEvent(EventName.PICK_VIEWING_COMPLETED)
            // ピック詳細表示中は最初から再生する
            if (isPickDetailShowing()) {
                // With the detail sheet open the video starts again from 0, so the viewer never
                // moves away under the sheet.
                player.seekTo(0)
                return
            }
            // 5秒未満の動画ピックは最初から再生する
            getCurrentPick()?.let {
                // Duration is compared in milliseconds. A 3-second video pick replays from the
                // start, while an 8-second one moves on.
                if (it.permissionInfo is ThumbnailSource.Video && player.duration < 5000L) {
                    player.seekTo(0)
                    return
                }
            }

            moveToNextOrFinish()
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Starts at 0, so the first selection, whatever its position, counts as NEXT.
        private var lastPosition = 0

        override fun onPageSelected(position: Int) {
            // A lower position counts as BACK; the same or a higher one counts as NEXT.
            // trackPickEvent reads the view model's pick, and setPick only runs further down, so
            // these events carry the pick being left.
            if (lastPosition > position) {
                trackPickEvent(EventName.PICK_VIEWING_BACK)
            } else {
                trackPickEvent(EventName.PICK_VIEWING_NEXT)
            }
            lastPosition = position
            val adapter = binding.viewPager.adapter as PickViewerPagerAdapter
            val pick = adapter.pickList[position]
            val itemCount = adapter.itemCount

            if (itemCount > 0) {
                for (i in 0 until itemCount) {
                    // Stops every other page's PickVideoFragment, but only when the newly selected
                    // pick is a video. Selecting an image pick stops none of them and pauses the
                    // shared player below instead.
                    if (adapter.getItemId(i) != pick.id && pick.permissionInfo is ThumbnailSource.Video) {
                        val fragment = childFragmentManager.findFragmentByTag("f${adapter.getItemId(i)}")
                        (fragment as? PickVideoFragment)?.stopPlayback()
                    }
                }
            }

            // Set before the page lookup, so getCurrentPick and the header already see the new
            // pick.
            pickNowPlayingViewModel.setPick(pick)
            val fragment = childFragmentManager.findFragmentByTag("f${pick.id}")
            (fragment as? PickVideoFragment)?.apply {
                trackPickViewingEvent(EventName.PICK_VIEWING_START)
                when (pick.permissionInfo) {
                    is ThumbnailSource.Image -> {
                        player.pause()
                        binding.debugText.visibility = View.GONE
                    }
                    is ThumbnailSource.Video -> {
                        prepare()
                        args.pick.streamingUrl?.let { loadStream(it) }
                        // Unlike the image branch, which always hides debugText, this branch shows
                        // it again when the gate is enabled.
                        binding.debugText.visibility = if (!playerViewHelper.isEnabled) View.GONE else View.VISIBLE
                    }
                }
            }

            pickPlayerViewModel.setMode(PlayerMode.LAUNCH)
        }
    }

    /**
     * ピックのイベント測定
     */
    private fun trackPickEvent(eventName: EventName) {
        // An episode takes precedence over a live: a pick with both reports only the episode's
        // ids. A pick with neither sends only its id, and with no pick nothing is sent.
        pickNowPlayingViewModel.pick.value?.let {
            when {
                it.episode != null -> {
                    eventName.sendEventWith4Params(
                        EventParams.PICK_ID, it.id,
                        EventParams.EPISODE_ID, it.episode.id,
                        EventParams.SERIES_ID, it.episode.seriesId,
                        EventParams.CHANNEL_ID, it.episode.channelId
                    )
                }

                it.live != null -> {
                    eventName.sendEventWith4Params(
                        EventParams.PICK_ID, it.id,
                        EventParams.LIVE_ID, it.live.id,
                        EventParams.LIVE_INFO_ID, it.live.liveInfoId,
                        EventParams.CHANNEL_ID, it.live.channelId
                    )
                }

                else -> {
                    eventName.sendEvent(EventParams.PICK_ID, it.id)
                }
            }
        }
    }

    private fun isPickDetailShowing(): Boolean {
        // False when no sheet has been created, or when its dialog is not created yet or is no
        // longer there.
        return pickDetailBottomSheet?.dialog != null && pickDetailBottomSheet?.dialog!!.isShowing
    }

    fun getCurrentPick(): PostedPick? = pickNowPlayingViewModel.pick.value

    private fun moveToNextOrFinish() {
        // 次にピックがあれば次のピックを再生、なければ終了
        binding.viewPager.adapter?.itemCount?.let {
            if (it > (binding.viewPager.currentItem + 1)) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            } else {
                (activity as? ComponentActivity)?.onBackPressed()
            }
        }
    }

    override fun showPickDetailBottomSheet() {
        // A new sheet is built on every call and replaces the stored reference, so
        // isPickDetailShowing follows only the latest one.
        pickDetailBottomSheet = PickDetailBottomSheetDialogFragment.newInstance(
            onEpisodeViewerOpenListener = { pickId, episodeId, thumbnailUrl ->
                trackPickEvent(EventName.PICK_TAP_VIEWING_START_IN_BOTTOM_SHEET)

                (activity as? ViewerEventListener)?.onEpisodeSelected(pickId, episodeId, thumbnailUrl)
            },
            onLiveViewerOpenListener = { liveId, thumbnailUrl ->
                trackPickEvent(EventName.PICK_TAP_VIEWING_START_IN_BOTTOM_SHEET)

                (activity as? ViewerEventListener)?.onLiveSelected(liveId, thumbnailUrl)
            },
            onChannelDetailClickListener = { userId ->
                (activity as? ViewerEventListener)?.onChannelUnfollowed(userId)
            },
            onPickEditClickListener = { pickId, pickMedia, pickThumbnailUrl, mediaUrl, pickComment ->
                JaltaTraActivity.launch(
                    requireActivity(),
                    commentResultLauncher,
                    pickId,
                    pickMedia,
                    pickThumbnailUrl,
                    mediaUrl,
                    pickComment
                )
            },
            onPickShareClickListener = { pickId, pickTitle, analyticsShare ->
                pickPlayerViewModel.setMode(PlayerMode.PAUSE)
                val bottomSheetDialog = ShareBottomSheetDialogFragment.newInstance(
                    ShareBottomSheetDialogFragmentArgs(
                        getString(R.string.L_SHARE_PICK),
                        pickTitle ?: "",
                        analyticsShare,
                        pickId
                    ),
                    object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            // Resumes in PLAY on dismiss, even if the player was already paused
                            // before the share sheet opened.
                            pickPlayerViewModel.setMode(PlayerMode.PLAY)
                        }
                    }
                )
                bottomSheetDialog.show(childFragmentManager, ShareBottomSheetDialogFragment::class.java.name)
            },
            onPickReportClickListener = { pickId ->
                pickViewerViewModel.reportReasons.removeObservers(viewLifecycleOwner)
                pickViewerViewModel.reportReasons.observe(
                    viewLifecycleOwner,
                    ReportReasonsObserver(
                        this,
                        pickId
                    )
                )
            },
            onPickDeleteFinishListener = object : PickSelectionListener {
                override fun onPickIdSelected(pickId: Long) {
                    // The activity decides what happens after a delete if it implements
                    // PickSelectionListener; any other activity is simply finished.
                    if (activity is PickSelectionListener) {
                        (activity as? PickSelectionListener)?.onPickIdSelected(pickId)
                    } else {
                        activity?.finish()
                    }
                }
            }
        )
        // Shown in the child fragment manager, tagged with the class name.
        pickDetailBottomSheet?.show(childFragmentManager, PickDetailBottomSheetDialogFragment::class.java.name)
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val commentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only an OK result with a non-empty updated comment is applied. It goes to whichever pick
        // is current when the result arrives, and only if that pick's page fragment is alive.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra(JaltaTraActivity.EXTRA_UPDATED_PICK_COMMENT)?.let { comment ->
                if (comment.isNotEmpty()) {
                    getCurrentPick()?.let { pick ->
                        val currentPickFragment =
                            childFragmentManager.findFragmentByTag("f${pick.id}") as? PickVideoFragment
                        currentPickFragment?.updatePickComment(comment)
                    }
                }
            }
        }
    }

    /**
     * The single instance of this is reloadRunnable, posted by updatePlayProgress and removed by
     * showProgress.
     */
    private class ReloadRunnable(val fragment: PickViewerFragment) : Runnable {
        override fun run() {
            fragment.updatePlayProgress()
        }
    }

    private fun updatePlayProgress() {
        // Without a view the chain ends: nothing is updated and no further update is posted.
        if (view != null) {
            getCurrentPick()?.let {
                when (it.permissionInfo) {
                    is ThumbnailSource.Image -> {
                        // Each tick adds 1000 ms. Against 5000 ms this shows 20%, 40% and so on up
                        // to 100%, and then the counter and bar go back to 0.
                        playedMillis += 1000
                        val percent = (playedMillis.toFloat() / 5000) * 100
                        binding.viewerHeader.setProgress(percent)
                        if (playedMillis >= 5000) {
                            trackPickEvent(EventName.PICK_VIEWING_COMPLETED)
                            playedMillis = 0
                            binding.viewerHeader.setProgress(0f)
                            // ピック詳細表示中は次のピックに移動しない
                            if (!isPickDetailShowing()) {
                                moveToNextOrFinish()
                            }
                        }
                    }
                    is ThumbnailSource.Video -> {
                        // Video progress comes from the player, not from the counter, so
                        // playedMillis does not change for video picks.
                        val percent = player.progressPercent
                        binding.viewerHeader.setProgress(percent)
                    }
                }
            }

            // Re-posted whatever the pick type or mode. Only showProgress checks for PLAY, so this
            // chain goes on until the view is gone or the callback is removed.
            binding.root.postDelayed(reloadRunnable, 1000)
        }
    }

    companion object {
        /**
         * Read by the Java observers of this screen; they use none of its delegated properties
         * through it.
         */
        @JvmField
        val delegatedProperties = arrayOf<KProperty<Any>>()
    }
}
