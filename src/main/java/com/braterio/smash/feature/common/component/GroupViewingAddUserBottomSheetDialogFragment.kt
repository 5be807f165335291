/*
 * Shows a bottom sheet for inviting users to a group viewing. It lists share options in a recycler
 * view; picking one copies a link and posts a notice, sends the text to an app, or opens a store
 * page, and the sheet then dismisses. Three view models are created through factory objects that
 * read the injected providers through the public getter properties. addUserViewModel is bound to
 * the layout and its uiState is observed, and dialogViewModel's title is observed. When the view
 * is created, the share list is filled straight from the view model if it already holds an invite
 * key, and otherwise it is loaded in a coroutine. On dismiss, the listener given to newInstance
 * receives pendingDismissKey and pendingDismissValue.
 */
package com.braterio.smash.feature.common.component

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.R
import app.analytics.logBottomSheetClass
import app.content.model.CreatedGroupViewingResult
import app.content.model.Resource
import app.content.model.ShareOption
import app.databinding.BottomSheetGroupViewingAddUserBinding
import app.common2.ErrorViewModel
import app.common2.ResultErrorHandler
import app.common2.ShareAnalytics
import com.braterio.smash.model.AnalyticsShare
import javax.inject.Inject
import javax.inject.Provider
import app.feature.dialog.AddUserDialogObserver
import app.feature.dialog.AdminBlockErrorObserver
import app.feature.dialog.DaggerBottomSheetFragment
import app.feature.dialog.DialogViewModelFactory
import app.feature.dialog.GetShareListCoroutine
import app.feature.dialog.GroupViewingAddUserBottomSheetDialogFragmentArgs
import app.feature.dialog.GroupViewingAddUserBottomSheetViewModel
import app.feature.dialog.GroupViewingAddUserCloseListener
import app.feature.dialog.GroupViewingAddUserViewModelFactory
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.SystemNotificationGroupViewingFactory
import kotlinx.coroutines.launch

class GroupViewingAddUserBottomSheetDialogFragment : DaggerBottomSheetFragment() {
    companion object Factory {
        fun newInstance(
            args: GroupViewingAddUserBottomSheetDialogFragmentArgs,
            onDismissListener: (String, String) -> Unit
        ) = GroupViewingAddUserBottomSheetDialogFragment().also {
            it.arguments = args.toBundle()
            // The listener is kept in a field and not in the bundle, so after the system recreates
            // the fragment the no-op default at the field below takes its place.
            it.onDismissListener = onDismissListener
        }
    }

    var binding: BottomSheetGroupViewingAddUserBinding by BindingAdapters.autoCleared(this)

    /**
     * Assigned from the arguments in onCreate; while it is null, choosing a share option does no
     * share tracking.
     */
    var analyticsShare: AnalyticsShare? = null

    @Inject
    lateinit var systemNotificationFactory: Provider<ErrorViewModel>
    /**
     * This view model is scoped to the activity, so a message posted to it belongs to a view model
     * that outlives this sheet's dismissal.
     */
    private val systemNotificationViewModel by activityViewModels<ErrorViewModel> {
        SystemNotificationGroupViewingFactory(this)
    }

    @Inject
    lateinit var dialogFactory: Provider<GroupViewingLinkViewModel>
    /**
     * This view model and addUserViewModel are scoped to this fragment, so they survive view
     * recreation but not the fragment itself.
     */
    private val dialogViewModel by viewModels<GroupViewingLinkViewModel> {
        DialogViewModelFactory(this)
    }

    @Inject
    lateinit var adderListener: GroupViewingAddUserBottomSheetViewModel.GroupViewingAddUserBottomSheetViewModelFactory
    private val addUserViewModel by viewModels<GroupViewingAddUserBottomSheetViewModel> {
        GroupViewingAddUserViewModelFactory(this)
    }

    val args by navArgs<GroupViewingAddUserBottomSheetDialogFragmentArgs>()

    /**
     * The injected factories under the names the view model factories read.
     */
    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = systemNotificationFactory

    val dialogViewModelFactory: Provider<GroupViewingLinkViewModel>
        get() = dialogFactory

    val groupViewingAddUserBottomSheetViewModelFactory: GroupViewingAddUserBottomSheetViewModel.GroupViewingAddUserBottomSheetViewModelFactory
        get() = adderListener

