/*
 * Leaves the inquiry screen by popping the fragment's navigation back stack when the observed
 * string is exactly "CONFIRM_DISPOSE".
 */
package app.inquiry.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InquiryDisposeObserver implements Observer {
    public final InquiryFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        InquiryFragment inquiryFragment = this.$fragment;
        String str = (String) obj;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        // Intrinsics.areEqual handles null, so a null value or any other string is ignored and the
        // screen stays open.
        if (Intrinsics.areEqual(str, "CONFIRM_DISPOSE")) {
            NavController navController = NavHostFragment.findNavController(inquiryFragment);
            navController.popBackStack();
        }
    }

    public InquiryDisposeObserver(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
