/*
 * Opens the FAQ in the in-app web view. The title comes from string resources. The address is a
 * system property's value, or a default base when that property is unset, followed by an article
 * path chosen by the locale_ja boolean resource.
 */
package app.feature.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.MyPageFragment;

public final class FaqClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public FaqClickListener (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick (final View v) {
        final Fragment this$0 = fragment;
        final NavController controller = NavHostFragment.findNavController(this$0);
        final String title = this$0.getString(R.string.L_FAQ);
        final Context context = this$0.requireContext();
        // Japanese or English article depending on the locale
        final String url;
        // locale_ja is a resource value, so the branch follows the configuration the resources
        // resolve for this context.
        if (context.getResources().getBoolean(R.bool.locale_ja)) {
            url = System.getProperty("smash.web.url", "https://help.example/") + "hc/ja/articles/900000568086";
        } else {
            url = System.getProperty("smash.web.url", "https://help.example/") + "hc/ja/articles/900007132023";
        }
        // The web view destination receives exactly two string arguments, title and url.
        final Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        controller.navigate(R.id.navigate_to_web_view, bundle);
    }
}
