/*
 * A bottom sheet that lists group viewings. onCreateView binds the layout to the view model.
 * onViewCreated then stacks three adapters in one ConcatAdapter: a not-entered entry, the group
 * viewing list and a tutorial entry. It feeds the list from the view model's uiState and asks the
 * view model to fetch. Choices reach the host only through function fields the host sets, such as
 * onSelectedListener, so the sheet closes itself when recreated from saved state.
 */
package com.braterio.smash.feature.live_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.braterio.smash.R
import app.analytics.logBottomSheetClass
import app.databinding.BottomSheetLiveGroupViewingBinding
import app.content.cell.LiveGroupViewingAdapter
import app.feature.dialog.DaggerBottomSheetFragment
import app.live.viewer.GroupViewingSheetClickListener
import app.live.viewer.LiveGroupViewingAdapterObserver
import app.live.viewer.LiveGroupViewingBottomSheetDialogFragmentArgs
import app.live.viewer.LiveGroupViewingBottomSheetViewModel
import app.live.viewer.LiveGroupViewingDismissAndLeaveListener
import app.live.viewer.LiveGroupViewingDismissListener
import app.live.viewer.LiveGroupViewingViewModelFactory
import app.live.viewer.NotEnterGroupViewingAdapter
import app.live.viewer.TutorialAdapter
import app.ui.callbacks.BindingAdapters
import javax.inject.Inject

class LiveGroupViewingBottomSheetDialogFragment : DaggerBottomSheetFragment() {
    private var binding: BottomSheetLiveGroupViewingBinding by BindingAdapters.autoCleared(this)
    /**
     * Despite its name this holds the navigation arguments; its groupViewingId is compared with a
     * tapped item to skip re-selecting the current one.
     */
    val sharedViewModel by navArgs<LiveGroupViewingBottomSheetDialogFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: LiveGroupViewingBottomSheetViewModel.LiveGroupViewingBottomSheetViewModelFactory
    /**
     * Built lazily on first access, using a factory made from this fragment.
     */
    private val viewModel by viewModels<LiveGroupViewingBottomSheetViewModel> {
        LiveGroupViewingViewModelFactory(this)
    }

    /**
     * Receives the id of a newly chosen group viewing; the empty default makes an unset host
     * ignore it.
     */
    var onSelectedListener: (Long) -> Unit = {}
    var onClickListener: (Long) -> Unit = {}
    @JvmField
    var onFinishCallback: () -> Unit = {}

    /**
     * The arguments, factory and callback under the names their users read.
     */
    @JvmField
    val args = navArgs<LiveGroupViewingBottomSheetDialogFragmentArgs>()
    val sharedVM get() = args
    val liveGroupViewingBottomSheetViewModelFactory get() = viewModelFactory

    /**
     * Reads onClickListener only when invoked, so a listener the host assigns later still receives
     * the id.
     */
    @JvmField
    var onLiveInfoIdSelected: (Long) -> Unit = { onClickListener(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Smash_BottomSheetDialog_Transparent)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skip when a fragment with this tag is already shown.
        if (manager.findFragmentByTag(tag) == null) showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetLiveGroupViewingBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the system, the sheet has lost the callbacks its host set, so it closes.
        if (savedInstanceState != null) return dismiss()
        logBottomSheetClass(LiveGroupViewingBottomSheetDialogFragment::class, parentFragment)

        val notEnterAdapter = NotEnterGroupViewingAdapter()
        notEnterAdapter.clickListener = GroupViewingSheetClickListener(this)

        val liveGroupViewingAdapter = LiveGroupViewingAdapter().apply {
            // Dismisses before reporting; for example, tapping id 5 while groupViewingId is 5 only
            // closes the sheet.
            onItemClickListener = { _, i ->
                dismiss()

                // Only report a selection that differs from the current group viewing.
                if (i != sharedViewModel.groupViewingId) onSelectedListener(i)
            }
        }

        val tutorialAdapter = TutorialAdapter()
        tutorialAdapter.clickListener = LiveGroupViewingDismissAndLeaveListener(this)

        // The order of the adapters sets the order of the rows: not-entered rows first, then the
        // group viewings, then the tutorial.
        binding.recyclerView.adapter = ConcatAdapter(notEnterAdapter, liveGroupViewingAdapter, tutorialAdapter)
        binding.closeButton.setOnClickListener(LiveGroupViewingDismissListener(this))
        // Only the group viewing adapter receives each uiState; the other two adapters are not
        // updated here.
        viewModel.uiState.observe(viewLifecycleOwner, LiveGroupViewingAdapterObserver(liveGroupViewingAdapter))

        // Starts loading; the results come back through the uiState observed above.
        viewModel.fetchGroupViewings()
    }

    companion object
}
