/*
 * Reacts to each UiModel from the edit-profile view model. A successful update pops the back stack
 * and posts a completion message, and any error is forwarded to the shared notification view
 * model. Both branches can run for the same model.
 */
package app.editprofile.callbacks;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.edit_profile.EditProfileFragment;

public final class ProfileStateObserver implements Observer {
    public final EditProfileFragment fragment;

    public ProfileStateObserver(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EditProfileViewModel.UiModel uiModel = (EditProfileViewModel.UiModel) obj;
        EditProfileFragment fragment = this.fragment;
        Boolean isSuccessful = uiModel.isSuccessful;
        // isSuccessful is a nullable Boolean, so null and false both skip leaving the screen.
        if (isSuccessful != null && isSuccessful) {
            NavController navController = NavHostFragment.findNavController(fragment);
            navController.popBackStack();
            ErrorViewModel systemNotificationViewModel = fragment.getSystemNotificationViewModel();
            String message = fragment.getString(R.string.L_PROFILE_UPDATE_COMPLETELY);
            systemNotificationViewModel.postMessage(message);
        }
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            // An Expired API error is posted as ErrorResult.Nothing.Loading instead; every other
            // error passes through unchanged.
            if (errorResult instanceof ErrorResult.ApiError.Expired) {
                errorResult = ErrorResult.Nothing.Loading.INSTANCE;
            }
            fragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }
}
