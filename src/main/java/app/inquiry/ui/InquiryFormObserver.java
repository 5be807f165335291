/*
 * Stores each form state on the fragment and enables the back-press callback only while the form
 * is not empty.
 */
package app.inquiry.ui;

import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;

public final class InquiryFormObserver implements Observer {
    public final InquiryFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        InquiryFragment inquiryFragment = this.$fragment;
        InquiryViewModel.FormUiModel formUiModel = (InquiryViewModel.FormUiModel) obj;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        // This field is what the focus listener reads, so email validation uses the most recently
        // observed form state.
        inquiryFragment.inputState = formUiModel;
        // Enabling follows the flag on every change, so clearing the form disables the callback
        // again.
        inquiryFragment.backPressCallback.setEnabled(formUiModel.isNotEmptyForm);
    }

    public InquiryFormObserver(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
