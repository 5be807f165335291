/*
 * Holds typed references to a web view screen's progress bar, swipe refresh layout and WebView,
 * with no bound variables or setters. The refresh layout is also exposed under a second name.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar loadingProgress;

  public final AppThemeSwipeRefreshLayout refreshLayout;

  public final WebView webView;

  /**
   * The refresh layout again, under the name WebViewRefreshListener reads.
   */
  public final AppThemeSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The refreshLayout argument fills both refreshLayout and swipeRefreshLayout. Both fields are
   * final, so they always refer to the same layout.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loadingProgress, AppThemeSwipeRefreshLayout refreshLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
    this.swipeRefreshLayout = refreshLayout;
  }
}
