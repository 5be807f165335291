package app.feature.dialog;

import android.view.View;

import p.m.c.h;

/**
 * Close button handler for the pick tutorial. The clicked view is ignored, and F1 is called with
 * both flags false.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final PickTutorialDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        k.o.c.l_2 pickTutorialDialogFragment = this.fragment;
        int requestCode = PickTutorialDialogFragment.REQUEST_CODE;
        h.e(pickTutorialDialogFragment, "this$0");
        pickTutorialDialogFragment.F1(false, false);
    }

    public CloseButtonClickListener(PickTutorialDialogFragment fragment) {
        this.fragment = fragment;
    }
}
