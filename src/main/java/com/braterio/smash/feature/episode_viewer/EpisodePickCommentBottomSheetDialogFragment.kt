/*
 * Shows, in a half-height bottom sheet, the pick comments for an episode whose id, channel icon
 * URL and series title come from navigation arguments. On view creation the sheet binds those
 * arguments, feeds EpisodePickCommentsViewModel.messages into a PickCommentAdapter and calls
 * fetchMessages. Tapping a row hands the whole current pick list plus the tapped id to
 * onPickSelected. The add button and actionClickListener both forward to onAddClickListener, and
 * onDismissListener hears the close. These three callbacks default to no-ops until the host
 * assigns them.
 */
package com.braterio.smash.feature.episode_viewer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.analytics.logBottomSheetWithScreen
import app.databinding.BottomSheetEpisodePickCommentBinding
import app.common2.ErrorViewModel
import app.content.cell.PickCommentAdapter
import com.braterio.smash.feature.common.autoCleared
import app.feature.dialog.DaggerBottomSheetFragment
import com.braterio.smash.feature.common.defaultHalfExpandedRatio
import com.braterio.smash.feature.common.screenHeight
import com.braterio.smash.feature.common.setHalfExpandedRatio
import com.braterio.smash.model.PostedPick

import javax.inject.Inject
import javax.inject.Provider
import app.episode.viewer.listeners.EpisodePickCommentBottomSheetDialogFragmentArgs
import app.episode.viewer.listeners.EpisodePickCommentBottomSheetViewModelFactory
import app.episode.viewer.listeners.EpisodePickCommentsViewModel
import app.episode.viewer.listeners.SystemNotificationViewModelFactory3 as EpisodePickCommentErrorViewModelFactory

class EpisodePickCommentBottomSheetDialogFragment : DaggerBottomSheetFragment() {
    @Inject lateinit var viewModelProvider: Provider<ErrorViewModel>

    @Inject lateinit var episodePickCommentViewModelFactory: EpisodePickCommentsViewModel.Factory

    var binding: BottomSheetEpisodePickCommentBinding by autoCleared()

    /**
     * Reads the fragment's arguments on first access. navArgs throws IllegalStateException if the
     * sheet was created without an arguments bundle.
     */
    val argsViewModel: EpisodePickCommentBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the ErrorViewModel is shared with the activity's other screens.
     * The factory runs only if none exists yet.
     */
    val errorViewModel: ErrorViewModel by activityViewModels { EpisodePickCommentErrorViewModelFactory(this) }

    val episodePickCommentViewModel: EpisodePickCommentsViewModel by viewModels {
        EpisodePickCommentBottomSheetViewModelFactory(this)
    }

    var onPickSelected: (List<PostedPick>, Long) -> Unit = { _, _ -> }
    var onAddClickListener: View.OnClickListener = View.OnClickListener { }
    var onDismissListener: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { }

    /**
     * The names the factories and Java listeners of the sheet read its providers, notification
     * view model and add action by.
     */
    val episodePickCommentBottomSheetViewModelFactory: EpisodePickCommentsViewModel.Factory
        get() = episodePickCommentViewModelFactory

    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = viewModelProvider

    /**
     * A Lazy lookup of the activity's ErrorViewModel under the same class key as errorViewModel,
     * so both resolve to one instance, created on first value access.
     */
    @JvmField
    val `systemNotificationViewModel$delegate`: Lazy<ErrorViewModel> =
        activityViewModels<ErrorViewModel> { EpisodePickCommentErrorViewModelFactory(this) }

    @JvmField
    val actionClickListener = View.OnClickListener { onAddClickListener.onClick(it) }

    /**
     * Gives the player back to the viewer: the sheet closes.
     */
    fun attachPlayer() {
        dismiss()
    }

    // 同じタグのダイアログが既に表示されている場合は何もしない
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        this.showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEpisodePickCommentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = episodePickCommentViewModel
        binding.episodeId = argsViewModel.episodeId
        binding.channelIconUrl = argsViewModel.channelIconUrl
        binding.seriesTitle = argsViewModel.seriesTitle
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheetWithScreen("PickCommentBottomSheetDialogFragment", tag)
        // ボトムシートを半分の高さで表示し、その高さを最小の高さにする
        setHalfExpandedRatio(defaultHalfExpandedRatio)
        // Screen height times the ratio, truncated by toInt. With a 2400 px screen and a ratio of
        // 0.5 the minimum is 1200 px, so the sheet cannot shrink below its half-expanded height.
        binding.rootLayout.minHeight = (requireContext().screenHeight * defaultHalfExpandedRatio).toInt()

        val adapter = PickCommentAdapter()
        // Does nothing while messages has no value. Otherwise the callback gets the full current
        // list along with the tapped item's id.
        adapter.clickListener = { _, item ->
            episodePickCommentViewModel.messages.value?.picks?.let { onPickSelected(it, item.id) }
        }
        binding.recyclerView.adapter = adapter
        episodePickCommentViewModel.messages.observe(viewLifecycleOwner) {
            adapter.submitList(it.picks)
        }
        binding.addButton.setOnClickListener { onAddClickListener.onClick(it) }
        binding.closeButton.setOnClickListener { dismiss() }
        // Runs on each view creation, after the observer is attached, so a recreated view
        // refetches and is filled from the new result.
        episodePickCommentViewModel.fetchMessages()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host listener is told before the base class finishes dismissing.
        onDismissListener.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    companion object
}
