/*
 * Handles the send result for the inquiry: on success it leaves the screen and shows a completion
 * message, and separately it posts any error.
 */
package app.inquiry.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.settings.inquiry.InquiryFragment;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;

public final class InquirySendObserver implements Observer {
    public final InquiryFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        InquiryFragment inquiryFragment = this.$fragment;
        InquiryViewModel.SendUiModel sendUiModel = (InquiryViewModel.SendUiModel) obj;
        KProperty<Object>[] delegatedProperties = InquiryFragment.bindingProperties;
        Boolean bool = sendUiModel.isSuccessful;
        // A null or false flag does nothing here; only true pops the back stack.
        if (bool != null && bool.booleanValue()) {
            // The back stack is popped before the message is posted, so the message goes out after
            // navigation has been requested.
            NavController navController = NavHostFragment.findNavController(inquiryFragment);
            navController.popBackStack();
            Object value = inquiryFragment.systemNotificationViewModel.getValue();
            ErrorViewModel errorViewModel = (ErrorViewModel) value;
            String message = inquiryFragment.getString(R.string.L_SEND_COMPLETELY);
            errorViewModel.postMessage(message);
        }
        // The error check does not depend on the success branch, so one value carrying both a
        // success flag and an error both navigates and posts the error.
        ErrorResult errorResult = sendUiModel.error;
        if (errorResult != null) {
            Object value2 = inquiryFragment.systemNotificationViewModel.getValue();
            ((ErrorViewModel) value2).postError(errorResult);
        }
    }

    public InquirySendObserver(InquiryFragment inquiryFragment) {
        this.$fragment = inquiryFragment;
    }
}
