/*
 * Shows an app message in a Material alert dialog by binding the message from the navigation
 * arguments into an inflated layout and giving its action, negative and positive buttons their
 * click handlers. showIfNeeded checks AppMessagingPref.neverShowMessages for the message name and
 * only then calls show. show does nothing when a fragment with the same tag is already attached,
 * and otherwise commits at once with showNow. newInstance stores the arguments as the fragment's
 * arguments bundle, which navArgs reads when it is first accessed.
 */
package com.braterio.smash.feature.common.component

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.BindingAdapters
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.analytics.logDialog
import app.feature.dialog.AddToBlockListClickListener
import app.feature.dialog.AppMessagingDialogFragmentArgs
import app.feature.dialog.AppMessagingDismissClickListener
import app.databinding.DialogAppMessagingBinding as AppMessageDialogBinding
import app.util.UrlOpener as LinkNavigator
import com.braterio.smash.pref.AppMessagingPref

class AppMessagingDialogFragment : DialogFragment() {
	companion object {
		@JvmStatic
		fun newInstance(args: AppMessagingDialogFragmentArgs) = AppMessagingDialogFragment().also {
			it.arguments = args.toBundle()
		}
	}

	val args by navArgs<AppMessagingDialogFragmentArgs>()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// One campaign message name is logged under a fixed page name; any other message is logged
		// under the class's simple name, e.g.
		// "com.braterio.smash.feature.common.component.AppMessagingDialogFragment" split on dots
		// gives "AppMessagingDialogFragment".
		val pageName =
			if (args.appMessage.name == "kddi_subscription_campaign")
				"Myau_dialog"
			else
				AppMessagingDialogFragment::class.java.name.split(".").last()
		logDialog(pageName, parentFragment)

		val layoutInflater = LayoutInflater.from(requireContext())
		// The parent is null and attach is false because the dialog builder attaches the root
		// itself through setView.
		val binding = AppMessageDialogBinding.inflate(
			layoutInflater,
			null,
			false
		)

		binding.message = args.appMessage

		BindingAdapters.setOnClickAction(binding.actionButton) {
			LinkNavigator.open(requireContext(), args.appMessage.actionUrl)
		}
		binding.negativeButton.setOnClickListener(
			AddToBlockListClickListener(this)
		)
		binding.positiveButton.setOnClickListener(
			AppMessagingDismissClickListener(this)
		)

		return MaterialAlertDialogBuilder(requireContext())
			.setView(binding.root)
			.create()
	}

	override fun show(manager: FragmentManager, tag: String?) {
		// skip when a dialog with this tag is already attached
		if (manager.findFragmentByTag(tag) != null) return
		// showNow runs the transaction at once, so a second show call right afterwards finds this
		// tag and returns early.
		showNow(manager, tag)
	}

	/**
	 * Returns true whenever show was called, even if show then returned early because of an
	 * existing tag, and false only when the message name is in the never-show set.
	 */
	fun showIfNeeded(manager: FragmentManager, tag: String?): Boolean {
		return if (!AppMessagingPref.neverShowMessages.contains(args.appMessage.name)) {
			show(manager, tag)
			true
		} else {
			false
		}
	}
}
