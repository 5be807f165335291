/*
 * Shows a swipeable pager of lives that opens on the selected one, around a player that is created
 * in onViewCreated, released in onPause and recreated in the next onResume. Child page fragments
 * are found by the tag "f" plus the adapter's item id. Page changes pause and clear every page but
 * the selected one, and updateLiveInfo rewrites the group viewing id in both the adapter list and
 * the matching pages. A swipe-to-dismiss layout fades the divider and finishes the activity.
 */
package com.braterio.smash.feature.live_viewer

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.braterio.smash.R
import app.databinding.FragmentLiveViewerBinding
import app.feature.dialog.PickTutorialDialogFragment
import app.feature.groupviewing.refresh.FeatureGate
import app.feature.groupviewing.refresh.LiveStreamSourceFactory
import com.braterio.smash.feature.common.viewer.InterceptingViewerLayout
import com.braterio.smash.pref.TutorialPref
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import app.live.viewer.BackPressClickListener
import app.live.viewer.LiveInfoViewModel
import app.live.viewer.LiveNowPlayingViewModelFactory
import app.live.viewer.LivePlayerViewModelFactory
import app.live.viewer.LiveUiViewModel
import app.live.viewer.LiveViewerStateObserver
import app.live.viewer.LivePagerAdapter as LiveViewPagerAdapter
import app.live.viewer.LiveViewerFragmentArgs as LiveViewerArgs
import app.live.viewer.disableOverScroll
import app.live.viewer.liveId
import app.ui.callbacks.viewBinding as bindViewDataBinding

class LiveViewerFragment : DaggerFragment(R.layout.fragment_live_viewer), Player.Listener {

    val binding by bindViewDataBinding<FragmentLiveViewerBinding>()
    private val viewerArgs by navArgs<LiveViewerArgs>()

    @Inject
    lateinit var livePlayerViewModelFactory: Provider<LiveUiViewModel>
    val livePlayerViewModel: LiveUiViewModel by viewModels { LivePlayerViewModelFactory(this) }

    @Inject
    lateinit var liveNowPlayingViewModelFactory: Provider<LiveInfoViewModel>
    val liveNowPlayingViewModel: LiveInfoViewModel by viewModels { LiveNowPlayingViewModelFactory(this) }

    @Inject
    lateinit var player: LiveStreamSourceFactory

    @Inject
    lateinit var playerViewHelper: FeatureGate

    /**
     * True between onPause and the next onResume; it lets onResume skip the first resume after
     * onViewCreated, which has already created the player.
     */
    private var playerReleased = false

    override fun onResume() {
        super.onResume()
        if (playerReleased) {
            player.initPlayer()
            playerReleased = false
            // The subtitle view has to be attached again to the newly created player.
            if (playerViewHelper.isEnabled()) {
                player.attachSubtitleView(binding.debugText)
            }
        }
    }

    override fun onPause() {
        player.release()
        playerReleased = true
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        player.initPlayer()

        binding.live = livePlayerViewModel
        binding.episode = liveNowPlayingViewModel
        binding.title = viewerArgs.thumbnailUrl

        // Create pager with initial live.
        val pagerAdapter = LiveViewPagerAdapter(this).apply {
            items = viewerArgs.playLives
        }
        with(binding.pager) {
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
            (getChildAt(0) as? RecyclerView)?.disableOverScroll()
        }

        // Guarded because indexOfFirst returns -1 for a missing id; without a match the pager
        // stays on position 0. With live ids [10, 20, 30] and selectedLiveId 20, position is 1 and
        // the pager jumps there without animation.
        if (pagerAdapter.containsItem(viewerArgs.selectedLiveId)) {
            val position = pagerAdapter.items.indexOfFirst { live ->
                live.liveId == viewerArgs.selectedLiveId
            }
            binding.pager.setCurrentItem(position, false)
        }

        binding.header.setOnThumbnailImageClickListener {
            // Looks up the fragment of the page now shown; if it has not been created yet, the
            // click does nothing.
            val item = (binding.pager.adapter as LiveViewPagerAdapter).getItemId(binding.pager.currentItem)
            val fragment = childFragmentManager.findFragmentByTag("f$item") as? LiveFragment
            fragment?.showLiveInfoDetailSheet()
        }

        binding.closeButton.setOnClickListener(BackPressClickListener(this))

        with(binding.viewerLayout) {
            setOnFinishListener(object : InterceptingViewerLayout.OnFinishListener {

                override fun onFinish() {
                    binding.container.visibility = View.GONE
                    activity?.finish()
                }
            })
            setSwipeListener(object : InterceptingViewerLayout.SwipeListener {

                override fun onSwipe(yFraction: Float, interpolatedFraction: Float) {}

                override fun onSwipeProgress(interpolatedFraction: Float) {
                    // Fades the divider as the swipe proceeds: an interpolated fraction of 0.25
                    // gives alpha 0.75, and 1 hides it fully.
                    binding.divider.alpha = 1 - interpolatedFraction
                }
            })
        }

        livePlayerViewModel.uiModel.observe(viewLifecycleOwner, LiveViewerStateObserver(this))

        if (playerViewHelper.isEnabled()) {
            player.attachSubtitleView(binding.debugText)
            binding.debugText.isVisible = true
        }
    }

    fun showTutorialIfNeeded() {
        // The dialog is shown only while this preference is false.
        if (TutorialPref.isShowPickTutorialPref) {
            return
        }

        PickTutorialDialogFragment()
            .show(childFragmentManager, PickTutorialDialogFragment::class.java.name)
    }

    /**
     * Replaces the groupViewingId with pickInfoCurrentRank for every live in the adapter list that
     * has this liveInfoId. It then does the same for the playLive of each created page showing
     * that liveInfoId, so the list and the live pages agree. A null rank is stored as is.
     */
    fun updateLiveInfo(liveInfoId: Long, pickInfoCurrentRank: Long?) {
        val pagerAdapter = binding.pager.adapter as LiveViewPagerAdapter
        pagerAdapter.items = pagerAdapter.items.map { playLive ->
            if (playLive.liveInfoId == liveInfoId) {
                playLive.copy(groupViewingId = pickInfoCurrentRank)
            } else {
                playLive
            }
        }

        repeat(pagerAdapter.itemCount) { position ->
            val itemId = pagerAdapter.getItemId(position)
            // Pages not yet created, or already removed, have no fragment and are skipped.
            val fragment = childFragmentManager.findFragmentByTag("f$itemId") as? LiveFragment ?: return@repeat
            if (fragment.currentLive?.liveInfoId == liveInfoId) {
                with(fragment.liveViewerViewModel) {
                    playLive = playLive.copy(groupViewingId = pickInfoCurrentRank)
                }
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            val pagerAdapter = binding.pager.adapter as LiveViewPagerAdapter
            val selectedLive = pagerAdapter.items[position]
            // Compares item ids rather than positions, so only the page holding the selected live
            // keeps playing; every other created page is paused and cleared.
            for (i in 0 until pagerAdapter.itemCount) {
                if (pagerAdapter.getItemId(i) == selectedLive.liveId) {
                    continue
                }
                val fragment = childFragmentManager.findFragmentByTag("f${pagerAdapter.getItemId(i)}") as? LiveFragment ?: continue
                fragment.pausePlayer()
                fragment.clearLive()
            }
        }
    }
}
