/*
 * Turns a finished image pick into a launch of the uCrop screen. It takes the source URI from the
 * result intent, or from the fragment's pictureUri when the intent carries none. It then builds an
 * intent asking for a square crop, saved as PNG to a temporary file, and launches it through the
 * fragment's cropResultLauncher. The output key matches the one CropResultCallback reads back. The
 * fragment's pictureUri is cleared after every RESULT_OK result, whether a crop is launched or an
 * error is posted.
 */
package app.editprofile.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.common2.FileManager;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;
import com.braterio.smash.feature.edit_profile.EditProfileFragment;
import com.yalantis.ucrop.UCropActivity;

import timber.log.Timber;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final EditProfileFragment fragment;

    public ImagePickResultCallback(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri;
        EditProfileFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // Only RESULT_OK (-1) is handled. Any other code does nothing and leaves pictureUri as it
        // was.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // A result with a data URI uses that URI. A result with no intent, or an intent
            // without data, falls back to the fragment's pictureUri field.
            if (intent == null || intent.getData() == null) {
                uri = fragment.pictureUri;
            } else {
                Intent intent2 = result.getData();
                if (intent2 == null) {
                    uri = null;
                } else {
                    uri = intent2.getData();
                }
            }
            if (uri != null) {
                FileManager fileManager = fragment.fileManager;
                // The crop output always goes to the same file name, so each crop overwrites the
                // previous temporary thumbnail.
                Uri destinationUri = Uri.fromFile(fileManager.pictureFile("user_thumbnail_tmp.png"));
                Intent intent3 = new Intent();
                Bundle options = new Bundle();
                options.putParcelable("com.yalantis.ucrop.InputUri", uri);
                options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                // An aspect ratio of 1.0 by 1.0 locks the crop frame to a square.
                options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                // The saved crop is limited to at most 600 by 600 pixels.
                options.putInt("com.yalantis.ucrop.MaxSizeX", 600);
                options.putInt("com.yalantis.ucrop.MaxSizeY", 600);
                Bundle appearanceOptions = new Bundle();
                appearanceOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                // With a circular dimmed layer, zero grid rows and columns, no crop frame and
                // hidden bottom controls, the user sees only the circle over the image.
                appearanceOptions.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true);
                appearanceOptions.putInt("com.yalantis.ucrop.CropGridColumnCount", 0);
                appearanceOptions.putInt("com.yalantis.ucrop.CropGridRowCount", 0);
                appearanceOptions.putBoolean("com.yalantis.ucrop.ShowCropFrame", false);
                appearanceOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                appearanceOptions.putString("com.yalantis.ucrop.UcropToolbarTitleText", "");
                Context context = fragment.requireContext();
                // The four colours are resolved from the current theme attributes at launch time.
                // requireContext throws if the fragment is no longer attached.
                appearanceOptions.putInt("com.yalantis.ucrop.StatusBarColor", BindingAdapters.getColorFromAttr(context, android.R.attr.colorBackground));
                Context context2 = fragment.requireContext();
                appearanceOptions.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", BindingAdapters.getColorFromAttr(context2, R.attr.colorOnPrimary));
                Context context3 = fragment.requireContext();
                appearanceOptions.putInt("com.yalantis.ucrop.ToolbarColor", BindingAdapters.getColorFromAttr(context3, R.attr.colorPrimary));
                Context context4 = fragment.requireContext();
                appearanceOptions.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", BindingAdapters.getColorFromAttr(context4, R.attr.colorSecondary));
                // The appearance keys are merged into the same bundle, so all settings travel as
                // one set of intent extras.
                options.putAll(appearanceOptions);
                // Setting the class explicitly makes the intent target UCropActivity directly.
                intent3.setClass(fragment.requireActivity().getApplicationContext(), UCropActivity.class);
                intent3.putExtras(options);
                fragment.cropResultLauncher.launch(intent3, null);
            } else {
                // Neither the result intent nor pictureUri gave a URI, so the
                // cannot-retrieve-selected-image message is posted instead of launching a crop.
                Timber.e("Couldn't get selected image");
                fragment.getSystemNotificationViewModel().postError(new ErrorResult.ImageCropError(R.string.L_PROFILE_CANNOT_RETRIEVE_SELECTED_IMAGE_ERROR));
            }
            // Clearing here means a later pick cannot reuse a URI left over from this one.
            fragment.pictureUri = null;
        }
    }
}
