/*
 * Handles the swipe-to-refresh gesture on a WebViewFragment by reloading the web view held in its
 * binding.
 */
package app.common2;

import com.braterio.smash.feature.common.WebViewFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final /* synthetic */ WebViewFragment f$0;

    public /* synthetic */ WebViewRefreshListener(WebViewFragment webViewFragment) {
        this.f$0 = webViewFragment;
    }

    @Override
    public final void onRefresh() {
        WebViewFragment this$0 = this.f$0;
        kotlin.reflect.KProperty<Object>[] fVarArr = WebViewFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().webView.reload();
        // The spinner is turned off right after reload() is called rather than when the page
        // finishes loading, so it does not track page loading.
        this$0.getBinding().swipeRefreshLayout.setRefreshing(false);
    }
}
