/*
 * Forwards the user pick list's ui model to the my page view model. Non-empty picks are posted to
 * MyPageViewModel.picks. An error, checked separately, goes to the fragment's system notification
 * view model.
 */
package app.feature.mypage;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.my_page.UserPickFragment;
import com.braterio.smash.model.PostedPick;

import java.util.List;

public final class PicksObserver implements androidx.lifecycle.Observer {
    public final UserPickFragment pickFragment;

    public PicksObserver (final UserPickFragment pickFragment) {
        this.pickFragment = pickFragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final UserPickFragment this$0 = pickFragment;
        final UserPickViewModel.UiModel it = (UserPickViewModel.UiModel)p0;
        // An empty picks list posts nothing to the shared picks value.
        if (!it.picks.isEmpty()) {
            final MyPageViewModel viewModel = this$0.getMyPageViewModel();
            final List<PostedPick> picks = it.picks;
            // Two values are posted in order: the loaded picks first, then an empty list.
            viewModel.picks.setValue(picks);
            // setValue dispatches to active observers at once, so they see the loaded list first.
            // An observer that becomes active later only receives the empty list.
            viewModel.picks.setValue(kotlin.collections.CollectionsKt.emptyList());
        }
        final ErrorResult error = it.error;
        if (error != null) {
            final Object value = this$0.systemNotificationViewModelDelegate.getValue();
            ((ErrorViewModel) value).showError(error);
        }
    }
}
