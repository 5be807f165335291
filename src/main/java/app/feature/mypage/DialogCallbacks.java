package app.feature.mypage;

import com.braterio.smash.feature.my_page.MyPageFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Names the my page tabs: each tab takes the label of the UserPickTab at its position.
 */
public final class DialogCallbacks implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final MyPageFragment fragment;

    public DialogCallbacks (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        tab.setText(UserPickTab.values()[position].getLabelResId());
    }
}
