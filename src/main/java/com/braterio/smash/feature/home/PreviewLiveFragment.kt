/*
 * Plays a preview of a live stream inside a card, on top of the player base class it extends. The
 * live details come from the navigation arguments. onViewCreated binds them, turns taps into a
 * PlayLive2 action for the click listener and passes countdown completion to the host's listener.
 * It then attaches the player and loads one stream URL picked from the preview's list. The
 * livePlayer set by the host is the base class's stream source and is paused, resumed and released
 * along with the lifecycle.
 */
package com.braterio.smash.feature.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.content.model.ViewAction
import app.feature.common.CompletionListener
import app.feature.groupviewing.refresh.BasePlayerActivity
import app.feature.groupviewing.refresh.LivePlayer
import app.feature.groupviewing.refresh.PlayerBase
import app.feature.home.PreviewLiveFragmentArgs
import app.common2.pickStreamUrl
import app.ui.callbacks.awaitClick
import app.ui.callbacks.viewBinding
import com.google.android.exoplayer2.ui.PlayerView
import com.braterio.smash.R
import app.databinding.FragmentPreviewLiveBinding
import com.braterio.smash.pref.UserPref

class PreviewLiveFragment : BasePlayerActivity(R.layout.fragment_preview_live) {

    private val viewModel: PreviewLiveFragmentArgs by navArgs()
    private val binding: FragmentPreviewLiveBinding by viewBinding()
    /**
     * Must be assigned before the view is created or any lifecycle callback runs, since each of
     * these reads it and an unset lateinit throws.
     */
    lateinit var livePlayer: LivePlayer

    var clickListener: ItemClickListener? = null
    var countdownListener: CompletionListener? = null

    override fun attachPlayer() {
        super.attachPlayer()
        // The thumbnail is made visible as soon as the player is attached.
        binding.liveThumbnailImage.visibility = View.VISIBLE
    }

    override val streamSource: PlayerBase
        get() = livePlayer

    override fun getPlayerView(): PlayerView
        = binding.playerView

    override fun onPause() {
        livePlayer.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        livePlayer.play()
    }

    override fun isRetryEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.detail = playerViewModel
        binding.preview = viewModel.previewLive
        binding.enabled = !UserPref.isPaidMember
        binding.container.awaitClick {
            clickListener?.onItemClick(
                it,
                ViewAction.Live.PlayLive2(
                    viewModel.previewLive.liveId,
                    viewModel.previewLive.previewImageUrl
                )
            )
        }
        // Forwards the end of the countdown to the host; nothing happens if no listener is set.
        binding.countdownView.setOnCountdownFinishListener(object: CompletionListener {
            override fun onComplete() {
                countdownListener?.onComplete()
            }
        })
        // The muted live plays in the card while this page is the one shown (onResume).
        attachPlayer()
        loadStreamUrl(pickStreamUrl(viewModel.previewLive.streamingUrls), "")
    }

    override fun onDestroy() {
        super.onDestroy()
        livePlayer.release()
    }

    companion object

    interface ItemClickListener {
        fun onItemClick(view: View, row: ViewAction.Live)
    }

}
