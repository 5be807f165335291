/*
 * Shows a bottom sheet of picks to share and passes the chosen pick's id and share text to the
 * host. onCreateView binds the view model to the layout. onViewCreated sizes the sheet, closes it
 * on any list action, observes uiState, wires the retry button and starts the fetch. The fetch
 * resets picksSource to Resource.Idle, then launches the fetch block in the view model's scope
 * with a ResultErrorHandler built on picksSource.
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
import app.content.model.ViewAction
import app.common2.ErrorViewModel
import app.common2.ResultErrorHandler
import app.feature.dialog.DaggerBottomSheetFragment
import app.live.viewer.FetchPicksCoroutine
import app.live.viewer.LivePickShareArgs
import app.live.viewer.LivePickShareBottomSheetViewModel
import app.live.viewer.LivePickShareDismissListener
import app.live.viewer.LivePickShareFactory
import app.live.viewer.LivePickShareStateObserver
import app.live.viewer.SystemNotificationViewModelFactory2 as LivePickShareSystemNotificationFactory

import app.databinding.BottomSheetLivePickShareBinding
import com.braterio.smash.feature.common.widget.ContentRecyclerView

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

class LivePickShareBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: LivePickShareBottomSheetViewModel.Factory

    /**
     * Not delegated: args holds the NavArgsLazy itself, so readers take args.value, which parses
     * the arguments on first read.
     */
    val args = navArgs<LivePickShareArgs>()
    private val errorViewModel: ErrorViewModel by activityViewModels { LivePickShareSystemNotificationFactory(this) }
    private var binding: BottomSheetLivePickShareBinding by autoCleared()
    private val viewModel: LivePickShareBottomSheetViewModel by viewModels { LivePickShareFactory(this) }

    /**
     * Receives the pick id and share text; the default does nothing.
     */
    var onShareClicked: (Long, String) -> Unit = { _, _ -> }

    @Inject
    lateinit var errorViewModelProvider: Provider<ErrorViewModel>

    /**
     * The factories and the share callback under the names their users read.
     */
    val systemNotificationViewModelFactory get() = errorViewModelProvider
    val livePickShareBottomSheetViewModelFactory get() = viewModelFactory
    /**
     * Reads and writes onShareClicked, so both names set one callback.
     */
    var onPickClickListener: (Long, String) -> Unit
        get() = onShareClicked
        set(value) {
            onShareClicked = value
        }

    /**
     * The error view model, read by the state observer.
     */
    @JvmField
    val systemNotificationViewModel: Lazy<ErrorViewModel> = activityViewModels { LivePickShareSystemNotificationFactory(this) }

    /**
     * Skips showNow when the manager already has a fragment under this tag, so a repeat call adds no
     * second instance.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        showNow(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detailBinding = BottomSheetLivePickShareBinding.inflate(inflater, container, false)
        this.binding = detailBinding
        detailBinding.setLifecycleOwner(viewLifecycleOwner)
        detailBinding.setViewModel(viewModel)
        return detailBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        logBottomSheet(TAG, parentFragment)

        setFitsToContents()
        setFixedHeight(0.5f)
        val rootLayout = binding.rootLayout
        val displayHeight = requireContext().exactDisplaySize
        setFitsToContents()
        // Half the display size, truncated: 2401 gives 1200 pixels.
        rootLayout.minHeight = (displayHeight * 0.5f).toInt()
        binding.recyclerView.setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
            override fun onContentAction(v: View, item: ViewAction) {
                // Runs before the type check, so every action, share or not, closes the sheet.
                dismiss()
                if (item is ViewAction.Pick.SharePick) {
                    // Only SharePick passes its id and text on, and the callback runs after
                    // dismiss has been requested.
                    onShareClicked(item.pickId, item.shareText)
                }
            }
        })

        // The observer follows the view's lifecycle, so it stops with the view.
        viewModel.uiState.observe(viewLifecycleOwner, LivePickShareStateObserver(this))
        binding.retryButton.setOnClickListener(LivePickShareDismissListener(this))
        viewModel.picksSource.value = Resource.Idle
        // Launched in viewModelScope, so a view recreation doesn't cancel it, though onViewCreated
        // starts a new fetch each time.
        viewModel.viewModelScope.launch(ResultErrorHandler(viewModel.picksSource), block = FetchPicksCoroutine(viewModel, null))
    }

    companion object {
        /**
         * Name reported to logBottomSheet.
         */
        private const val TAG = "PickShareBottomSheetDialogFragment"
    }
}
