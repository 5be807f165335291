/*
 * Shows a bottom sheet of picks to choose from and passes the chosen pick's details to the host.
 * onCreateView binds the view model to the layout. onViewCreated sizes the sheet, forwards list
 * actions to onJaltaTraClickListener, observes uiModels, wires the button and starts the fetch.
 * The fetch resets picksState to Resource.Idle, then launches the fetch block in the view model's
 * scope with a ResultErrorHandler built on picksState.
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
import app.live.viewer.FetchPicksContinuation
import app.live.viewer.LivePickObserver
import app.live.viewer.LivePickSelectArgs
import app.live.viewer.LivePickSelectBottomSheetViewModel
import app.live.viewer.SystemNotificationViewModelFactory as LivePickSelectSystemNotificationFactory
import app.live.viewer.LivePickSelectViewModelFactory
import app.live.viewer.PickSelectClickListener2 as PickSelectClickListener

import app.databinding.BottomSheetLivePickSelectBinding
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.model.PickMedia

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

class LivePickSelectBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: LivePickSelectBottomSheetViewModel.Factory

    private val args: LivePickSelectArgs by navArgs()
    private val errorViewModel: ErrorViewModel by activityViewModels { LivePickSelectSystemNotificationFactory(this) }
    private var binding: BottomSheetLivePickSelectBinding by autoCleared()
    private val viewModel: LivePickSelectBottomSheetViewModel by viewModels { LivePickSelectViewModelFactory(this) }

    /**
     * Same five-argument shape as onJaltaTraClickListener; the list's action listener below calls
     * onJaltaTraClickListener, not this one.
     */
    var onPickMediaSelected: (Long, PickMedia, String, String?, String) -> Unit = { _, _, _, _, _ -> }

    /**
     * The pick callback under the name the live page sets.
     */
    @JvmField
    var onJaltaTraClickListener: (Long, PickMedia, String, String?, String) -> Unit = { _, _, _, _, _ -> }

    /**
     * The factories and arguments under the names their users read.
     */
    val systemNotificationViewModelFactory get() = errorViewModelProvider
    val livePickSelectBottomSheetViewModelFactory get() = viewModelFactory
    /**
     * Each read builds a new Lazy around args; the underlying navArgs delegate still parses the
     * arguments only once.
     */
    val navArgs get() = lazy { args }

    /**
     * Resolves to the same activity-scoped ErrorViewModel instance as errorViewModel, since both
     * look it up by class.
     */
    @JvmField
    val systemNotificationViewModel: Lazy<ErrorViewModel> = activityViewModels { LivePickSelectSystemNotificationFactory(this) }

    @Inject
    lateinit var errorViewModelProvider: Provider<ErrorViewModel>

    /**
     * Returns without calling showNow when a fragment with this tag is already in the manager, so
     * repeated requests can't add a duplicate.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        showNow(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detailBinding = BottomSheetLivePickSelectBinding.inflate(inflater, container, false)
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
        // Half the display size, truncated: 1920 gives 960 pixels.
        rootLayout.minHeight = (displayHeight * 0.5f).toInt()
        binding.recyclerView.setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
            override fun onContentAction(v: View, item: ViewAction) {
                // Only PostPick actions are forwarded; every other ViewAction is ignored here.
                if (item is ViewAction.Pick.PostPick) {
                    // Order is id, media, thumbnail URL, nullable streaming URL, comment; the
                    // strings share a type, so swapped arguments would still compile.
                    onJaltaTraClickListener(item.pickId, item.pickMedia, item.pickThumbnailUrl, item.pickStreamingUrl, item.pickComment)
                }
            }
        })

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed.
        viewModel.uiModels.observe(viewLifecycleOwner, LivePickObserver(this))
        binding.button.setOnClickListener(PickSelectClickListener(this))
        viewModel.picksState.value = Resource.Idle
        // In viewModelScope the fetch survives a view recreation, yet onViewCreated starts it
        // again each time the view is created.
        viewModel.viewModelScope.launch(ResultErrorHandler(viewModel.picksState), block = FetchPicksContinuation(viewModel, null))
    }

    companion object SelectSheetCompanion {
        /**
         * Exposes the companion object itself as a static field.
         */
        @JvmField
        val companion = this

        /**
         * Name reported to logBottomSheet.
         */
        private const val TAG = "PickSelectBottomSheetDialogFragment"
    }
}
