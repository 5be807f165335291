/*
 * Click listener that starts posting the pick through JaltaTraViewModel: it resets postResult and
 * then launches a PostPickJob coroutine in the view model's scope.
 */
package app.jaltatra;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.common2.ResultErrorHandler;
import app.content.model.Resource;
import kotlinx.coroutines.BuildersKt;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineStart;

public final class JaltaTraSendListener implements View.OnClickListener {
    public final JaltaTraFragment fragment;

    public JaltaTraSendListener(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void onClick(View view) {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(jaltaTraFragment, "this$0");
        JaltaTraViewModel previewViewModel = jaltaTraFragment.getPreviewViewModel();
        // Setting Idle first replaces any earlier success or error, so observers of postResult see
        // Idle rather than the previous outcome until the new job reports.
        previewViewModel.postResult.setValue(Resource.Idle.INSTANCE);
        // viewModelScope cancels the job when the view model is cleared; exceptions thrown by the
        // job go to ResultErrorHandler, which is given postResult.
        BuildersKt.launch(ViewModelKt.getViewModelScope(previewViewModel), new ResultErrorHandler(previewViewModel.postResult), CoroutineStart.DEFAULT, new PostPickJob(previewViewModel, null));
    }
}
