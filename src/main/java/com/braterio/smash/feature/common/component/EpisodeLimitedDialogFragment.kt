/*
 * Builds an OK-only alert that tells the user an episode is limited, picking the title and message
 * strings from the episode's LimitedType argument. AU_5G and KDDI_BUNDLE have their own strings,
 * and every other type falls back to the undefined pair. Callers use Factory.shouldShow to decide
 * whether to show the alert, and newInstance to set its arguments, its cancelability and the OK
 * button's listener. show skips the call when a fragment with the same tag is already attached.
 */
package com.braterio.smash.feature.common.component

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R
import app.analytics.logDialogClass
import app.content.model.LimitedType
import app.feature.dialog.EpisodeLimitedDialogFragmentArgs
import app.feature.dialog.EpisodeLimitedDismissListener
import com.braterio.smash.pref.UserPref

class EpisodeLimitedDialogFragment : DialogFragment() {
	private val args by navArgs<EpisodeLimitedDialogFragmentArgs>()

	/**
	 * This is a plain field and not part of the arguments bundle, so when the system recreates the
	 * fragment, the listener passed to newInstance is replaced by this default.
	 */
	private var positiveListener: DialogInterface.OnClickListener = EpisodeLimitedDismissListener.INSTANCE

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		logDialogClass(EpisodeLimitedDialogFragment::class, parentFragment)
		// NONE and UNDEFINED both reach the else branch, so they share the undefined title and
		// message.
		@StringRes val title = when (args.episodeLimitedType) {
			LimitedType.AU_5G -> R.string.L_LIMITED_ACCESS5G_ALERT_TITLE
			LimitedType.KDDI_BUNDLE -> R.string.L_NOT_VIEW_LIMITED_EPISODE_KDDI_BUNDLE_TITLE
			else -> R.string.L_NOT_VIEW_LIMITED_EPISODE_UNDEFINED_TITLE
		}
		@StringRes val message = when (args.episodeLimitedType) {
			LimitedType.AU_5G -> R.string.L_LIMITED_ACCESS5G_ALERT_MESSAGE
			LimitedType.KDDI_BUNDLE -> R.string.L_NOT_VIEW_LIMITED_EPISODE_KDDI_BUNDLE_MESSAGE
			else -> R.string.L_NOT_VIEW_LIMITED_EPISODE_UNDEFINED_MESSAGE
		}

		@StringRes val positive = R.string.L_OK
		// requireActivity throws if the fragment is not attached, so this runs only while the
		// fragment is attached to an activity.
		return MaterialAlertDialogBuilder(requireActivity())
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(positive, positiveListener
			)
			.create()
	}

	override fun show(manager: FragmentManager, tag: String?) {
		// skip when a dialog with this tag is already attached
		if (manager.findFragmentByTag(tag) != null) return
		showNow(manager, tag)
	}

	companion object Factory {
		fun newInstance(
			args: EpisodeLimitedDialogFragmentArgs,
			isCancelable: Boolean,
			listener: DialogInterface.OnClickListener
		) = EpisodeLimitedDialogFragment().also {
			it.arguments = args.toBundle()
			it.isCancelable = isCancelable
			it.positiveListener = listener
		}

		/**
		 * Decides whether to show the alert: NONE never shows and UNDEFINED always shows. AU_5G
		 * hides only when both flags are true, e.g. is5G=true with isOfficialApp=false still
		 * shows. KDDI_BUNDLE hides when UserPref.isKddiBundle is true. The when has no else, so it
		 * compiles only while it covers every LimitedType value, and a new value needs a branch
		 * here.
		 */
		fun shouldShow(
			episodeLimitedType: LimitedType,
			is5G: Boolean,
			isOfficialApp: Boolean
		): Boolean = when (episodeLimitedType) {
			LimitedType.NONE -> false
			LimitedType.AU_5G -> !(is5G && isOfficialApp)
			LimitedType.KDDI_BUNDLE -> !UserPref.isKddiBundle
			LimitedType.UNDEFINED -> true
		}
	}
}
