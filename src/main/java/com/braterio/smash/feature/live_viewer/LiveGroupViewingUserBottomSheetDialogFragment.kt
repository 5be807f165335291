/*
 * Shows a bottom sheet listing the users in a group viewing and refreshes the list by polling. Its
 * GroupViewingViewModel is built for the groupViewingId from the navigation arguments. An
 * activity-scoped ErrorViewModel and a dialog model come from injected providers. onViewCreated
 * wires the buttons and the adapter to listener objects that receive this fragment, observes
 * uiModel, leaveModel and the dialog model's title, and then starts polling. startPolling resets
 * the combined state, launches a fetch and queues pollRunnable on the main thread a minute later,
 * and onDestroyView and onDismiss remove that queued runnable.
 */
package com.braterio.smash.feature.live_viewer

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.analytics.logBottomSheetClass
import app.content.model.Resource
import app.common2.ErrorViewModel
import app.common2.PairErrorHandler
import app.feature.dialog.DaggerBottomSheetFragment
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.SimpleAlertDialogFragment
import app.content.cell.GroupViewingUserAdapter
import app.live.viewer.GroupViewingAdapterObserver
import app.live.viewer.GroupViewingCloseClickListener
import app.live.viewer.GroupViewingDismissClickListener
import app.live.viewer.GroupViewingRefreshClickListener
import app.live.viewer.GroupViewingUpdateObserver
import app.live.viewer.GroupViewingViewModel
import app.live.viewer.LeaveGroupConfirmObserver
import app.live.viewer.LiveGroupViewingUserArgs
import app.live.viewer.UserSheetActionClickListener
import app.live.viewer.UserSheetRunnable
import com.braterio.smash.feature.common.autoCleared
import com.braterio.smash.R
import app.databinding.BottomSheetLiveGroupViewingUserBinding
import com.braterio.smash.model.User
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.braterio.smash.model.GroupViewingUser
import app.content.model.GroupViewingUserWithPaging
import app.live.viewer.fetchOnlineUsers

class LiveGroupViewingUserBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    companion object {
        @JvmField
        val companion = this
    }

    private var binding: BottomSheetLiveGroupViewingUserBinding by autoCleared()

    /**
     * Navigation arguments: groupViewingId selects the view model, groupViewingOwner goes to the
     * layout, and liveInfoId goes to the leave callback.
     */
    val sharedViewModel: LiveGroupViewingUserArgs by navArgs()

    /**
     * Scoped to the activity, so fragments of that activity share one ErrorViewModel; the factory
     * ignores modelClass and is only called when no instance exists yet.
     */
    private val groupViewModel: ErrorViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.get() as T
        }
    }

    private val dialogViewModel: GroupViewingLinkViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = dialogViewModelFactory.get() as T
        }
    }

    /**
     * The factory runs only when this fragment's store has no GroupViewingViewModel, so
     * groupViewingId is read once, at first access.
     */
    private val viewingUserViewModel: GroupViewingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = bindingViewModelFactory.create(sharedViewModel.groupViewingId) as T
        }
    }

    @Inject
    lateinit var viewModelFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var dialogViewModelFactory: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var bindingViewModelFactory: GroupViewingViewModel.Factory

    /**
     * These default to no-ops, so calling one before the host assigns it does nothing.
     */
    internal var onLeaveClick: () -> Unit = {}

    internal var onCancelClick: () -> Unit = {}

    internal var onUserSelected: (user: User) -> Unit = {}

    @JvmField
    internal var onUserIdSelected: (userId: Long) -> Unit = {}

    internal var onGroupIdSelected: (groupId: Long) -> Unit = {}

    /**
     * The callbacks the live page sets: invite, group list, a member, all members, and leaving.
     */
    @JvmField
    var onAddUserClickListener: () -> Unit = {}

    @JvmField
    var onGroupViewingClickListener: () -> Unit = {}

    @JvmField
    var onUserClickListener: (User) -> Unit = {}

    @JvmField
    var onMoreUserClickListener: (Long) -> Unit = {}

    @JvmField
    var onLeaveFinishListener: (Long) -> Unit = {}

    /**
     * The lambda reads onAddUserClickListener each time it is invoked, not at initialization, so a
     * listener the host assigns later is the one called.
     */
    @JvmField
    val onRefreshRequested: () -> Unit = { onAddUserClickListener() }

    @JvmField
    val onCloseRequested: () -> Unit = { onGroupViewingClickListener() }

    fun interface OnLeaveListener {
        fun onLeave(groupViewingId: Long)
    }

    /**
     * After leaving, the live page opens the live info of the group viewing's live.
     */
    @JvmField
    val onLeaveListener = OnLeaveListener { onLeaveFinishListener(sharedViewModel.liveInfoId) }

    /**
     * These return the same nav args, provider and factory as the private fields, so code outside
     * the fragment can reach them.
     */
    val navArgs get() = sharedViewModel
    val systemNotificationViewModelFactory get() = viewModelFactory
    val liveGroupViewingUserBottomSheetViewModelFactory get() = bindingViewModelFactory

    fun getViewModel() = viewingUserViewModel

    fun getSystemNotificationViewModel() = groupViewModel

    /**
     * Bound to the main looper, so the poll runnable always runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single runnable instance is kept so that removeCallbacks cancels exactly what postDelayed
     * queued.
     */
    private val pollRunnable = UserSheetRunnable(this)

    // Does nothing when a fragment with the same tag is already attached
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) return
        // showNow commits at once, so a second call made right after finds this fragment by tag;
        // with plain show the commit runs later and both calls could pass the check.
        showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetLiveGroupViewingUserBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData read by the layout would not update the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.pageModel = viewingUserViewModel
        binding.owner = sharedViewModel.groupViewingOwner

        return binding.root
    }

    fun startPolling() {
        viewingUserViewModel.run {
            // Both sides of the pair are reset to Idle before the new fetch, so observers see a
            // fresh start rather than the previous result.
            combinedSources.value = Resource.Idle to Resource.Idle
            // The coroutine runs in the view model's scope, so it is not cancelled with the view;
            // its context carries a PairErrorHandler built on the same combinedSources LiveData,
            // cast to its mutable type.
            viewModelScope.launch(PairErrorHandler(combinedSources as MutableLiveData<Pair<Resource<GroupViewingUserWithPaging>, Resource<List<GroupViewingUser>>>>)) {
                fetchOnlineUsers()
            }
        }

        // TimeUnit.MINUTES.toMillis(1) is 60000, so the runnable fires one minute after this call.
        val millis = TimeUnit.MINUTES.toMillis(1)
        mainHandler.postDelayed(pollRunnable, millis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the system, the sheet has lost the callbacks its host set, so it closes.
        if (savedInstanceState != null) return dismiss()
        logBottomSheetClass(LiveGroupViewingUserBottomSheetDialogFragment::class, parentFragment)
        binding.primaryButton.setOnClickListener(GroupViewingRefreshClickListener(this))
        binding.actionButton.setOnClickListener(GroupViewingCloseClickListener(this))

        val adapter = GroupViewingUserAdapter().apply {
            showActions = true
            // Dismisses the sheet first, then calls the fragment's own onUserClickListener; the
            // this@ label is needed because inside apply the plain name means the adapter's
            // property being assigned.
            onUserClickListener = { _, user ->
                dismiss()
                this@LiveGroupViewingUserBottomSheetDialogFragment.onUserClickListener(user)
            }
            onActionClickListener = { _ ->
                val bundle = Bundle().apply {
                    // The alert is configured only through this bundle; the value stored under
                    // "SimpleAlertDialogFragment" marks this request as the leave-group
                    // confirmation.
                    putString("SimpleAlertDialogFragment", "CONFIRM_LEAVE_GROUP_VIEWING")
                    putString("ARG_TITLE_STRING", getString(R.string.L_LEAVE_LIVE_GROUP_VIEWING_TITLE))
                    putString("ARG_MESSAGE_STRING", getString(R.string.L_LEAVE_LIVE_GROUP_VIEWING_MESSAGE))
                    putString("ARG_POSITIVE_BUTTON_TEXT_STRING", getString(R.string.L_LEAVE))
                    putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", getString(R.string.L_CANCEL))
                }
                SimpleAlertDialogFragment().apply {
                    // The alert is shown through childFragmentManager, so it belongs to this sheet
                    // and is destroyed with it; the class name serves as its tag.
                    arguments = bundle
                    isCancelable = true
                }.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
            }
        }

        binding.userSheetButton.setOnClickListener(UserSheetActionClickListener(this))
        binding.secondaryButton.setOnClickListener(GroupViewingDismissClickListener(this))
        binding.itemList.adapter = adapter

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed, and a new
        // view registers fresh ones without duplicates.
        viewingUserViewModel.uiModel.observe(viewLifecycleOwner, GroupViewingAdapterObserver(adapter, this))
        viewingUserViewModel.leaveModel.observe(viewLifecycleOwner, GroupViewingUpdateObserver(this))
        dialogViewModel.title.observe(viewLifecycleOwner, LeaveGroupConfirmObserver(this))
        // Polling starts last, once every observer is registered.
        startPolling()
    }

    override fun onDestroyView() {
        // Polling starts again from onViewCreated when a new view is created.
        mainHandler.removeCallbacks(pollRunnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removing a runnable that is not queued does nothing, so removing it in both
        // onDestroyView and onDismiss is harmless and also covers a dismissal that comes before
        // the view is torn down.
        mainHandler.removeCallbacks(pollRunnable)

        super.onDismiss(dialog)
    }
}
