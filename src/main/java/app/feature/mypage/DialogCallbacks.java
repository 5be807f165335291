package app.feature.mypage;

import com.braterio.smash.feature.my_page.MyPageFragment;

/**
 * Keeps the fragment for the b_2 callbacks and declares no other members.
 */
public final class DialogCallbacks implements b.d.a.f.b0.e.b_2 {
    public final MyPageFragment fragment;

    public DialogCallbacks (final MyPageFragment fragment) {
        this.fragment = fragment;
    }
}
