package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

public final class LiveGroupViewingCloseClickListener implements View.OnClickListener {
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    public LiveGroupViewingCloseClickListener(LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment) {
        this.fragment = liveGroupViewingAllUserBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Calls only dismiss on the all-user sheet; the tapped view is ignored, so any view can
        // share this listener.
        fragment.dismiss();
    }
}
