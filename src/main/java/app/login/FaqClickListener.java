/*
 * Opens the FAQ help article in the app's web view destination when tapped. onClick finds the
 * login fragment's NavController and picks an article path by the locale_ja boolean resource. It
 * builds the full URL from a base taken from the smash.web.url system property. It then navigates
 * to navigate_to_web_view with the localized FAQ title and that URL in a Bundle.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common2.HelpArticleUrl;

import com.braterio.smash.R;
import com.braterio.smash.feature.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FaqClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public FaqClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        KProperty<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        String title = fragment.getString(R.string.L_FAQ);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.L_FAQ)");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        HelpArticleUrl articleUrl;
        String url;
        // locale_ja is read from resources, so which branch runs depends on the resource
        // qualifiers that match the current configuration; each branch picks its own
        // HelpArticleUrl value and article path.
        if (context.getResources().getBoolean(R.bool.locale_ja)) {
            articleUrl = HelpArticleUrl.JA;
            // When smash.web.url is unset, the built-in default base is used. The path is appended
            // with no separator, so any base supplied through the property must end in a slash.
            url = System.getProperty("smash.web.url", "https://support.service.example/") + "hc/ja/articles/900000568086";
        } else {
            articleUrl = HelpArticleUrl.EN;
            url = System.getProperty("smash.web.url", "https://support.service.example/") + "hc/ja/articles/900007132023";
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Bundle bundle = new Bundle();
        // The Bundle becomes the destination's arguments, holding the FAQ title and the full
        // article URL under the keys title and url.
        bundle.putString("title", title);
        bundle.putString("url", url);
        controller.navigate(R.id.navigate_to_web_view, bundle);
    }
}
