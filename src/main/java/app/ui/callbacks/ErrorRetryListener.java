package app.ui.callbacks;

import android.view.View;

/**
 * Click listener of the retry button in a binding's error view: hands the click to the binding
 * with the source id it was made with.
 */
public final class ErrorRetryListener implements View.OnClickListener {
    final ErrorRetryHandler mListener;
    final int mSourceId;

    public ErrorRetryListener(ErrorRetryHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ErrorRetryHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
