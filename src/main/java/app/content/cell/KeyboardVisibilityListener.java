/*
 * Estimates the soft keyboard height on each global layout pass by comparing the display size with
 * the popup view's visible window frame. It then reports that height and a matching expanded or
 * collapsed panel state to the popup's listener.
 */
package app.content.cell;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.content.model.PanelState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MeasurementPopup popup;

    public KeyboardVisibilityListener(MeasurementPopup measurementPopup) {
        this.popup = measurementPopup;
    }

    @Override
    public final void onGlobalLayout() {
        Point point = new Point();
        popup.activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect();
        popup.getPopupView().getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, i.e. the keyboard height
        int keyboardHeight = point.y - rect.bottom;
        // For example, a display height of 2000 with a visible bottom of 1200 gives 800, so
        // EXPANDED. With nothing hidden the value is 0 and the state is COLLAPSED, and a negative
        // value is also COLLAPSED but is still reported unchanged.
        PanelState state = keyboardHeight > 0 ? PanelState.EXPANDED : PanelState.COLLAPSED;
        MeasurementPopup.Listener listener = popup.listener;
        if (listener != null) {
            listener.onPositionSelected(keyboardHeight);
        }
        // The listener field is read again rather than reused, so if onPositionSelected cleared
        // it, onItemSelected is skipped.
        MeasurementPopup.Listener currentListener = popup.listener;
        if (currentListener != null) {
            currentListener.onItemSelected(state);
        }
    }
}
