/*
 * Hosts an inquiry form with an email input and a send button, plus a confirmation dialog for
 * discarding typed input. Three view models are built lazily from injected providers: the form and
 * dialog ones in this fragment's store, the alert one in the activity's. The listeners, observers
 * and the resume runnable are all constructed with the fragment itself, which lets them read and
 * change its public fields and call methods such as inputState and showDiscardDialog. A send click
 * checks inputState.isValidEmail, then resets the result and launches SendInquiryCoroutine in the
 * form view model's scope.
 */
package com.braterio.smash.feature.settings.inquiry

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import app.common2.ErrorViewModel as AlertViewModel
import app.common2.ResultErrorHandler
import app.content.cell.MeasurementPopup
import app.content.model.PanelState
import app.content.model.Resource
import app.databinding.FragmentInquiryBinding as TextInputBinding
import app.feature.dialog.GroupViewingLinkViewModel as DialogViewModel
import app.feature.dialog.SimpleAlertDialogFragment
import app.inquiry.ui.InquiryDialogFactory
import app.inquiry.ui.InquiryDisposeObserver
import app.inquiry.ui.InquiryDisposeRunnable
import app.inquiry.ui.InquiryEditorActionListener
import app.inquiry.ui.InquiryFocusListener
import app.inquiry.ui.InquiryFormObserver
import app.inquiry.ui.InquirySendObserver
import app.inquiry.ui.InquirySystemNotificationFactory
import app.inquiry.ui.InquiryViewModel
import app.inquiry.ui.InquiryViewModelFactory
import app.inquiry.ui.SendInquiryCoroutine
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.R
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class InquiryFragment : dagger.android.support.DaggerFragment(R.layout.fragment_inquiry) {

        companion object {
            /**
             * The fragment's delegated properties, as the Java listeners read them; none is
             * listed.
             */
            @JvmField
            val bindingProperties: Array<KProperty<Any>> = emptyArray()
        }

        val binding: TextInputBinding by BindingAdapters.viewBinding(this)

        /**
         * Lazy because requireActivity() only works once the fragment is attached; it is first
         * touched in onViewCreated.
         */
        val activityHelper by lazy {
            MeasurementPopup(requireActivity())
        }

        @javax.inject.Inject
        lateinit var inquiryViewModelProvider: javax.inject.Provider<InquiryViewModel>

        /**
         * Created on first access in this fragment's own store, which happens in onViewCreated,
         * after DaggerFragment's onAttach has filled the injected providers.
         */
        val inquiryViewModel by createViewModelLazy(
            InquiryViewModel::class,
            { viewModelStore },
            factoryProducer = { InquiryViewModelFactory(this) })

        @javax.inject.Inject
        lateinit var dialogViewModelProvider: javax.inject.Provider<DialogViewModel>

        /**
         * Also kept in the fragment's own store; its title LiveData is observed by
         * InquiryDisposeObserver.
         */
        private val dialogViewModel by
            createViewModelLazy(
                DialogViewModel::class,
                { viewModelStore },
                factoryProducer = { InquiryDialogFactory(this) })

        @javax.inject.Inject
        lateinit var alertViewModelProvider: javax.inject.Provider<AlertViewModel>

        /**
         * Stored in the activity's ViewModelStore, so it outlives this fragment and is shared with
         * anything else in the activity that asks that store for the same class.
         */
        private val alertViewModel by createViewModelLazy(
            AlertViewModel::class,
            { requireActivity().viewModelStore },
            factoryProducer = { InquirySystemNotificationFactory(this) })

        // The providers under the names the view model factories read.
        val inquiryViewModelFactory: javax.inject.Provider<InquiryViewModel> get() = inquiryViewModelProvider
        val dialogViewModelFactory: javax.inject.Provider<DialogViewModel> get() = dialogViewModelProvider
        val systemNotificationViewModelFactory: javax.inject.Provider<AlertViewModel> get() = alertViewModelProvider

        /**
         * The activity-scoped view model that shows errors and messages, for the send observer.
         */
        @JvmField
        val systemNotificationViewModel: Lazy<AlertViewModel> = lazy { alertViewModel }

        /**
         * Starts as FormUiModel.EMPTY; the Up handler reads isNotEmptyForm and the send click
         * reads isValidEmail from whatever value was last assigned here.
         */
        @JvmField
        var inputState = InquiryViewModel.FormUiModel.EMPTY

        /**
         * Created disabled (constructor argument false), so back presses pass through until
         * something sets isEnabled to true.
         */
        @JvmField
        val backPressCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // 戻るキーのタップを検知する
                showDiscardDialog()
            }
        }

        /**
         * Registering with this fragment as lifecycle owner means the dispatcher drops the
         * callback when the fragment is destroyed.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            // 戻るキーのタップを検知できるようにする
            requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Without this, the fragment is not offered menu item callbacks, so
            // onOptionsItemSelected would not see the Up button.
            setHasOptionsMenu(true)
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            if (item.itemId == android.R.id.home) {
                // An empty form returns false so the Up action falls through to default handling;
                // a non-empty form asks for confirmation and consumes the event.
                if (!inputState.isNotEmptyForm) {
                    return false
                }

                showDiscardDialog()
                return true
            }
            return false
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            binding.model = inquiryViewModel

            binding.inputEdit.onFocusChangeListener = InquiryFocusListener(this)
            binding.inputEdit.setOnEditorActionListener(InquiryEditorActionListener(this))
            BindingAdapters.setOnClickListener(binding.sendButton, SendButtonClickListener())

            activityHelper.setListener(object : MeasurementPopup.PopupListener {
                override fun onPositionSelected(yPosition: Int) {
                    binding.inputContainer.run {
                        // If the popup reports yPosition 300 and the dimension resolves to 16 px,
                        // bottom padding becomes 316 px; left, top and right padding are reapplied
                        // unchanged.
                        val bottom =
                            yPosition +
                                    this@InquiryFragment.resources.getDimensionPixelSize(R.dimen.input_form_default_padding_vertical)
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            bottom
                        )
                    }
                }

                override fun onItemSelected(state: PanelState) {
                }

            })
            // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
            // and are added again on each onViewCreated.
            dialogViewModel.title.observe(viewLifecycleOwner, InquiryDisposeObserver(this))
            inquiryViewModel.uiState.observe(
                viewLifecycleOwner,
                InquiryFormObserver(
                    this
                )
            )

            inquiryViewModel.sendState.observe(
                viewLifecycleOwner,
                InquirySendObserver(
                    this
                )
            )
        }

        override fun onDestroyView() {
            activityHelper.release()
            // The callback stays registered until the fragment is destroyed, so disabling it here
            // stops it catching back presses after the view is gone.
            backPressCallback.isEnabled = false
            super.onDestroyView()
        }

        override fun onResume() {
            super.onResume()

            // Posting defers InquiryDisposeRunnable to a later pass of the main thread's message
            // queue instead of running it inside onResume.
            binding.containerLayout.post(
                InquiryDisposeRunnable(
                    this
                )
            )
        }

        override fun onStop() {
            // currentFocus may be null when no view in the activity has focus; the popup is
            // dismissed before the fragment stops.
            BindingAdapters.hideKeyboard(requireContext(), requireActivity().currentFocus)
            activityHelper.dismiss()
            super.onStop()
        }

        /**
         * Builds the dialog's arguments as string extras, with the CONFIRM_DISPOSE tag name under
         * the key SimpleAlertDialogFragment, and shows it on the child fragment manager so it
         * belongs to this fragment.
         */
        fun showDiscardDialog() {
            Bundle().apply {
                putString("SimpleAlertDialogFragment", SimpleAlertDialogFragment.DialogTag.CONFIRM_DISPOSE.name)
                putString(
                    "ARG_MESSAGE_STRING",
                    getString(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)
                )
                putString("ARG_POSITIVE_BUTTON_TEXT_STRING", getString(R.string.L_OK))
                putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", getString(R.string.L_CANCEL))
            }.let { bundle ->
                SimpleAlertDialogFragment().apply {
                    arguments = bundle
                    // Cancelable, so the user can dismiss the dialog without pressing either
                    // button.
                    isCancelable = true
                }
            }.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
        }

        /**
         * The send click calls this with true when inputState.isValidEmail is false; passing false
         * clears the message by setting the error to null.
         */
        fun showEmailError(isInvalid: Boolean) {
            if (isInvalid) {
                binding.inputLayout.error = getString(R.string.L_VALIDATION_ERROR_INVALID_EMAIL)
            } else {
                binding.inputLayout.error = null
            }
        }

        /**
         * Inner so it reads the fragment's current inputState and view model at click time; it is
         * handed to setOnClickListener as a plain (View) -> Unit function.
         */
        private inner class SendButtonClickListener : (View) -> Unit {
            override fun invoke(view: View) {
                if (!inputState.isValidEmail) {
                    showEmailError(true)
                    return
                }

                with(inquiryViewModel) {
                    // Resetting to Resource.Idle clears the previous outcome before a new send
                    // starts.
                    sendResult.value = Resource.Idle
                    // Launched in the view model's scope, so the send is not tied to this
                    // fragment's view; ResultErrorHandler, built around sendResult, is passed as
                    // the launch context.
                    viewModelScope.launch(ResultErrorHandler(sendResult), block = SendInquiryCoroutine(this))
                }
            }
        }
    }
