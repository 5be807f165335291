package com.braterio.smash.feature.pick_viewer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.sendEvent as sendPickEvent
import app.content.model.ThumbnailSource
import app.databinding.FragmentPickVideoBinding
import app.feature.groupviewing.refresh.BasePlayerActivity
import app.feature.groupviewing.refresh.PlayerBase
import app.pick.viewer.BackClickListener
import app.pick.viewer.CommentTapClickListener
import app.pick.viewer.PickVideoFactory
import app.pick.viewer.PickVideoFragmentArgs
import app.pick.viewer.PickVideoViewModel
import app.pick.viewer.TitleClickListener
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import com.braterio.smash.R
import com.braterio.smash.extension.autoClearedBinding
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject

/**
 * One page of the pick viewer: the pick's picture, or for a video pick its clip on the viewer's
 * shared player, with the poster's comment and the source's title. Tapping the title or the
 * details button opens the pick detail sheet through the viewer.
 */
class PickVideoFragment : BasePlayerActivity(R.layout.fragment_pick_video) {

    /**
     * The viewer that holds the pages.
     */
    interface PlaybackCallback {
        fun showPickDetailBottomSheet()
    }

    /**
     * Told when this page asks for the pick's details.
     */
    interface Callback {
        fun onOpenDetail()
    }

    val pickBinding: FragmentPickVideoBinding by autoClearedBinding()

    val args by navArgs<PickVideoFragmentArgs>()

    @Inject
    lateinit var pickVideoViewModelFactory: PickVideoViewModel.PickVideoViewModelFactory

    @JvmField
    val pickVideoViewModel: Lazy<PickVideoViewModel> = viewModels { PickVideoFactory(this) }

    var playbackListener: PlaybackCallback? = null

    @JvmField
    var callback: Callback? = object : Callback {
        override fun onOpenDetail() {
            playbackListener?.showPickDetailBottomSheet()
        }
    }

    /**
     * The viewer's player, which all pages share.
     */
    override val streamSource: PlayerBase
        get() = (requireParentFragment() as PickViewerFragment).player

    override fun getPlayerView(): PlayerView = pickBinding.playerView

    override fun isRetryEnabled(): Boolean = false

    /**
     * The viewer holding the page opens the details, also when the page is made again after a
     * configuration change.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? PlaybackCallback)?.let { playbackListener = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pickBinding.setViewerModel(pickVideoViewModel.value)
        pickBinding.setViewState(playerViewModel)
        pickBinding.setCoverUrl(args.pick.permissionInfo.imageUrl)
        pickBinding.setOnRetry {
            playVideo()
        }
        pickBinding.titleText.setOnClickListener(TitleClickListener(this))
        pickBinding.actionButton.setOnClickListener(BackClickListener(this))
        pickBinding.commentCard.setOnClickListener(CommentTapClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The page on screen takes the shared player, unless the viewer already gave it.
        if (!playbackAttached) {
            playVideo()
        }
    }

    override fun onPause() {
        // The next page takes the player over.
        if (playbackAttached) {
            detachPlayer()
        }
        super.onPause()
    }

    /**
     * Moves the shared player onto this page's view.
     */
    fun prepare() {
        attachPlayer()
    }

    private fun playVideo() {
        val source = args.pick.permissionInfo
        if (source is ThumbnailSource.Video) {
            prepare()
            loadStream(source.streamingUrl)
        }
    }

    /**
     * Shows the comment the user has just edited.
     */
    fun updatePickComment(comment: String) {
        val viewModel = pickVideoViewModel.value
        viewModel.mutablePick.value = viewModel.pick.value?.copy(comment = comment)
    }

    fun sendEvent(eventName: EventName) {
        eventName.sendPickEvent(EventParams.PICK_ID, args.pick.id)
    }

    fun trackPickViewingEvent(eventName: EventName) {
        eventName.sendPickEvent(EventParams.PICK_ID, args.pick.id)
    }

    companion object {
        fun newInstance(args: PickVideoFragmentArgs): PickVideoFragment {
            return PickVideoFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
