/*
 * Shows a bottom sheet that lists an episode's picks and lets the user share one. onCreateView
 * inflates the binding and gives it the fragment-scoped share view model. onViewCreated then sizes
 * the sheet, connects list actions, UI state and the button, and finally asks for the picks.
 * Choosing a share action closes the sheet and passes the pick id and share text to
 * onShareCallback, which the host assigns. On dismissal, the host's dismissListener runs first,
 * then the default handling.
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
import com.braterio.smash.feature.common.autoCleared
import com.helper.ui.screen.extension.expandBottomSheet
import com.helper.ui.screen.extension.screenHeight
import com.helper.ui.screen.extension.setPeekHeightRatio
import com.braterio.smash.R
import app.analytics.logBottomSheet
import app.databinding.BottomSheetEpisodePickShareBinding
import app.content.model.ViewAction
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.ui.episodeviewer.EpisodePickShareBottomSheetDialogFragmentArgs
import app.episode.viewer.listeners.EpisodePickShareSystemNotificationFactory
import app.episode.viewer.listeners.EpisodePickShareViewModel
import app.episode.viewer.listeners.EpisodePickShareViewModelFactory
import app.episode.viewer.listeners.PickShareDismissListener
import app.episode.viewer.listeners.PickShareResultObserver
import app.episode.viewer.listeners.PickShareSheetClickListener
import app.common2.ErrorViewModel
import app.feature.dialog.DaggerBottomSheetFragment
import javax.inject.Inject
import javax.inject.Provider

class EpisodePickShareBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<ErrorViewModel>

    @Inject
    lateinit var viewModelFactory: EpisodePickShareViewModel.Factory

    private var binding by autoCleared<BottomSheetEpisodePickShareBinding>()

    private val args by navArgs<EpisodePickShareBottomSheetDialogFragmentArgs>()

    // Skip showing when a fragment with this tag is already added
    override fun show(manager: FragmentManager, tag: String?) {
        // If a fragment already sits under this tag, the call returns without showing a second
        // copy.
        val existing = manager.findFragmentByTag(tag)
        if (existing != null) {
            return
        }
        // showNow commits at once, so a second show call made right after this one finds this
        // fragment and returns.
        showNow(manager, tag)
    }

    /**
     * This is scoped to the host activity, so the activity and its other fragments share the same
     * instance.
     */
    private val viewModel by activityViewModels<ErrorViewModel> {
        EpisodePickShareSystemNotificationFactory(this)
    }

    /**
     * This is scoped to this fragment alone, so it survives configuration changes and is cleared
     * when the fragment is gone for good.
     */
    private val shareViewModel by viewModels<EpisodePickShareViewModel> {
        EpisodePickShareViewModelFactory(this)
    }

    /**
     * The default does nothing, so a share action before the host assigns a callback only closes
     * the sheet.
     */
    var onShareCallback: (Long, String) -> Unit = { _: Long, _: String -> }

    var dismissListener: DialogInterface.OnDismissListener = PickShareDismissListener.INSTANCE
        set(value) {
            field = value
        }

    /**
     * The episode whose picks the sheet lists, and the notification view model under the name the
     * result observer reads it by.
     */
    val episodeId: Long
        get() = args.episodeId

    /**
     * This looks up ErrorViewModel in the same activity store under the default key as viewModel,
     * so both resolve to one instance.
     */
    @JvmField
    val systemNotificationViewModelDelegate: Lazy<ErrorViewModel> =
        activityViewModels<ErrorViewModel> { EpisodePickShareSystemNotificationFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the dialog attaches it itself.
        binding = BottomSheetEpisodePickShareBinding.inflate(inflater, container, false)

        // This lets LiveData bound in the layout update, and stop, with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = shareViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheet("PickShareBottomSheetDialogFragment", this)
        expandBottomSheet()
        setPeekHeightRatio(0.5f)

        val layout = binding.layout
        val screenHeight = requireContext().screenHeight()
        expandBottomSheet()
        // This keeps the layout at least half the screen tall whatever the list holds. For
        // example, a 2000 px screen gives a 1000 px minimum.
        layout.setMinHeight((screenHeight * 0.5f).toInt())
        binding.list.setOnContentActionListener(object :
                ContentRecyclerView.OnContentActionListener {
                override fun onContentAction(view: View, contentAction: ViewAction) {
                    // Every action closes the sheet, but only SharePick reaches onShareCallback.
                    dismiss()
                    if (contentAction is ViewAction.Pick.SharePick) {
                        onShareCallback(
                            contentAction.pickId,
                            contentAction.shareText
                        )
                    }
                }
            })

        // The observer uses the view lifecycle, so it is removed when the view is destroyed and
        // the fragment stays alive.
        shareViewModel.uiState.observe(
            viewLifecycleOwner,
            PickShareResultObserver(this)
        )
        binding.button.setOnClickListener(
            PickShareSheetClickListener(this)
        )

        // This runs on each view creation, so a recreated view fetches again.
        shareViewModel.fetchPick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host listener runs before the fragment's own dismissal handling.
        dismissListener.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    companion object
}
