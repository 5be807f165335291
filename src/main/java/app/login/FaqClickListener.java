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

import p.m.c.h;
import p.p.f;

/**
 * Opens the FAQ article in the in-app web view.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public FaqClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        f<Object>[] bindingDelegates = LoginFragment.bindingDelegates;
        h.e(fragment, "this$0");
        h.f(fragment, "$this$findNavController");
        NavController controller = NavHostFragment.F1(fragment);
        h.b(controller, "NavHostFragment.findNavController(this)");
        String title = fragment.u0(R.string.L_FAQ);
        h.d(title, "getString(R.string.L_FAQ)");
        Context context = fragment.p1();
        h.d(context, "requireContext()");
        h.e(context, "context");
        h.e(context, "context");
        HelpArticleUrl articleUrl;
        String url;
        // The locale_ja boolean resource selects the article, so the choice follows resource
        // qualifiers rather than a runtime locale check.
        if (context.getResources().getBoolean(R.bool.locale_ja)) {
            articleUrl = HelpArticleUrl.JA;
            url = "https://support.service.example/hc/ja/articles/900000568086";
        } else {
            articleUrl = HelpArticleUrl.EN;
            url = "https://support.service.example/hc/ja/articles/900007132023";
        }
        h.e(title, "title");
        h.e(url, "url");
        h.e(title, "title");
        h.e(url, "url");
        // The web view destination receives its page under the keys "title" and "url". Renaming
        // them here means the destination must read the new keys too.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        controller.i(R.id.navigate_to_web_view, bundle);
    }
}
