/*
 * LiveData observer that drives the opinion form screen from OpinionViewModel's UiModel. On each
 * update it does three things: it records whether the form has input and enables the back-press
 * callback to match, it closes the screen and shows a completion message once sending has
 * succeeded, and it shows any error through ErrorViewModel. The three steps run independently of
 * each other.
 */
package app.opinion.settings.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.settings.opinion.OpinionFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OpinionStateObserver implements Observer {
    public final OpinionFragment fragment;

    public OpinionStateObserver(OpinionFragment opinionFragment) {
        this.fragment = opinionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OpinionFragment opinionFragment = this.fragment;
        OpinionViewModel.UiModel uiModel = (OpinionViewModel.UiModel) obj;
        KProperty<Object>[] properties = OpinionFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(opinionFragment, "this$0");
        // backPressedCallback's enabled flag is set to the same value as hasPendingInput on every
        // update, so the two never differ.
        opinionFragment.hasPendingInput = uiModel.isNotEmptyForm;
        // Example: when isNotEmptyForm is true, backPressedCallback is enabled, so the fragment
        // handles a back press instead of the default back navigation.
        opinionFragment.backPressedCallback.setEnabled(opinionFragment.hasPendingInput);
        // isSuccessful is a nullable Boolean; null and false both skip this branch. The completion
        // message is shown after the call to popBackStack().
        Boolean bool = uiModel.isSuccessful;
        if (bool != null && bool.booleanValue()) {
            Intrinsics.checkParameterIsNotNull(opinionFragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(opinionFragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.popBackStack();
            Object value = opinionFragment.getSystemNotificationViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ErrorViewModel systemNotificationViewModel = (ErrorViewModel) value;
            // L_SEND_COMPLETELY is the completion text passed to showMessage, which is a separate
            // path from showError.
            String message = opinionFragment.getString(R.string.L_SEND_COMPLETELY);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.L_SEND_COMPLETELY)");
            systemNotificationViewModel.showMessage(message);
        }
        // The error check runs whether or not sending succeeded, so an update with both success
        // and an error pops the screen and also shows the error.
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            Object value = opinionFragment.getSystemNotificationViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).showError(errorResult);
        }
    }
}
