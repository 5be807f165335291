package app.feature.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final UnsupportedRegionDialogFragment fragment;

    public ConfirmClickListener(UnsupportedRegionDialogFragment unsupportedRegionDialogFragment) {
        this.fragment = unsupportedRegionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's confirm callback runs first with the tapped view, then dismiss is called.
        fragment.getOnOkClickListener().onClick(view);
        fragment.dismiss();
    }
}
