/*
 * Lets the user type and send an opinion, asking for confirmation before unsent input is
 * discarded. The discard dialog is reached through system back, via a callback added on attach
 * that starts disabled, and through the toolbar home item, but only while hasPendingInput is true.
 * Both of those are public fields, and no code in this class sets hasPendingInput or enables the
 * callback. Three view models are built from injected providers: the opinion and dialog ones per
 * fragment, and the error one per activity. On view creation the opinion view model is bound to
 * the layout and the dialog title and uiModel are observed. A keyboard-measuring popup pads the
 * input area with the height it reports.
 */
package com.braterio.smash.feature.settings.opinion

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.R
import app.databinding.FragmentOpinionBinding
import app.common2.ErrorViewModel
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.SimpleAlertDialogFragment
import app.content.cell.MeasurementPopup
import app.content.model.PanelState
import app.opinion.settings.listeners.OpinionDisposeObserver as DisposeConfirmDialogListener
import app.opinion.settings.listeners.OpinionDisposeRunnable
import app.opinion.settings.listeners.OpinionStateObserver
import app.opinion.settings.listeners.OpinionViewModel
import app.ui.callbacks.hideKeyboard
import app.ui.callbacks.setOnDebouncedClickListener
import app.ui.callbacks.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class OpinionFragment : DaggerFragment(R.layout.fragment_opinion) {
    companion object {
        /**
         * The fragment's delegated properties, as the Java listeners read them; none is listed.
         */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = emptyArray()
    }

    private val binding: FragmentOpinionBinding by viewBinding()
    /**
     * Lazy, so requireActivity runs only on first use, after attach. The instance is kept after
     * release in onDestroyView, so a recreated view reuses it.
     */
    private val keyboardHelper: MeasurementPopup by lazy {
        MeasurementPopup(requireActivity())
    }

    @field:Inject
    lateinit var settingsViewModelProvider: Provider<ErrorViewModel>
    private val settingsViewModel: ErrorViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                settingsViewModelProvider.get() as T
        }
    }

    @field:Inject
    lateinit var dialogViewModelProvider: Provider<GroupViewingLinkViewModel>
    private val dialogViewModel: GroupViewingLinkViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                dialogViewModelProvider.get() as T
        }
    }

    @field:Inject
    lateinit var opinionViewModelProvider: Provider<OpinionViewModel>
    private val opinionViewModel: OpinionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                opinionViewModelProvider.get() as T
        }
    }

    // The providers under the names the view model factories read.
    val opinionViewModelFactory: Provider<OpinionViewModel> get() = opinionViewModelProvider
    val dialogViewModelFactory: Provider<GroupViewingLinkViewModel> get() = dialogViewModelProvider
    val systemNotificationViewModelFactory: Provider<ErrorViewModel> get() = settingsViewModelProvider

    /**
     * The activity-scoped view model that shows errors and messages.
     */
    val systemNotificationViewModel: ErrorViewModel get() = settingsViewModel

    @JvmField
    var hasPendingInput: Boolean = false
    /**
     * Constructed with false, so system back keeps its default behaviour until something enables
     * this callback.
     */
    @JvmField val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            showDiscardConfirmDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added without a lifecycle owner, so it stays registered until the explicit remove in
        // onDetach.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onDetach() {
        backPressedCallback.remove()
        super.onDetach()
    }

    fun showDiscardConfirmDialog() {
        val args = Bundle().apply {
            // These keys are plain strings and must match the ones the dialog reads from its
            // arguments.
            putString("SimpleAlertDialogFragment", SimpleAlertDialogFragment.DialogTag.CONFIRM_DISPOSE.name)
            putString("ARG_MESSAGE_STRING", getString(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE))
            putString("ARG_POSITIVE_BUTTON_TEXT_STRING", getString(R.string.L_OK))
            putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", getString(R.string.L_CANCEL))
        }
        SimpleAlertDialogFragment().apply {
            arguments = args
            isCancelable = true
        }.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
    }

    /**
     * Shows the popup that measures the keyboard height, once the window can hold it.
     */
    fun showKeyboardHelper() = keyboardHelper.show()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        keyboardHelper.release()
        // Disabled when the view is destroyed, so back stops prompting while no view exists.
        backPressedCallback.isEnabled = false
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // When there is no pending input, the method falls through to return false, and
                // home is handled elsewhere as usual.
                if (hasPendingInput) {
                    showDiscardConfirmDialog()
                    return true
                }
            }
        }
        return false
    }

    override fun onPause() {
        // The keyboard is hidden for whichever view is focused, and the popup is dismissed before
        // the window leaves the foreground.
        requireContext().hideKeyboard(requireActivity().currentFocus)
        keyboardHelper.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posting runs the runnable on the UI thread after the messages already queued, rather
        // than during onResume.
        binding.frame.post(OpinionDisposeRunnable(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            viewModel = opinionViewModel
            sendButton.setOnDebouncedClickListener {
                opinionViewModel.send()
            }
        }
        keyboardHelper.setListener(object : MeasurementPopup.PopupListener {
            override fun onPositionSelected(position: Int) {
                val container = binding.inputContainer
                // Only the bottom padding changes, set to the default vertical padding plus the
                // reported position. For example, 16 px plus a position of 300 px gives 316 px.
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop,
                    container.paddingRight,
                    resources
                        .getDimensionPixelSize(R.dimen.input_form_default_padding_vertical) + position
                )
            }

            // Panel state changes are ignored, and only the measured position affects the layout.
            override fun onItemSelected(state: PanelState) {
                // ignored
            }
        })
        // Both observers receive this fragment and stop when the view lifecycle ends.
        dialogViewModel.title.observe(viewLifecycleOwner, DisposeConfirmDialogListener(this))
        opinionViewModel.uiModel.observe(viewLifecycleOwner, OpinionStateObserver(this))
    }
}
