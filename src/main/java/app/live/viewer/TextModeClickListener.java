/*
 * Sends a text comment from LiveFragment: the click logs a comment event with ContentType.TEXT,
 * resets the create-comment state and then starts LiveViewModel's post-text coroutine.
 */
package app.live.viewer;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.tracking.event.param.ContentType;
import app.content.model.Resource;
import app.common2.ResultErrorHandler;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TextModeClickListener implements View.OnClickListener {
    public final LiveFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.sendCommentEvent(ContentType.TEXT);
        LiveViewModel liveViewModel = this$0.getLiveViewerViewModel();
        Resource.Idle idle = Resource.Idle.INSTANCE;
        // Resetting to Idle before the launch clears any earlier result for observers.
        // ResultErrorHandler routes a thrown error into createCommentState. The coroutine runs in
        // the view model's scope, so it is cancelled when the view model is cleared.
        liveViewModel.createCommentState.setValue(idle);
        ResultErrorHandler resultErrorHandler = new ResultErrorHandler<>(liveViewModel.createCommentState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(liveViewModel), resultErrorHandler, CoroutineStart.DEFAULT, new LiveViewModel$postTextComment$2(liveViewModel, null));
    }

    public TextModeClickListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
