package app.feature.mypage;

import com.braterio.smash.feature.my_page.MyPageFragment;

/**
 * Reloads the view model on onRefresh(), always passing true.
 */
public final class ReloadCallback implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * The fragment whose view model is reloaded, held for as long as the listener is kept.
     */
    public final MyPageFragment fragment;

    public ReloadCallback (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh () {
        final MyPageFragment this$0 = fragment;
        // The view model is looked up through the fragment on each swipe rather than stored here.
        this$0.getViewModel().reload(true);
    }
}
