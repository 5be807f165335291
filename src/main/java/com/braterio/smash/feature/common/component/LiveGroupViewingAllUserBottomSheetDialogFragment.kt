/*
 * Shows the users of one live group viewing in a paged list inside a bottom sheet, loading 50 at a
 * time. Tapping a user closes the sheet and hands that user to the host's callback, and the row
 * action opens a leave confirmation alert. The view models come from factories that receive this
 * fragment and read the injected providers through the renamed properties. The host's callbacks
 * live only in fields set by newInstance, so a sheet restored by the system closes itself.
 */
package com.braterio.smash.feature.common.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics.logBottomSheetClass
import app.common2.ErrorViewModel
import app.content.cell.GroupViewingUserAdapter
import app.feature.dialog.AllUserDialogViewModelFactory
import app.feature.dialog.DaggerBottomSheetFragment
import app.feature.dialog.GroupViewingAdapterObserver
import app.feature.dialog.GroupViewingArgs
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.GroupViewingStateObserver
import app.feature.dialog.LeaveGroupConfirmObserver
import app.feature.dialog.LiveGroupViewModelFactory
import app.feature.dialog.LiveGroupViewingAllUserBottomSheetViewModel
import app.feature.dialog.LiveGroupViewingCloseClickListener
import app.feature.dialog.SimpleAlertDialogFragment
import app.feature.dialog.SystemNotificationViewModelFactoryProvider
import com.braterio.smash.R
import app.databinding.BottomSheetLiveGroupViewingAllUserBinding
import com.braterio.smash.feature.common.autoCleared
import com.braterio.smash.model.User
import javax.inject.Inject
import javax.inject.Provider

class LiveGroupViewingAllUserBottomSheetDialogFragment : DaggerBottomSheetFragment() {

    @Inject
    lateinit var viewModelAssistedFactory: LiveGroupViewingAllUserBottomSheetViewModel.Factory

    @Inject
    lateinit var viewModelFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var dialogViewModelFactory: Provider<GroupViewingLinkViewModel>

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: BottomSheetLiveGroupViewingAllUserBinding by autoCleared()

    /**
     * Read from the arguments bundle, where newInstance stores only groupViewingId.
     */
    val navArgs by navArgs<GroupViewingArgs>()

    @JvmField val systemNotificationViewModel = activityViewModels<ErrorViewModel> { SystemNotificationViewModelFactoryProvider(this) }

    private val dialogViewModel by viewModels<GroupViewingLinkViewModel> { AllUserDialogViewModelFactory(this) }

    /**
     * Fragment scoped, so it is dropped when this sheet is destroyed.
     */
    val viewModel by viewModels<LiveGroupViewingAllUserBottomSheetViewModel> { LiveGroupViewModelFactory(this) }

    /**
     * The injected factories under the names the view model factories read.
     */
    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = viewModelFactory

    val liveGroupViewingAllUserBottomSheetViewModelFactory: LiveGroupViewingAllUserBottomSheetViewModel.Factory
        get() = viewModelAssistedFactory

    /**
     * A no-op until newInstance sets it, and it is not saved with the fragment state.
     */
    var onUserClickListener: (User) -> Unit = {}

    var onLeaveFinishListener: () -> Unit = {}

    /**
     * Skips the call when a fragment with this tag is already present, so repeated taps do not
     * stack sheets. showNow commits at once, so an immediate second call already finds the first
     * sheet.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.findFragmentByTag(tag)?.let { return }
        showNow(manager, tag)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = BottomSheetLiveGroupViewingAllUserBinding.inflate(inflater, container, false)
        // Lets the layout's data bindings follow LiveData only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Recreated by the system, the sheet has lost the callbacks its host set, so it closes.
        if (savedInstanceState != null) return dismiss()

        logBottomSheetClass(LiveGroupViewingAllUserBottomSheetDialogFragment::class, parentFragment)

        val adapter = GroupViewingUserAdapter().apply {
            // Inside apply the bare name would be the adapter's own listener, so the qualified
            // this is needed to reach the host callback. The sheet is dismissed before the user is
            // forwarded.
            onUserClickListener = { _ , user ->
                dismiss()
                this@LiveGroupViewingAllUserBottomSheetDialogFragment.onUserClickListener(user)
            }
            // The alert is added to the child fragment manager, making it a child of this sheet.
            // Strings are resolved through the qualified this so the lookup uses this attached
            // fragment rather than the new alert.
            onActionClickListener = { _ ->
                SimpleAlertDialogFragment().apply {
                    setArguments(Bundle().apply {
                        putString("SimpleAlertDialogFragment",
                                "CONFIRM_LEAVE_GROUP_VIEWING"
                        )
                        putString("ARG_TITLE_STRING",
                                this@LiveGroupViewingAllUserBottomSheetDialogFragment.getString(R.string.L_LEAVE_LIVE_GROUP_VIEWING_TITLE)
                        )
                        putString("ARG_MESSAGE_STRING",
                                this@LiveGroupViewingAllUserBottomSheetDialogFragment.getString(R.string.L_LEAVE_LIVE_GROUP_VIEWING_MESSAGE)
                        )
                        putString("ARG_POSITIVE_BUTTON_TEXT_STRING",
                                this@LiveGroupViewingAllUserBottomSheetDialogFragment.getString(R.string.L_LEAVE)
                        )
                        putString("ARG_NEGATIVE_BUTTON_TEXT_STRING",
                                this@LiveGroupViewingAllUserBottomSheetDialogFragment.getString(R.string.L_CANCEL)
                        )
                    })
                    // The alert can be dismissed with back or an outside tap without choosing
                    // either button.
                    setCancelable(true)
                }.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
            }
        }

        binding.recyclerView.apply {
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Load the next page once the list reaches the bottom
                    if (!recyclerView.canScrollVertically(1)) {
                        if (viewModel.uiModel.value?.hasNext == true)
                            viewModel.fetchMoreLiveGroupViewingUsers(50)
                    }
                }
            })
        }

        binding.button.setOnClickListener(LiveGroupViewingCloseClickListener(this))

        // Bound to the view lifecycle, so updates stop when the view is destroyed, even if the
        // fragment remains.
        viewModel.uiModel.observe(viewLifecycleOwner,
                GroupViewingAdapterObserver(adapter, this)
        )

        viewModel.leaveModel.observe(viewLifecycleOwner,
                GroupViewingStateObserver(this)
        )

        dialogViewModel.title.observe(viewLifecycleOwner,
                LeaveGroupConfirmObserver(this)
        )

        // Requests the first page with the same page size of 50 that the scroll listener uses for
        // later pages.
        viewModel.fetchLiveGroupViewingUsers(50)

    }

    companion object {
        /**
         * The companion under the name the Java observers read.
         */
        @JvmField
        val COMPANION: Companion = this


        /**
         * Only groupViewingId goes into the bundle, under the key navArgs reads. Both listeners
         * are plain fields, which is why onViewCreated dismisses a restored sheet.
         */
        fun newInstance(
                args: GroupViewingArgs,
                onUserClickListener: (User) -> Unit,
                onLeaveFinishListener: () -> Unit
        ): LiveGroupViewingAllUserBottomSheetDialogFragment {
            return LiveGroupViewingAllUserBottomSheetDialogFragment().apply {
                setArguments(Bundle().apply {
                    putLong("groupViewingId", args.groupViewingId)
                })
                this.onUserClickListener = onUserClickListener
                this.onLeaveFinishListener = onLeaveFinishListener
            }
        }
    }
}
