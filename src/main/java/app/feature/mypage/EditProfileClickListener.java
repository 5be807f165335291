/*
 * Opens the edit profile screen from my page. The current user is read from the view model's ui
 * model at click time. Navigation happens only when that user exists and the fragment allows
 * navigation, and the user's profile fields are copied into an argument bundle.
 */
package app.feature.mypage;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.editprofile.callbacks.EditProfileFragmentArgs;
import app.content.model.UserDetail;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.MyPageFragment;

public final class EditProfileClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public EditProfileClickListener (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick (final View v) {
        final MyPageFragment this$0 = fragment;
        final MyPageViewModel.UiModel uiModel = this$0.getViewModel().uiModel.getValue();
        final UserDetail user;
        // With no ui model value yet there is no user, so the click does nothing.
        if (uiModel == null) {
            user = null;
        } else {
            user = uiModel.user;
        }
        if (user != null && this$0.canNavigate()) {
            final NavController controller = NavHostFragment.findNavController(this$0);
            final EditProfileFragmentArgs args = new EditProfileFragmentArgs(user.getNickname(), user.getThumbnailUrl(), user.getSignature(), user.getBio());
            final Bundle bundle = new Bundle();
            // Keys are written by hand from the EditProfileFragmentArgs fields, so they must match
            // the argument names the edit_profile destination reads.
            bundle.putString("nickname", args.nickname);
            bundle.putString("thumbnailUrl", args.thumbnailUrl);
            bundle.putString("signature", args.signature);
            bundle.putString("bio", args.bio);
            controller.navigate(R.id.edit_profile, bundle);
        }
    }
}
