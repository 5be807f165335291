package app.common2;

import com.braterio.smash.feature.common.WebViewFragment;

import k.b0.b.e.h;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class WebViewRefreshListener implements h {
    public final /* synthetic */ WebViewFragment f$0;

    public /* synthetic */ WebViewRefreshListener(WebViewFragment webViewFragment) {
        this.f$0 = webViewFragment;
    }

    @Override
    public final void a() {
        WebViewFragment this$0 = this.f$0;
        p.p.f<Object>[] fVarArr = WebViewFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Swipe-to-refresh reloads the page and hides the spinner immediately, without waiting for
        // the load to finish.
        this$0.getBinding().webView.reload();
        this$0.getBinding().swipeRefreshLayout.setRefreshing(false);
    }
}
