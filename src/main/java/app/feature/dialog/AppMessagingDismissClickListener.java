package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.AppMessagingDialogFragment;

public final class AppMessagingDismissClickListener implements View.OnClickListener {
    public final AppMessagingDialogFragment fragment;

    public AppMessagingDismissClickListener(AppMessagingDialogFragment appMessagingDialogFragment) {
        this.fragment = appMessagingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only dismiss is called; unlike the block-list listener, no message id is stored.
        fragment.dismiss();
    }
}
