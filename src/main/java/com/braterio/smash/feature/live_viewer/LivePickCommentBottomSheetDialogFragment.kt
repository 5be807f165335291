/*
 * Shows a bottom sheet listing a live's picks, with channel and live details from the navigation
 * arguments in its header. onCreateView binds the view model and those arguments to the layout.
 * onViewCreated sizes the sheet, wires the adapter, observer and buttons, then starts the first
 * fetch. That fetch and reloadPicks both reset picksResult to Resource.Idle, then launch the fetch
 * block in the view model's scope with a ResultErrorHandler built on the same picksResult. A
 * tapped pick reaches the host through onPickSelected.
 */
package com.braterio.smash.feature.live_viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import com.braterio.smash.feature.common.autoCleared
import app.ext.android.fragment.util.exactDisplaySize
import app.ext.android.fragment.util.setFitsToContents
import app.ext.android.fragment.util.setFixedHeight
import app.analytics.logBottomSheet
import app.content.model.Resource
import app.common2.ErrorViewModel
import app.common2.ResultErrorHandler
import app.content.cell.PickCommentAdapter
import app.feature.dialog.DaggerBottomSheetFragment
import app.live.viewer.FetchPickCommentsContinuation
import app.live.viewer.LivePickCommentBottomSheetDialogFragmentArgs
import app.live.viewer.LivePickCommentBottomSheetViewModel
import app.live.viewer.LivePickCommentSystemNotificationFactory
import app.live.viewer.LivePickCommentViewModelFactory
import app.live.viewer.PickCommentClickListener
import app.live.viewer.PickCommentDismissClickListener
import app.live.viewer.PickCommentObserver

import app.databinding.BottomSheetLivePickCommentBinding
import com.braterio.smash.model.PostedPick

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

class LivePickCommentBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: LivePickCommentBottomSheetViewModel.Factory

    val args: LivePickCommentBottomSheetDialogFragmentArgs by navArgs()
    private val errorViewModel: ErrorViewModel by activityViewModels { LivePickCommentSystemNotificationFactory(this) }
    private var binding: BottomSheetLivePickCommentBinding by autoCleared()
    private val viewModel: LivePickCommentBottomSheetViewModel by viewModels { LivePickCommentViewModelFactory(this) }

    /**
     * Gets the current pick list and the tapped item's id; the default does nothing until the host
     * assigns one.
     */
    var onPickSelected: (List<PostedPick>, Long) -> Unit = { _, _ -> }

    var actionClickListener: View.OnClickListener = View.OnClickListener { }

    @Inject
    lateinit var errorViewModelProvider: Provider<ErrorViewModel>

    /**
     * The factories, callbacks and error view model under the names their users read.
     */
    val systemNotificationViewModelFactory get() = errorViewModelProvider
    val livePickCommentBottomSheetViewModelFactory get() = viewModelFactory

    /**
     * A second lookup of the activity-scoped ErrorViewModel; activityViewModels keys by class in
     * the activity's store, so this resolves to the same instance as errorViewModel.
     */
    @JvmField
    val systemNotificationViewModelDelegate: Lazy<ErrorViewModel> = activityViewModels { LivePickCommentSystemNotificationFactory(this) }

    /**
     * Reads and writes onPickSelected, so either name sets the one callback the adapter uses.
     */
    var onPickCommentClickListener: (List<PostedPick>, Long) -> Unit
        get() = onPickSelected
        set(value) {
            onPickSelected = value
        }

    @JvmField
    var onCommentClickListener: View.OnClickListener = View.OnClickListener { }

    var onPickSelectButtonClickListener: View.OnClickListener
        get() = onCommentClickListener
        set(value) {
            onCommentClickListener = value
        }

    /**
     * Loads the live's picks again, after one of them changed in the pick viewer.
     */
    fun reloadPicks() {
        viewModel.picksResult.value = Resource.Idle
        // Runs in viewModelScope, so the fetch survives a view recreation and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch(ResultErrorHandler(viewModel.picksResult), block = FetchPickCommentsContinuation(viewModel, null))
    }

    /**
     * Returns without calling showNow when the manager already holds a fragment under this tag, so
     * repeated requests can't add a second one.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        showNow(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detailBinding = BottomSheetLivePickCommentBinding.inflate(inflater, container, false)
        this.binding = detailBinding
        // LiveData read by the layout then follows the view's lifecycle, not the fragment's.
        detailBinding.setLifecycleOwner(viewLifecycleOwner)
        detailBinding.setItem(viewModel)
        detailBinding.setHeader(args.channelIconUrl)
        detailBinding.setSubtitle(args.channelTitle)
        detailBinding.setCaption(args.liveTitle)
        return detailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        logBottomSheet(TAG, parentFragment)

        setFitsToContents()
        setFixedHeight(0.5f)
        val container = binding.container
        val displayHeight = requireContext().exactDisplaySize
        setFitsToContents()
        // Half the display size, truncated: 2341 gives a minimum height of 1170 pixels.
        container.minHeight = (displayHeight * 0.5f).toInt()

        val adapter = PickCommentAdapter()
        adapter.clickListener = { v, item ->
            viewModel.uiState.value?.picks?.let {
                onPickSelected(it, item.id)
            }
        }
        binding.recyclerView.adapter = adapter
        viewModel.uiState.observe(viewLifecycleOwner, PickCommentObserver(adapter, this))
        binding.floatingButton.setOnClickListener(PickCommentClickListener(this))
        binding.actionButton.setOnClickListener(PickCommentDismissClickListener(this))
        // Runs on every view creation, so a recreated view refetches even when the view model
        // already holds picks.
        viewModel.picksResult.value = Resource.Idle
        viewModel.viewModelScope.launch(ResultErrorHandler(viewModel.picksResult), block = FetchPickCommentsContinuation(viewModel, null))
    }

    companion object CommentSheetCompanion {
        @JvmField
        val companion = this

        /**
         * Name reported to logBottomSheet for this sheet.
         */
        private const val TAG = "PickCommentBottomSheetDialogFragment"
    }
}
