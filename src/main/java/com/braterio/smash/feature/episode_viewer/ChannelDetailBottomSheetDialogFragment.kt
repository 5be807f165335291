/*
 * Shows a bottom sheet about the channel of the episode held in the parent fragment's
 * EpisodeNowPlayingViewModel, where the user can add the channel to My List, remove it, or open
 * the channel. The channel id and list flag are read from that shared episode, and
 * ChannelDetailBottomSheetViewModel loads and changes the list state. The binding is redrawn on
 * each uiState change. requireParentFragment throws when the sheet has no parent fragment, so it
 * must be shown through a child FragmentManager.
 */
package com.braterio.smash.feature.episode_viewer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import app.analytics.getClassSimpleName
import app.analytics.logBottomSheetWithScreen
import app.databinding.BottomSheetChannelDetailBinding
import app.content.model.UpdateMyListChannelResult
import com.braterio.smash.feature.common.autoCleared
import app.feature.dialog.DaggerBottomSheetFragment

import javax.inject.Inject
import app.episode.viewer.listeners.ChannelDetailBottomSheetViewModel
import app.episode.viewer.listeners.ChannelDetailEpisodeObserver
import app.episode.viewer.listeners.ChannelDetailViewModelFactory
import app.episode.viewer.listeners.ChannelNavigator
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel

class ChannelDetailBottomSheetDialogFragment : DaggerBottomSheetFragment() {
    @Inject lateinit var viewModelFactory: ChannelDetailBottomSheetViewModel.Factory

    var binding: BottomSheetChannelDetailBinding by autoCleared()

    // 親Fragmentと共有するViewModel
    val episodeViewModel: EpisodeNowPlayingViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val channelViewModel: ChannelDetailBottomSheetViewModel by viewModels { ChannelDetailViewModelFactory(this) }

    var onChannelSelected: (Long) -> Unit = {}
    var onDismissed: (UpdateMyListChannelResult) -> Unit = {}

    /**
     * Falls back to 0 while the shared episode has no value, so the list buttons and onDismissed
     * then act on channel id 0.
     */
    val channelId: Long
        get() = episodeViewModel.episode.value?.channelId ?: 0L

    val isChannelInMyList: Boolean
        get() = episodeViewModel.episode.value?.channelIsInMyList ?: false

    /**
     * The names the sheet's Java listeners read its view models and the channel opener by.
     */
    fun getViewModel(): ChannelDetailBottomSheetViewModel = channelViewModel

    fun getSharedViewModel(): EpisodeNowPlayingViewModel = episodeViewModel

    @JvmField
    val channelNavigator = ChannelNavigator { channelId -> onChannelSelected(channelId) }

    // 同じタグのダイアログが既に表示されている場合は何もしない
    override fun show(manager: FragmentManager, tag: String?) {
        // showNow commits at once, so a second show with the same tag right after finds this sheet
        // and returns instead of adding a duplicate.
        if (manager.findFragmentByTag(tag) != null) return
        this.showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChannelDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = channelViewModel
        binding.pageState = episodeViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheetWithScreen(getClassSimpleName(ChannelDetailBottomSheetDialogFragment::class), tag)
        binding.addMyListButton.setOnClickListener {
            channelViewModel.addMyListChannel(channelId)
        }
        binding.removeMyListButton.setOnClickListener {
            channelViewModel.removeMyListChannel(channelId)
        }
        binding.header.closeButton.setOnClickListener {
            dismiss()
        }
        binding.channelButton.setOnClickListener {
            onChannelSelected(channelId)
        }
        // Each new episode value refetches the My List state for the current channelId, which is 0
        // while the value is null.
        episodeViewModel.episode.observe(viewLifecycleOwner) {
            channelViewModel.getMyListChannel(channelId)
        }
        channelViewModel.uiState.observe(viewLifecycleOwner) {
            // Makes every binding expression re-evaluate against the new state.
            binding.invalidateAll()
        }
        // The episode shared with the viewer follows the my-list changes made here.
        channelViewModel.uiState.observe(viewLifecycleOwner, ChannelDetailEpisodeObserver(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the state from the shared episode before the base class dismisses. An episode
        // with channelId 42 that is already in My List gives UpdateMyListChannelResult(42, true),
        // and no episode gives (0, false).
        onDismissed(UpdateMyListChannelResult(channelId, isChannelInMyList))
        super.onDismiss(dialog)
    }

    companion object
}
