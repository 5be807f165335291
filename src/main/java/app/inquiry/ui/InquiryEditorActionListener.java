/*
 * Clears focus from the inquiry input field when the keyboard's done action fires. Other actions
 * are ignored.
 */
package app.inquiry.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import kotlin.reflect.KProperty;

public final class InquiryEditorActionListener implements TextView.OnEditorActionListener {
    public final InquiryFragment $fragment;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        InquiryFragment inquiryFragment = this.$fragment;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            // Losing focus here fires the field's focus listener, which runs the email check.
            inquiryFragment.getBinding().inputField.clearFocus();
        }
        // Returning false leaves the action unconsumed, so the default handling for the editor
        // action still runs.
        return false;
    }

    public InquiryEditorActionListener(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
