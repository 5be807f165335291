/*
 * LiveData observer that turns a JaltaTraViewModel.UiModel into screen actions. A non-null
 * updatedComment either finishes the host activity or hands the comment to that activity as a
 * PickSelectionListener. A non-null error is shown inline when it is an expired API error and is
 * posted to the shared error view model otherwise. Both parts are checked in one emission, so a
 * model with a comment and an error triggers both.
 */
package app.jaltatra;

import android.widget.TextView;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class JaltaTraResultObserver implements Observer {
    public final JaltaTraFragment fragment;

    public JaltaTraResultObserver(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        JaltaTraViewModel.UiModel uiModel = (JaltaTraViewModel.UiModel) obj;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(jaltaTraFragment, "this$0");
        String str = uiModel.updatedComment;
        if (str != null) {
            // When the host implements PickSelectionListener, it receives the pick id from the
            // fragment arguments plus the comment, and this observer does not finish it.
            if (!(jaltaTraFragment.requireActivity() instanceof PickSelectionListener)) {
                jaltaTraFragment.requireActivity().finish();
            } else {
                FragmentActivity activity = jaltaTraFragment.requireActivity();
                PickSelectionListener pickSelectionListener = null;
                if (activity instanceof PickSelectionListener) {
                    pickSelectionListener = (PickSelectionListener) activity;
                }
                if (pickSelectionListener != null) {
                    pickSelectionListener.onPickSelected(jaltaTraFragment.getArgs().pickId, str);
                }
            }
        }
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            if (errorResult instanceof ErrorResult.ApiError.Expired) {
                TextView textView = jaltaTraFragment.getBinding().ngWordErrorText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.ngWordErrorText");
                BindingAdapters.fadeIn(textView, 250L);
                // Posted 2750 ms after the 250 ms fade-in starts, which leaves the text fully
                // shown for about 2500 ms before scrollRunnable runs; the return skips the generic
                // error path.
                jaltaTraFragment.getMainHandler().postDelayed(jaltaTraFragment.scrollRunnable, 2750L);
                return;
            }
            Object value = jaltaTraFragment.systemNotificationViewModel$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }
}