    private var onDismissListener: (String, String) -> Unit = { _, _ -> }
    /**
     * These public vars start empty and are passed unchanged to onDismissListener, so the listener
     * receives two empty strings if nothing sets them before the sheet closes.
     */
    var pendingDismissKey: String = ""
    var pendingDismissValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the share listener set there can read this value.
        analyticsShare = args.analyticsShare
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // skip when a dialog with this tag is already attached
        if (manager.findFragmentByTag(tag) != null) return
        showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGroupViewingAddUserBinding.inflate(
            inflater, container, false
        )
        // The view's lifecycle owner stops the layout's LiveData bindings when the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(addUserViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheetClass(GroupViewingAddUserBottomSheetDialogFragment::class, parentFragment)
        // The callback gets the chosen option as it and a flag named scheme. If analytics are
        // present, tracking runs first, then the option's action, and the sheet is dismissed after
        // every choice.
        binding.recyclerView.setOnShareActionListener { _, it, scheme ->
            analyticsShare?.let { analytics -> ShareAnalytics.trackShare(analytics, it) }
            // リンクコピー
            if (it is ShareOption.CopyOption.TextCopy) {
                BindingAdapters.copyToClipboard(requireContext(), text = it.text)
                // The notice goes to the activity-scoped view model, which is why it is posted
                // just before dismiss.
                systemNotificationViewModel.postMessage(getString(R.string.L_FINISH_COPY))
            } else {
                if (it is ShareOption.SnsShareOption) {
                    // When scheme is true, an ACTION_SEND intent is limited to the option's
                    // package, takes its MIME type from the option and carries the text extra only
                    // when the text is not null.
                    if (scheme) {
                        val activity = requireActivity()
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = it.type.value
                        intent.setPackage(it.packageName)
                        it.text?.let { text -> intent.putExtra(Intent.EXTRA_TEXT, text) }
                        activity.startActivity(intent)
                    } else {
                        // When scheme is false, the store details page opens for the option's
                        // package, e.g. package "a.b" gives the URL ending "details?id=a.b".
                        val activity = requireActivity()
                        val applicationId = it.packageName
                        val intent = Intent(Intent.ACTION_VIEW)
                        // an empty id falls back to this app's own store page
                        intent.data = Uri.parse(
                            "https://play.google.com/store/apps/details?id=" +
                                if (applicationId.isEmpty()) "com.braterio.smash".substringBefore(".debug") else applicationId
                        )
                        // Limits the VIEW intent to that package, so only it can handle the URL.
                        intent.setPackage("com.android.vending")
                        activity.startActivity(intent)
                    }
                }
            }
            // Also runs for options that are neither a text copy nor an SNS share, which do
            // nothing else.
            dismiss()
        }
        binding.closeButton.setOnClickListener(
            GroupViewingAddUserCloseListener(this)
        )
        // Both observers receive this fragment and are registered against the view lifecycle, so
        // they are removed when the view is destroyed.
        addUserViewModel.uiState.observe(viewLifecycleOwner, AddUserDialogObserver(this))
        dialogViewModel.title.observe(viewLifecycleOwner, AdminBlockErrorObserver(this))

        with(addUserViewModel) {
            // A non-blank invite key means the group viewing already exists, so the share list is
            // built from the view model's stored id, key and text, and no load is started.
            if (inviteKey.isNotBlank()) {
                shareListState.setValue(
                    Resource.Success(
                        CreatedGroupViewingResult(
                            groupViewingId,
                            inviteKey,
                            shareText
                        )
                    )
                )
            } else {
                // The state is reset to Idle before the load starts, and the handler is built over
                // the same shareListState and passed as the launch context.
                shareListState.setValue(Resource.Idle)
                val handler = ResultErrorHandler(shareListState)
                // The coroutine runs in the view model's scope, so it can keep running after this
                // view is destroyed, for as long as the view model lives.
                viewModelScope.launch(handler, block = GetShareListCoroutine(addUserViewModel))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before super.onDismiss, while the fragment is still attached.
        onDismissListener(pendingDismissKey, pendingDismissValue)
        super.onDismiss(dialog)
    }
}
