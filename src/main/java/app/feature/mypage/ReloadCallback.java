package app.feature.mypage;

import com.braterio.smash.feature.my_page.MyPageFragment;

/**
 * Reloads the view model on a(), always passing true.
 */
public final class ReloadCallback implements k.b0.b.e.h {
    public final MyPageFragment fragment;

    public ReloadCallback (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a () {
        final MyPageFragment this$0 = fragment;
        this$0.getViewModel().reload(true);
    }
}
