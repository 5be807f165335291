/*
 * Renders my page's profile ui model. Each update sets the action bar title to the user's
 * signature, tinted with the theme's secondary text color. It asks the activity to rebuild its
 * options menu when the fragment requests it. If the model allows, it then shows any error: an
 * unsupported region error opens a non-cancelable dialog whose button leads to the FAQ, and any
 * other error goes to the system notification view model.
 */
package app.feature.mypage;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.feature.dialog.UnsupportedRegionDialogFragment;
import app.content.model.ErrorResult;
import app.content.model.UserDetail;

import com.braterio.smash.feature.my_page.MyPageFragment;

public final class ProfileObserver implements androidx.lifecycle.Observer {
    public final MyPageFragment fragment;

    public ProfileObserver (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final MyPageFragment this$0 = fragment;
        final MyPageViewModel.UiModel it = (MyPageViewModel.UiModel)p0;
        final UserDetail user = it.user;
        String signature;
        // A missing user or signature gives an empty title, so the bar is set to empty text rather
        // than keeping an older signature.
        if (user == null || (signature = user.getSignature()) == null) {
            signature = "";
        }
        final SpannableString title = new SpannableString(signature);
        final Context context = this$0.requireContext();
        androidx.appcompat.app.ActionBar actionBar = null;
        // The color is resolved from a theme attribute of the fragment's context, so it follows
        // the current theme.
        final int color = app.ui.callbacks.BindingAdapters.getColorFromAttr(context, android.R.attr.textColorSecondary);
        // The span runs from 0 to the title length and covers the whole signature. For an empty
        // title it covers nothing.
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 18);
        final FragmentActivity activity = this$0.requireActivity();
        final androidx.appcompat.app.AppCompatActivity compatActivity;
        // The title is applied only when the activity is an AppCompatActivity and
        // getSupportActionBar() returns a non-null bar. Otherwise it is skipped.
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            compatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
        } else {
            compatActivity = null;
        }
        if (compatActivity != null) {
            actionBar = compatActivity.getSupportActionBar();
        }
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        // The fragment's shouldInvalidateMenu is asked on every update, and the menu is
        // invalidated only when it returns true.
        if (this$0.shouldInvalidateMenu()) {
            this$0.requireActivity().invalidateOptionsMenu();
        }
        final ErrorResult error = it.error;
        if (error != null) {
            // An error is shown only when shouldShowError is true. A null flag counts as false,
            // and the error is then dropped without notice.
            final Boolean showError = it.shouldShowError;
            if (showError != null && showError) {
                if (error instanceof ErrorResult.UnsupportedRegionError) {
                    // A non-cancelable dialog whose button opens the FAQ page
                    final FaqClickListener listener = new FaqClickListener(this$0);
                    final UnsupportedRegionDialogFragment dialog = new UnsupportedRegionDialogFragment();
                    dialog.setCancelable(false);
                    dialog.setOnOkClickListener(listener);
                    final FragmentManager manager = this$0.getChildFragmentManager();
                    // The dialog is shown on the child fragment manager, tagged with its class
                    // name.
                    dialog.show(manager, UnsupportedRegionDialogFragment.class.getName());
                } else {
                    this$0.getSystemNotificationViewModel().showError(error);
                }
            }
        }
    }
}
