package app.inquiry.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import k.r.j0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InquiryDisposeObserver implements j0 {
    public final InquiryFragment $fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        InquiryFragment inquiryFragment = this.$fragment;
        String str = (String) obj;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        // Only the exact string "CONFIRM_DISPOSE" acts; any other value, including null, is
        // ignored.
        if (Intrinsics.areEqual(str, "CONFIRM_DISPOSE")) {
            // findNavController throws IllegalStateException when the fragment has no
            // NavController.
            NavController navController = NavHostFragment.findNavController(inquiryFragment);
            navController.l();
        }
    }

    public InquiryDisposeObserver(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
