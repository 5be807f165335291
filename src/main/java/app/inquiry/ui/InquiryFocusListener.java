/*
 * When the input field loses focus, shows or hides the email error based on the latest form state.
 */
package app.inquiry.ui;

import android.view.View;

import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import kotlin.reflect.KProperty;

public final class InquiryFocusListener implements View.OnFocusChangeListener {
    public final InquiryFragment $fragment;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        InquiryFragment inquiryFragment = this.$fragment;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        if (!hasFocus) {
            // The XOR with true negates the flag: isValidEmail false gives showEmailError(true),
            // and true hides it. inputState is the value InquiryFormObserver last stored on the
            // fragment.
            inquiryFragment.showEmailError(true ^ inquiryFragment.inputState.isValidEmail);
        }
    }

    public InquiryFocusListener(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
