package com.braterio.smash.feature.pick_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.logBottomSheet
import app.common2.ErrorViewModel
import app.content.model.PickedEpisode
import app.content.model.PickedLive
import app.databinding.BottomSheetPickDetailBinding
import app.feature.dialog.DaggerBottomSheetFragment
import app.feature.dialog.GroupViewingLinkViewModel
import app.pick.viewer.ConfirmDeleteObserver
import app.pick.viewer.DeleteClickListener
import app.pick.viewer.DismissClickListener
import app.pick.viewer.PickDeleteListener
import app.pick.viewer.PickDetailBottomSheetViewModel
import app.pick.viewer.PickDetailDialogViewModelFactory
import app.pick.viewer.PickDetailViewModelFactory
import app.pick.viewer.PickDetailViewModelFactory2
import app.pick.viewer.PickNowPlayingViewModelFactory
import app.pick.viewer.PickObserver
import app.pick.viewer.PickSelectionListener
import app.pick.viewer.PickStateObserver
import app.pick.viewer.SelectedPickViewModel
import app.pick.viewer.ShareClickListener
import com.braterio.smash.feature.common.autoCleared
import com.braterio.smash.model.AnalyticsShare
import com.braterio.smash.model.PickMedia
import com.braterio.smash.model.PostedPick
import javax.inject.Inject
import javax.inject.Provider

/**
 * Details of the pick the viewer shows: its picture, the episode or live it was taken from, its
 * comment, and what can be done with it. Watching the source, opening the channel, editing,
 * sharing and reporting are handed to the viewer through the listeners given to newInstance;
 * deleting is done here, after a confirmation.
 */
class PickDetailBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    @Inject
    lateinit var pickDetailBottomSheetViewModelFactory: PickDetailBottomSheetViewModel.PickDetailViewModelAssistedFactory

    @Inject
    lateinit var systemNotificationViewModelFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var dialogViewModelFactory: Provider<GroupViewingLinkViewModel>

    var binding: BottomSheetPickDetailBinding by autoCleared()

    /**
     * The pick the viewer shows, shared with PickViewerFragment (the parent of this sheet).
     */
    val parentViewModel: SelectedPickViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
        PickNowPlayingViewModelFactory(requireParentFragment() as PickViewerFragment)
    }

    val viewModel: PickDetailBottomSheetViewModel by viewModels { PickDetailViewModelFactory(this) }

    @JvmField
    val systemNotificationViewModelDelegate: Lazy<ErrorViewModel> = activityViewModels {
        PickDetailViewModelFactory2(this)
    }

    /**
     * Holds the tag of the confirmation dialog the user answered.
     */
    val dialogViewModel: GroupViewingLinkViewModel by viewModels { PickDetailDialogViewModelFactory(this) }

    /**
     * Episode id, series id and thumbnail of the source episode.
     */
    var onEpisodeViewerOpenListener: (Long, Long, String) -> Unit = { _, _, _ -> }

    /**
     * Live id and thumbnail of the source live.
     */
    var onLiveViewerOpenListener: (Long, String) -> Unit = { _, _ -> }

    /**
     * Id of the channel of the source.
     */
    var onChannelDetailClickListener: (Long) -> Unit = {}

    /**
     * Pick id, media, thumbnail, streaming URL and comment of the user's own pick.
     */
    var onPickEditClickListener: (Long, PickMedia, String, String?, String) -> Unit = { _, _, _, _, _ -> }

    /**
     * Pick id, share text and what is shared.
     */
    var onPickShareClickListener: (Long, String?, AnalyticsShare) -> Unit = { _, _, _ -> }

    var onPickReportClickListener: (Long) -> Unit = {}

    var onPickDeleteFinishListener: PickSelectionListener? = null

    /**
     * Told the id of the pick once it is deleted.
     */
    @JvmField
    var pickDeleteListener: PickDeleteListener? = PickDeleteListener { pickId ->
        onPickDeleteFinishListener?.onPickIdSelected(pickId)
    }

    fun getSelectedPickViewModel(): SelectedPickViewModel = parentViewModel

    /**
     * Told the id of the sheet's pick when it is chosen.
     */
    @JvmField
    var onSelectPick: (Long) -> Unit = {}

    // Does nothing when a sheet with the same tag is already shown
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPickDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setData(parentViewModel)
        binding.setFormModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheet("PickDetailBottomSheetDialogFragment", this)
        parentViewModel.pick.observe(viewLifecycleOwner, PickObserver(this))
        viewModel.uiState.observe(viewLifecycleOwner, PickStateObserver(this))
        dialogViewModel.title.observe(viewLifecycleOwner, ConfirmDeleteObserver(this))

        binding.followButton.setOnClickListener(DismissClickListener(this))
        binding.actionButton.setOnClickListener {
            openSource()
        }
        binding.avatar.root.setOnClickListener {
            currentPick()?.let { pick ->
                dismiss()
                onChannelDetailClickListener(pick.episode?.channelId ?: pick.live?.channelId ?: 0L)
            }
        }
        binding.startBanner.root.setOnClickListener {
            currentPick()?.let { pick ->
                dismiss()
                onPickEditClickListener(pick.id, pick.media, pick.thumbnailImageUrl, pick.streamingUrl, pick.comment ?: "")
            }
        }
        binding.middleBanner.root.setOnClickListener(DeleteClickListener(this))
        binding.footerBanner.root.setOnClickListener {
            currentPick()?.let { pick ->
                dismiss()
                onPickReportClickListener(pick.id)
            }
        }
        binding.endBanner.root.setOnClickListener(ShareClickListener(this))
    }

    private fun currentPick(): PostedPick? = parentViewModel.pick.value

    /**
     * Opens the episode or live the pick was taken from.
     */
    private fun openSource() {
        val pick = currentPick() ?: return
        dismiss()
        val episode: PickedEpisode? = pick.episode
        val live: PickedLive? = pick.live
        if (episode != null) {
            onEpisodeViewerOpenListener(episode.id, episode.seriesId, episode.thumbnailImageUrl)
        } else if (live != null) {
            onLiveViewerOpenListener(live.id, live.thumbnailImageUrl)
        }
    }

    companion object {
        fun newInstance(
            onEpisodeViewerOpenListener: (Long, Long, String) -> Unit,
            onLiveViewerOpenListener: (Long, String) -> Unit,
            onChannelDetailClickListener: (Long) -> Unit,
            onPickEditClickListener: (Long, PickMedia, String, String?, String) -> Unit,
            onPickShareClickListener: (Long, String?, AnalyticsShare) -> Unit,
            onPickReportClickListener: (Long) -> Unit,
            onPickDeleteFinishListener: PickSelectionListener
        ): PickDetailBottomSheetDialogFragment {
            return PickDetailBottomSheetDialogFragment().also {
                it.onEpisodeViewerOpenListener = onEpisodeViewerOpenListener
                it.onLiveViewerOpenListener = onLiveViewerOpenListener
                it.onChannelDetailClickListener = onChannelDetailClickListener
                it.onPickEditClickListener = onPickEditClickListener
                it.onPickShareClickListener = onPickShareClickListener
                it.onPickReportClickListener = onPickReportClickListener
                it.onPickDeleteFinishListener = onPickDeleteFinishListener
            }
        }
    }
}
