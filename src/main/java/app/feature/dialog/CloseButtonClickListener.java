package app.feature.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close button handler for the pick tutorial. The clicked view is ignored, and dismiss() is called,
 * so state loss is not allowed.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final PickTutorialDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment pickTutorialDialogFragment = this.fragment;
        int requestCode = PickTutorialDialogFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(pickTutorialDialogFragment, "this$0");
        pickTutorialDialogFragment.dismiss();
    }

    public CloseButtonClickListener(PickTutorialDialogFragment fragment) {
        this.fragment = fragment;
    }
}
