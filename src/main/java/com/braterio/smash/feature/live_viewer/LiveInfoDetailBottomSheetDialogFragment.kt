/*
 * Shows a bottom sheet with details of the parent's live, with buttons to add its channel to or
 * remove it from the user's list. It shares LiveInfoViewModel with the parent fragment and builds
 * its own detail model from the channel id and in-list flag read from that shared model.
 * onViewCreated wires the buttons to listener objects that hold this fragment and observes the
 * detail model's uiState. On dismissal the sheet reports the current channel id and in-list flag
 * through onDetailsChanged.
 */
package com.braterio.smash.feature.live_viewer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.logBottomSheetClass
import app.content.model.UpdateMyListChannelResult
import app.feature.dialog.DaggerBottomSheetFragment
import app.live.viewer.AddChannelClickListener
import app.live.viewer.InfoSheetDismissClickListener
import app.live.viewer.InfoSheetObserver
import app.live.viewer.LiveInfoDetailBottomSheetViewModel
import app.live.viewer.LiveInfoViewModel
import app.live.viewer.RemoveFromMyListClickListener
import app.live.viewer.UserIdClickListener
import com.braterio.smash.feature.common.autoCleared
import app.databinding.BottomSheetLiveInfoDetailBinding
import javax.inject.Inject

class LiveInfoDetailBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    companion object {
        @JvmField
        val companion = this
    }

    private var binding: BottomSheetLiveInfoDetailBinding by autoCleared()

    /**
     * Scoped to the parent fragment, so this is the parent's own instance; requireParentFragment
     * throws IllegalStateException when the sheet is not hosted as a child fragment.
     */
    val parentViewModel: LiveInfoViewModel by viewModels({ requireParentFragment() })

    /**
     * The factory runs once, at first access in onCreateView, so liveId and isLiveOnAir are
     * captured then; if live has no value yet they are 0 and false, and later changes do not
     * rebuild the model.
     */
    val detailViewModel: LiveInfoDetailBottomSheetViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(liveId, isLiveOnAir) as T
        }
    }

    @Inject
    lateinit var viewModelFactory: LiveInfoDetailBottomSheetViewModel.Factory

    @JvmField
    internal var onIdSelected: (id: Long) -> Unit = {}

    /**
     * Called from onDismiss, and stays a no-op unless the host assigns it.
     */
    internal var onDetailsChanged: (info: UpdateMyListChannelResult) -> Unit = {}

    /**
     * The factory, ids and view models under the names their users read.
     */
    val liveInfoDetailBottomSheetViewModelFactory get() = viewModelFactory
    val isAddMyList get() = isLiveOnAir

    fun getChannelId() = liveId

    fun getViewModel() = detailViewModel

    // Does nothing when a fragment with the same tag is already attached
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        // showNow commits synchronously, so a repeated call finds the tag at once.
        showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetLiveInfoDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.headerViewModel = detailViewModel
        // The layout reads both the sheet's own detail model and the parent's shared model.
        binding.infoViewModel = parentViewModel
        return binding.root
    }

    /**
     * The channel id of the parent's current live, or 0L while live has no value.
     */
    val liveId get() = parentViewModel.live.value?.channelId ?: 0L

    /**
     * True only when the live's channel is in the user's list; false while live has no value.
     */
    internal val isLiveOnAir get() = parentViewModel.live.value?.channelIsInMyList ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheetClass(LiveInfoDetailBottomSheetDialogFragment::class, parentFragment)
        binding.firstButton.setOnClickListener(AddChannelClickListener(this))
        binding.removeFromMyListButton.setOnClickListener(RemoveFromMyListClickListener(this))
        binding.actionButton.setOnClickListener(UserIdClickListener(this))
        binding.secondButton.setOnClickListener(InfoSheetDismissClickListener(this))
        detailViewModel.uiState.observe(viewLifecycleOwner, InfoSheetObserver(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The values are read from the parent model at dismissal, so any list change made while
        // the sheet was open is included; the report is sent on every dismissal, whether or not
        // anything changed.
        onDetailsChanged(UpdateMyListChannelResult(liveId, isLiveOnAir))
        super.onDismiss(dialog)
    }
}
