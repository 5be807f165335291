package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;

import app.feature.mypage.MyPageViewModel;

/**
 * Base for a tabbed page with an app bar, user header, tabs, pager, loading bar and retry
 * controls. The view fields are final and set once here; the two bindable variables stay null
 * until their setters run.
 */
public abstract class FragmentMyPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final AppThemeSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewUserHeaderBinding headerBinding;

  @NonNull
  public final ViewPager2 viewPager;

  @Nullable
  public Boolean following;

  @Nullable
  public MyPageViewModel viewModel;

  // The views under the names the my page screen reads: the app bar, and the edit profile and
  // settings buttons, which show only on the own page.
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button editProfileButton;

  @NonNull
  public final Button settingsButton;

  public FragmentMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button retryButton, ContentLoadingProgressBar loadingBar,
      TextView notPublicErrorText, Button reloadButton,
      AppThemeSwipeRefreshLayout refreshLayout, TabLayout tabLayout, ViewUserHeaderBinding headerBinding,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.retryButton = retryButton;
    this.loadingBar = loadingBar;
    this.reloadButton = reloadButton;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.headerBinding = headerBinding;
    this.viewPager = viewPager;
    this.appBar = appBarLayout;
    this.editProfileButton = retryButton;
    this.settingsButton = reloadButton;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setFollowing(@Nullable Boolean following);

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  // The variables under the names the my page screen sets: its view model, and whether the page
  // is the own one (following), which shows the edit profile and settings buttons.
  @Nullable
  public MyPageViewModel getModel() {
    return viewModel;
  }

  public void setModel(@Nullable MyPageViewModel model) {
    setViewModel(model);
  }

  @Nullable
  public Boolean isMyPage() {
    return following;
  }

  public void setMyPage(@Nullable Boolean myPage) {
    setFollowing(myPage);
  }
}
