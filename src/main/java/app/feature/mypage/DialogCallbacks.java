package app.feature.mypage;

import com.braterio.smash.feature.my_page.MyPageFragment;

/**
 * Keeps the fragment for the TabConfigurationStrategy callbacks and declares no other members.
 */
public final class DialogCallbacks implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final MyPageFragment fragment;

    public DialogCallbacks (final MyPageFragment fragment) {
        this.fragment = fragment;
    }
}
