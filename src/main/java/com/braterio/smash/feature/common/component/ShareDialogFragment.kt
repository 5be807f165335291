/*
 * Shows the share options in a Material alert dialog and carries out whichever one the user picks.
 * newInstance stores the navigation arguments and a dismiss listener, and show adds the fragment
 * only if its tag is free. onCreateDialog inflates the binding and hands its root to the dialog
 * builder. onCreateView then wires the option listener, observes the share view model's uiState,
 * hooks the close button and asks for the share list. Each pick is tracked, then copies or sends
 * text or opens a store page, and always ends with dismiss, which passes the dismiss on to the
 * stored listener.
 */
package com.braterio.smash.feature.common.component

import android.app.Dialog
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R
import app.analytics.logDialogClass
import app.databinding.DialogShareBinding
import app.common2.ErrorViewModel
import app.common2.ShareAnalytics
import com.braterio.smash.feature.common.autoCleared
import app.ui.callbacks.copyToClipboard
import app.feature.dialog.ShareDialogCloseListener
import app.feature.dialog.ShareDialogFragmentArgs
import app.feature.dialog.ShareDialogStateObserver
import app.feature.dialog.ShareDialogViewModel
import app.feature.dialog.ShareDialogViewModelFactory
import app.feature.dialog.SystemNotificationDialogFactory
import com.braterio.smash.feature.common.widget.ShareRecyclerView
import app.content.model.ShareOption
import javax.inject.Inject
import javax.inject.Provider
import dagger.android.support.DaggerDialogFragment

class ShareDialogFragment : DaggerDialogFragment() {
	/**
	 * Valid only after newInstance has set the arguments bundle.
	 */
	val args: ShareDialogFragmentArgs by navArgs()

	@Inject
	lateinit var viewModelFactory: Provider<ErrorViewModel>

	/**
	 * Activity-scoped, so the copy confirmation reaches the instance shared with the host
	 * activity.
	 */
	private val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationDialogFactory(this) }

	@Inject
	lateinit var shareViewModelFactory: ShareDialogViewModel.ShareDialogViewModelFactory

	/**
	 * Fragment-scoped; its factory is given this fragment.
	 */
	private val shareViewModel: ShareDialogViewModel by viewModels { ShareDialogViewModelFactory(this) }

	/**
	 * First assigned in onCreateDialog, which must run before onCreateView reads it.
	 */
	var binding by autoCleared<DialogShareBinding>()
	/**
	 * Null unless newInstance set it, for example after the system recreates the fragment.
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
			args: ShareDialogFragmentArgs,
			listener: DialogInterface.OnDismissListener?,
		): ShareDialogFragment {
			// The bundle is what navArgs later reads back into args.
			val bundle = args.toBundle()
			return ShareDialogFragment().apply {
				arguments = bundle
				dismissListener = listener
			}
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		logDialogClass(ShareDialogFragment::class, parentFragment)
		val inflater = LayoutInflater.from(requireContext())
		// There is no parent container because the root goes to the dialog builder rather than
		// into the fragment's view.
		binding = DialogShareBinding.inflate(inflater, null, false)
		binding.setTitle(args.title)
		return MaterialAlertDialogBuilder(requireActivity())
			.setView(binding.root)
			.create()
	}

	// Skip when a fragment with the same tag is already present
	override fun show(manager: FragmentManager, tag: String?) {
		// Skips a second dialog under the same tag; showNow commits right away, so a quick repeat
		// call sees the first one.
		if (manager.findFragmentByTag(tag) != null) return
		showNow(manager, tag)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The binding already exists here because DialogFragment builds its dialog, through
		// onCreateDialog, before it calls onCreateView.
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
						// Sends straight to the installed package, adding EXTRA_TEXT only when
						// text is present.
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
									// Limits the view intent to the store package.
									setPackage("com.android.vending")
								})
						}
					}
					else -> {}
				}
				// Reached for every option type, including those the when ignores.
				dismiss()
			}
		})
		// Observed with the fragment itself as lifecycle owner, so delivery follows the fragment's
		// lifecycle rather than a view's.
		shareViewModel.uiState.observe(
			this,
			ShareDialogStateObserver(this)
		)
		binding.closeButton.setOnClickListener(ShareDialogCloseListener(this))
		// Requested after the observer and listeners are attached.
		shareViewModel.getShareList()

		// The dialog already holds the content view, so this only returns the base class result.
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Forwards to the caller's listener first, skipping it when null, then lets the base class
		// complete the dismiss.
		dismissListener?.onDismiss(dialog)
		super.onDismiss(dialog)
	}
}
