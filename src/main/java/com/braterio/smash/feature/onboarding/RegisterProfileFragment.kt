/*
 * Handles the profile registration step where a nickname is entered and submitted. While its view
 * exists, a global layout listener on the window pads the root by the height the keyboard covers.
 * Each text change trims the nickname to its maximum length and clears any earlier registration
 * error. The complete button only registers once formModel has reported a valid nickname. Each
 * non-null state of uiModel goes to ProfileStateObserver.
 */
package com.braterio.smash.feature.onboarding

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.R
import app.databinding.FragmentRegisterProfileBinding
import app.common2.ErrorViewModel as SystemNotificationViewModel
import app.content.model.Resource
import app.onboarding.profile.ProfileStateObserver
import app.onboarding.profile.RegisterProfileViewModel
import com.braterio.smash.feature.common.autoCleared
import app.ui.callbacks.click
import app.ui.callbacks.hideIme
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class RegisterProfileFragment : DaggerFragment(R.layout.fragment_register_profile) {

    @Inject lateinit var viewModelFactory: Provider<SystemNotificationViewModel>

    @Inject lateinit var registerProfileViewModelFactory: Provider<RegisterProfileViewModel>

    /**
     * The injected provider under the name SystemNotificationViewModelFactory reads.
     */
    val systemNotificationViewModelFactory: Provider<SystemNotificationViewModel>
        get() = viewModelFactory

    val binding by autoCleared<FragmentRegisterProfileBinding>()

    @JvmField
    var nicknameValidated = false

    val systemNotificationViewModel by activityViewModels<SystemNotificationViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.get() as T
        }
    }

    private val registerProfileViewModel by viewModels<RegisterProfileViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    registerProfileViewModelFactory.get() as T
        }
    }

    /**
     * Example: a root view 2000 px high and a visible frame ending at 1200 give 800 px of bottom
     * padding. A negative difference is clamped to 0. The listener is kept in a field so the same
     * instance can be removed in onDestroyView.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = requireActivity().window.decorView.rootView.height
        val keypadHeight: Int = screenHeight - r.bottom

        binding.root.setPadding(0, 0, 0, keypadHeight.coerceAtLeast(0))
    }

    override fun onDestroyView() {
        // Removal needs the exact instance that was added, or the listener keeps running against a
        // destroyed view.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        requireContext().hideIme(requireActivity().currentFocus)
        super.onDestroyView()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        binding.setModel(registerProfileViewModel)
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        binding.nicknameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val maxInputLength = resources.getInteger(R.integer.nickname_max_length)
                // Example: with a maximum of 10, pasting 12 characters deletes the last 2. That
                // deletion runs this watcher again, and the nested call hides the error before the
                // outer call shows it.
                if (s != null && s.length > maxInputLength) {
                    s.delete(maxInputLength, s.length)
                    showNicknameError(true)
                } else {
                    showNicknameError(false)
                }

                with(registerProfileViewModel) {
                    // Editing the nickname replaces an Error from an earlier attempt with
                    // Success(null), so the old failure is no longer the current result.
                    if (registerResult.value is Resource.Error) {
                        registerResult.value = Resource.Success(null)
                    }
                }
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) = Unit

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) = Unit
        })

        binding.completeButton.click {
            // The previous error message is hidden first. An invalid nickname shows the validation
            // error instead of calling registerProfile.
            binding.errorMessageText.isVisible = false
            if (!nicknameValidated) {
                showNicknameError(true)
            } else {
                registerProfileViewModel.registerProfile()
            }
        }

        registerProfileViewModel.run {
            formModel.observe(viewLifecycleOwner) { validated ->
                nicknameValidated = validated.isValidNickname
            }
            uiModel.observe(viewLifecycleOwner) { state ->
                if (state != null) {
                    // A new ProfileStateObserver is built for each state.
                    ProfileStateObserver(this@RegisterProfileFragment).onChanged(state)
                }
            }
        }
    }

    private fun showNicknameError(isError: Boolean) {
        // The text is set on every call; only the visibility depends on isError.
        binding.errorMessageText.text = getString(R.string.L_VALIDATION_ERROR_INVALID_NICKNAME)
        binding.errorMessageText.isVisible = isError
    }

    companion object {
        /**
         * The delegated properties, read by the Java observers.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            RegisterProfileFragment::binding,
            RegisterProfileFragment::systemNotificationViewModel,
            RegisterProfileFragment::registerProfileViewModel
        )
    }
}
