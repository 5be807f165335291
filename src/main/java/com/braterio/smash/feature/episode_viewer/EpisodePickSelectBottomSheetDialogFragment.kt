/*
 * Shows a half-height bottom sheet listing picks, which
 * EpisodePickSelectBottomSheetViewModel.fetchPicks loads on each view creation. A PostPick action
 * from the list is unpacked into its id, media, thumbnail URL, optional streaming URL and comment,
 * and passed to onPickMediaSelected. The binding is fully redrawn whenever picksResult changes,
 * and uiState is handed to PickSelectResultObserver. A callback placed in onJaltaTraClickListener
 * before onCreate is copied into onPickMediaSelected there.
 */
package com.braterio.smash.feature.episode_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.analytics.logBottomSheetWithScreen
import app.databinding.BottomSheetEpisodePickSelectBinding
import app.content.model.ViewAction
import app.common2.ErrorViewModel
import com.braterio.smash.feature.common.autoCleared
import app.feature.dialog.DaggerBottomSheetFragment
import com.braterio.smash.feature.common.defaultHalfExpandedRatio
import com.braterio.smash.feature.common.screenHeight
import com.braterio.smash.feature.common.setHalfExpandedRatio
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.model.PickMedia

import javax.inject.Inject
import javax.inject.Provider
import android.view.View.OnClickListener
import app.episode.viewer.listeners.EpisodePickSelectBottomSheetDialogFragmentArgs
import app.episode.viewer.listeners.EpisodePickSelectBottomSheetViewModel
import app.episode.viewer.listeners.EpisodePickSelectViewModelFactory
import app.episode.viewer.listeners.PickSelectResultObserver
import app.episode.viewer.listeners.SystemNotificationViewModelFactory4 as EpisodePickSelectErrorViewModelFactory

class EpisodePickSelectBottomSheetDialogFragment : DaggerBottomSheetFragment() {
    @Inject lateinit var viewModelProvider: Provider<ErrorViewModel>

    @Inject
    lateinit var episodePickSelectViewModelFactory: EpisodePickSelectBottomSheetViewModel.Factory

    var binding: BottomSheetEpisodePickSelectBinding by autoCleared()

    /**
     * Holds the Lazy itself rather than delegating to it, so callers read argsViewModel.value, and
     * the arguments bundle is parsed on that first read.
     */
    val argsViewModel = navArgs<EpisodePickSelectBottomSheetDialogFragmentArgs>()

    /**
     * Activity-scoped. The factory runs only when the activity has no ErrorViewModel yet.
     */
    val errorViewModel: ErrorViewModel by activityViewModels { EpisodePickSelectErrorViewModelFactory(this) }

    val episodePickSelectViewModel: EpisodePickSelectBottomSheetViewModel by viewModels {
        EpisodePickSelectViewModelFactory(this)
    }

    /**
     * The parameters are pick id, media, thumbnail URL, nullable streaming URL and comment, in the
     * order the PostPick fields are passed below. The default ignores them.
     */
    var onPickMediaSelected: (Long, PickMedia, String, String?, String) -> Unit = { _, _, _, _, _ -> }

    /**
     * Set by the viewer's add button; it takes over from onPickMediaSelected when the sheet is
     * made.
     */
    @JvmField
    var onJaltaTraClickListener: ((Long, PickMedia, String, String?, String) -> Unit)? = null

    /**
     * The names the factories and the Java observer of the sheet read its providers and its
     * notification view model by.
     */
    val episodePickSelectBottomSheetViewModelFactory: EpisodePickSelectBottomSheetViewModel.Factory
        get() = episodePickSelectViewModelFactory

    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = viewModelProvider

    /**
     * Looks up the activity's ErrorViewModel under the same class key as errorViewModel, so both
     * reach one instance, created on first value access.
     */
    @JvmField
    val systemNotificationViewModelDelegate: Lazy<ErrorViewModel> =
        activityViewModels<ErrorViewModel> { EpisodePickSelectErrorViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null listener leaves the current callback in place. Assigning onJaltaTraClickListener
        // after onCreate changes nothing until onCreate runs again.
        onJaltaTraClickListener?.let { onPickMediaSelected = it }
    }

    // 同じタグのダイアログが既に表示されている場合は何もしない
    override fun show(manager: FragmentManager, tag: String?) {
        // showNow commits synchronously, so a repeated call with the same tag finds the sheet
        // already added and returns.
        if (manager.findFragmentByTag(tag) != null) return
        this.showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEpisodePickSelectBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.itemState = episodePickSelectViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheetWithScreen("PickSelectBottomSheetDialogFragment", tag)
        // ボトムシートを半分の高さで表示し、その高さを最小の高さにする
        setHalfExpandedRatio(defaultHalfExpandedRatio)
        // Screen height times the ratio, truncated to whole pixels, becomes the root's minimum
        // height, so the sheet cannot shrink below its half-expanded height.
        binding.rootLayout.minHeight = (requireContext().screenHeight * defaultHalfExpandedRatio).toInt()

        binding.recyclerView.setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
            override fun onContentAction(view: View, contentAction: ViewAction) {
                // Only PostPick actions reach the callback, and any other ViewAction from the list
                // is dropped.
                if (contentAction is ViewAction.Pick.PostPick) {
                    onPickMediaSelected(
                        contentAction.pickId,
                        contentAction.pickMedia,
                        contentAction.pickThumbnailUrl,
                        contentAction.pickStreamingUrl,
                        contentAction.pickComment
                    )
                }
            }
        })
        episodePickSelectViewModel.picksResult.observe(viewLifecycleOwner) {
            // Forces every binding expression to re-evaluate whenever a new result arrives.
            binding.invalidateAll()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        episodePickSelectViewModel.uiState.observe(viewLifecycleOwner, PickSelectResultObserver(this))
        // Called on each view creation after both observers are registered, so a recreated view
        // reloads its picks.
        episodePickSelectViewModel.fetchPicks()
    }

    companion object
}
