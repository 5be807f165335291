/*
 * Handles the result of the uCrop screen. On success it stores the cropped file's path in the view
 * model's thumbnailText, and on failure it logs and posts an error to the fragment's notification
 * view model. It reads everything through the fragment it was built with and keeps no other state.
 */
package app.editprofile.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.edit_profile.EditProfileFragment;

import java.util.Objects;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class CropResultCallback implements ActivityResultCallback {
    public final EditProfileFragment fragment;

    public CropResultCallback(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EditProfileFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. A success with no data intent is still reported as a failure
        // to retrieve the cropped image.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                // This is the same output key that ImagePickResultCallback puts into the launch
                // options, so the URI read back is the temporary PNG file chosen there.
                Uri resultUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                EditProfileViewModel viewModel = fragment.getEditProfileViewModel();
                // Only the path part of the file URI is kept and handed to the view model.
                String resultUriPath = resultUri.getPath();
                Objects.requireNonNull(viewModel);
                viewModel.thumbnailText.setValue(resultUriPath);
                return;
            }
            Timber.e("Couldn't get cropped image");
            fragment.getSystemNotificationViewModel().postError(new ErrorResult.ImageCropError(R.string.L_PROFILE_CANNOT_RETRIEVE_CROPPED_IMAGE_ERROR));
            return;
        }
        // uCrop's error result code
        if (result.getResultCode() == 96) {
            Timber.e("Couldn't get cropped image");
            Intent intent2 = result.getData();
            // A result code of 96 with no data intent only logs; no error is posted. Any other
            // result code, such as a cancelled crop, skips both branches and does nothing.
            if (intent2 != null) {
                Throwable error = (Throwable) intent2.getSerializableExtra("com.yalantis.ucrop.Error");
                if (error != null) {
                    String message = error.getMessage();
                    // Only a thrown error with a non-blank message gets the specific crop-error
                    // text. A missing error, a null message or a blank message falls through to
                    // the Absent result below.
                    if (message != null && !StringsKt.isBlank(message)) {
                        Timber.e(error);
                        fragment.getSystemNotificationViewModel().postError(new ErrorResult.ImageCropError(R.string.L_PROFILE_CANNOT_RETRIEVE_CROPPED_IMAGE_ERROR));
                        return;
                    }
                }
                fragment.getSystemNotificationViewModel().postError(ErrorResult.Absent.INSTANCE);
            }
        }
    }
}
