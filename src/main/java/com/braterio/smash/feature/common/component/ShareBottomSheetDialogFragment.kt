/*
 * Shows the share options as a bottom sheet and carries out whichever one the user picks. A caller
 * builds it through newInstance, which stores the navigation arguments and an optional dismiss
 * listener, and show adds it only if no fragment already holds the tag. onCreateView binds the
 * layout to the share view model. onViewCreated then wires the option listener, observes the view
 * model's uiState, hooks the close button and finally asks for the share list. Picking an option
 * logs it, then copies or sends text or opens a store page, and then dismisses the sheet, which
 * passes the dismiss on to the stored listener.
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
import androidx.navigation.fragment.navArgs
import com.braterio.smash.R
import app.analytics.logBottomSheetClass
import app.databinding.BottomSheetShareBinding
import app.common2.ErrorViewModel
import app.common2.ShareAnalytics
import com.braterio.smash.feature.common.autoCleared
import app.ui.callbacks.copyToClipboard
import app.feature.dialog.DaggerBottomSheetFragment
import app.feature.dialog.ShareBottomSheetDialogFragmentArgs
import app.feature.dialog.ShareBottomSheetViewModelFactory
import app.feature.dialog.ShareCloseClickListener
import app.feature.dialog.ShareDialogViewModel
import app.feature.dialog.ShareItemsObserver
import app.feature.dialog.SystemNotificationBottomSheetFactory
import com.braterio.smash.feature.common.widget.ShareRecyclerView
import app.content.model.ShareOption
import javax.inject.Inject
import javax.inject.Provider

class ShareBottomSheetDialogFragment : DaggerBottomSheetFragment() {
	/**
	 * Read lazily from the bundle that newInstance writes with toBundle, so it is only valid once
	 * arguments are set.
	 */
	val args: ShareBottomSheetDialogFragmentArgs by navArgs()

	@Inject
	lateinit var viewModelFactory: Provider<ErrorViewModel>

	/**
	 * Scoped to the activity, so the copy message posted here goes to the instance the host
	 * activity also holds, not one owned by this sheet.
	 */
	private val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationBottomSheetFactory(this) }

	@Inject
	lateinit var shareViewModelFactory: ShareDialogViewModel.ShareDialogViewModelFactory

	/**
	 * Scoped to this fragment and built by a factory that is handed the fragment itself.
	 */
	private val shareViewModel: ShareDialogViewModel by viewModels { ShareBottomSheetViewModelFactory(this) }

	/**
	 * Assigned in onCreateView and read in onViewCreated, so it relies on that lifecycle order.
	 */
	var binding by autoCleared<BottomSheetShareBinding>()
	/**
	 * Set only by newInstance; an instance created any other way, including by the system on
	 * restore, starts with null here.
	 */
	private var dismissListener: DialogInterface.OnDismissListener? = null

	/**
	 * The injected factories under the names the view model factories read.
	 */
	val systemNotificationViewModelFactory: Provider<ErrorViewModel>
		get() = viewModelFactory

	val shareDialogViewModelFactory: ShareDialogViewModel.ShareDialogViewModelFactory
		get() = shareViewModelFactory

	companion object {
		/**
		 * The companion under the name the Java listeners read.
		 */
		@JvmField
		val companion: Companion = this

		fun newInstance(
			args: ShareBottomSheetDialogFragmentArgs,
			listener: DialogInterface.OnDismissListener? = null,
		): ShareBottomSheetDialogFragment {
			return ShareBottomSheetDialogFragment().apply {
				// Serializes the navigation arguments so that navArgs can read them back.
				arguments = args.toBundle()
				dismissListener = listener
			}
		}
	}

	// Skip when a fragment with the same tag is already present
	override fun show(manager: FragmentManager, tag: String?) {
		// Returning early when the tag is taken keeps repeated calls to one sheet per tag; showNow
		// commits at once, so an immediate second call already finds it.
		if (manager.findFragmentByTag(tag) != null) return
		showNow(manager, tag)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomSheetShareBinding.inflate(inflater, container, false)
		// Lets LiveData bound in the layout update only while the view exists.
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewModel = shareViewModel
		binding.title = args.title
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		logBottomSheetClass(ShareBottomSheetDialogFragment::class, parentFragment)

		binding.recyclerView.setOnShareActionListener(object :
			ShareRecyclerView.OnShareActionListener {
			override fun onShareAction(
				view: View,
				share: ShareOption,
				isAlreadyInstalled: Boolean,
			) {
				ShareAnalytics.trackShare(args.analyticsShare, share)
				when (share) {
					is ShareOption.CopyOption.TextCopy -> {
						copyToClipboard(requireContext(), text = share.text)
						systemNotificationViewModel.postMessage(getString(R.string.L_FINISH_COPY))
					}
					is ShareOption.SnsShareOption -> {
						// An installed app gets an ACTION_SEND aimed at its package, with text
						// attached only when it is non-null.
						if (isAlreadyInstalled) {
							requireActivity().startActivity(
								Intent(Intent.ACTION_SEND).apply {
									type = share.type.value
									setPackage(share.packageName)
									share.text?.let { putExtra(Intent.EXTRA_TEXT, it) }
								})
						} else {
							// Not installed: open the app's Play Store page
							requireActivity().startActivity(
								Intent(Intent.ACTION_VIEW).apply {
									// An empty packageName falls back to this app's own id;
									// "com.braterio.smash" contains no ".debug", so
									// substringBefore returns it unchanged.
									this.data = Uri.parse(
										"https://play.google.com/store/apps/details?id=${share.packageName.ifEmpty { "com.braterio.smash".substringBefore(".debug") }}"
									)
									// Restricts resolution to the store package, so no chooser or
									// browser takes the link.
									setPackage("com.android.vending")
								})
						}
					}
					else -> {}
				}
				// Runs after every pick, so the sheet also closes for types that fall into the
				// empty else branch.
				dismiss()
			}
		})
		// Tied to the view lifecycle, so the observer is removed with the view and added again on
		// the next onViewCreated.
		shareViewModel.uiState.observe(
			viewLifecycleOwner,
			ShareItemsObserver(this)
		)
		binding.closeButton.setOnClickListener(ShareCloseClickListener(this))
		// Called last, once the listener, observer and close button are in place.
		shareViewModel.getShareList()
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Tells the caller's listener before the base class finishes dismissing; a null listener
		// is skipped.
		dismissListener?.onDismiss(dialog)
		super.onDismiss(dialog)
	}
}
