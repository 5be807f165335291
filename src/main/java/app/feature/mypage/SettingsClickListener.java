/*
 * On click, navigates from my page to the settings destination without arguments, but only when
 * the fragment reports that navigation is allowed.
 */
package app.feature.mypage;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.MyPageFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public SettingsClickListener (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick (final View v) {
        final MyPageFragment this$0 = fragment;
        // When canNavigate is false the click is ignored with no feedback.
        if (this$0.canNavigate()) {
            final NavController controller = NavHostFragment.findNavController(this$0);
            controller.navigate(R.id.settings, null);
        }
    }
}
