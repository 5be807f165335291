/*
 * Handles the Apple button inside the login bottom sheet: it tags the TAP_LOGIN_BUTTON event with
 * APPLE and runs the Apple action assigned to the sheet by whoever opened it.
 */
package app.login;

import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.tracking.event.param.LoginMethod;

import com.braterio.smash.feature.login.LoginBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Apple button in the login sheet. The tap event is sent before the click is forwarded, then
 * dismiss() runs on the sheet.
 */
public final class SheetAppleClickListener implements View.OnClickListener {

    public final LoginBottomSheetDialogFragment fragment;

    public SheetAppleClickListener(LoginBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginBottomSheetDialogFragment fragment = this.fragment;
        LoginBottomSheetDialogFragment.Companion companion = LoginBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventName eventName = EventName.TAP_LOGIN_BUTTON;
        EventParams.Companion eventParamsCompanion = EventParams.Companion;
        EventTrackingKt.sendEvent(eventName, EventParams.LOGIN_METHOD, LoginMethod.APPLE);
        // The sheet's opener sets this field, as LoginMethodSheetClickListener does; if the
        // forwarded call throws, dismiss() below is not reached and the sheet stays open.
        fragment.onAppleLoginButtonClickListener.onClick(view);
        fragment.dismiss();
    }
}
