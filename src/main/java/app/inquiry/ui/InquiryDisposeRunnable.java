/*
 * When run, shows the fragment's activity helper; the fragment is captured at construction.
 */
package app.inquiry.ui;

import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import kotlin.reflect.KProperty;

public final class InquiryDisposeRunnable implements Runnable {
    public final InquiryFragment $fragment;

    @Override // java.lang.Runnable
    public final void run() {
        InquiryFragment inquiryFragment = this.$fragment;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        // The helper is looked up at run time, so the call acts on whatever helper the fragment
        // returns at that moment.
        inquiryFragment.getActivityHelper().show();
    }

    public InquiryDisposeRunnable(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
