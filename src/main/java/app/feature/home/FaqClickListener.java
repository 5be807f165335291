/*
 * Opens the FAQ on the app's web view screen when clicked. The article is chosen by whether the
 * device resources mark the locale as Japanese.
 */
package app.feature.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.home.HomeFragment;

public final class FaqClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FaqClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        String title = fragment.getString(R.string.L_FAQ);
        Context context = fragment.requireContext();
        String url;
        if (context.getResources().getBoolean(R.bool.locale_ja)) {
            // The base address comes from the smash.web.url system property, with a built-in
            // default when it is unset. Only the article path differs between the two branches.
            url = System.getProperty("smash.web.url", "https://support.example/") + "hc/ja/articles/900000568086";
        } else {
            url = System.getProperty("smash.web.url", "https://support.example/") + "hc/ja/articles/900007132023";
        }
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        // Title and address are passed as the title and url bundle arguments of the
        // navigate_to_web_view action.
        controller.navigate(R.id.navigate_to_web_view, args);
    }
}
