/*
 * A stateless click listener whose onClick only reads the bottom sheet's Companion and does
 * nothing else, so the single INSTANCE can be reused.
 */
package app.login;

import android.view.View;

import com.braterio.smash.feature.login.LoginBottomSheetDialogFragment;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        LoginBottomSheetDialogFragment.Companion companion = LoginBottomSheetDialogFragment.Companion;
    }
}
