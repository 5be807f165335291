/*
 * Updates the user pick list's paging state from each loaded page. hasNext comes from the page
 * size, and the id of the page's last pick is stored with setLastPickId.
 */
package app.feature.mypage;

import app.content.model.PickContent;

import com.braterio.smash.feature.my_page.UserPickFragment;

import java.util.List;

public final class PicksCountObserver implements androidx.lifecycle.Observer {
    public final UserPickFragment pickFragment;

    public PicksCountObserver (final UserPickFragment pickFragment) {
        this.pickFragment = pickFragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final UserPickFragment this$0 = pickFragment;
        final MyPageViewModel.PickModel it = (MyPageViewModel.PickModel)p0;
        final UserPickViewModel viewModel = this$0.getUserPickListViewModel();
        final List<PickContent> picks = it.pickContents;
        // A page of 50 or more means more may follow. For example, 50 sets hasNext true and 49
        // sets it false.
        viewModel.setHasNext(picks.size() >= 50);
        // An empty page has no last pick, so the stored id is reset to 0.
        final PickContent pick = kotlin.collections.CollectionsKt.lastOrNull(picks);
        viewModel.setLastPickId(pick == null ? 0L : pick.getId());
    }
}
