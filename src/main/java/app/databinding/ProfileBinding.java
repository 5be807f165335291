/*
 * Binds a profile page layout to the uiModel LiveData of a MyPageViewModel and to a nullable
 * following flag, and drives an included user header binding. Setters and LiveData callbacks set
 * bits in dirtyFlags. executeBindings snapshots those bits, derives visibilities for the tabs,
 * pager, scroll view and two buttons, enables the retry button by user id, and hands the user to
 * the header. The header binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;

import app.content.model.UserDetail;
import app.feature.mypage.MyPageViewModel;
import app.ui.callbacks.BindingAdapters;

public class ProfileBinding extends FragmentMyPageBinding {
  /**
   * Eleven slots. Slot 1 contains the included view_user_header layout, whose binding fills slot
   * 8.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(1, new String[] {"view_user_header"}, new int[] {8}, new int[] {R.layout.view_user_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 9);
    sViewsWithIds.put(R.id.not_public_error_text, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bits: 0x1 means the uiModel value changed, 0x4 the view model, 0x8 the following flag, and
   * 0x10 a full invalidation. Higher bits only record which branch a pass took.
   */
  public long dirtyFlags = -1L;

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable local fields are reserved, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2, (AppBarLayout) bindings[9],
      (Button) bindings[2], (ContentLoadingProgressBar) bindings[7], (TextView) bindings[10], (Button) bindings[3],
      (AppThemeSwipeRefreshLayout) bindings[0], (TabLayout) bindings[4], (ViewUserHeaderBinding) bindings[8],
      (ViewPager2) bindings[5]);
    retryButton.setTag(null);
    loadingBar.setTag(null);
    rootLayout = (ConstraintLayout) bindings[1];
    rootLayout.setTag(null);
    scrollView = (NestedScrollView) bindings[6];
    scrollView.setTag(null);
    reloadButton.setTag(null);
    refreshLayout.setTag(null);
    tabLayout.setTag(null);
    // Registers the header as a child binding so its rebinding follows this one.
    setContainedBinding(headerBinding);
    viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    // The header is invalidated too, so a full rebind here also redraws the header.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The lock is released before the header is asked, since the header guards its own flags.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 33 and 70 are the ids notified by setFollowing and setViewModel; any other id is reported as
    // not handled.
    if (33 == variableId) {
      setFollowing((Boolean) variable);
    } else if (70 == variableId) {
      setViewModel((MyPageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFollowing(@Nullable Boolean following) {
    this.following = following;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MyPageViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MyPageViewModel viewModel = this.viewModel;
    Boolean following = this.following;
    // 0x15 combines the uiModel, view model and full-invalidation bits, which are the inputs of
    // every uiModel-derived value.
    long uiModelDirtyFlags = dirtyFlags & 0x15L;
    UserDetail userItem;
    boolean isRefreshing;
    boolean uiModelIsLoading;
    Boolean uiModelIsPublicUser;
    boolean hasPublicUserState;
    boolean uiModelUserUserId2LongBoxing0;

    if (uiModelDirtyFlags != 0) {
      LiveData<MyPageViewModel.UiModel> uiModel;
      if (viewModel != null) {
        // read viewModel.uiModel
        uiModel = viewModel.uiModel;
      } else {
        uiModel = null;
      }
      updateLiveDataRegistration(0, uiModel);

      MyPageViewModel.UiModel uiModelValue;
      if (uiModel != null) {
        // read viewModel.uiModel.getValue()
        uiModelValue = uiModel.getValue();
      } else {
        uiModelValue = null;
      }

      // Without a value, every field falls back to null or false.
      if (uiModelValue != null) {
        userItem = uiModelValue.user;
        isRefreshing = uiModelValue.isRefreshing;
        uiModelIsLoading = uiModelValue.isLoading;
        uiModelIsPublicUser = uiModelValue.isPublicUser;
      } else {
        uiModelIsPublicUser = null;
        isRefreshing = false;
        uiModelIsLoading = false;
        userItem = null;
      }
      // Example: with no user the id is 0, and 0 > 0 is false, so the retry button is disabled.
      long uiModelUserUserId2 = (userItem != null) ? userItem.getUserId() : 0L;
      // read viewModel.uiModel.getValue().isPublicUser != null
      hasPublicUserState = uiModelIsPublicUser != null;
      if (uiModelDirtyFlags != 0) {
        // Setting 0x40 here gates the negation below, so this block must run first.
        if (hasPublicUserState) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x2000L;
        }
      }
      // read viewModel.uiModel.getValue().user.userId2 > 0
      uiModelUserUserId2LongBoxing0 = uiModelUserUserId2 > 0L;
    } else {
      uiModelIsPublicUser = null;
      uiModelUserUserId2LongBoxing0 = false;
      isRefreshing = false;
      uiModelIsLoading = false;
      userItem = null;
      hasPublicUserState = false;
    }

    long followingDirtyFlags = dirtyFlags & 0x18L;
    int buttonsFollowingVisibleGone;
    if (followingDirtyFlags != 0) {
      // A null following unboxes to false, which hides both buttons; TRUE shows them.
      boolean followingBoxingBoolean = ViewDataBinding.safeUnbox(following);
      if (followingDirtyFlags != 0) {
        dirtyFlags |= followingBoxingBoolean ? 0x1000L : 0x800L;
      }
      // read following ? View.VISIBLE : View.GONE
      buttonsFollowingVisibleGone = ((followingBoxingBoolean) ? View.VISIBLE : View.GONE);
    } else {
      buttonsFollowingVisibleGone = 0;
    }

    boolean uiModelIsPublicUserNot;
    // This is reached only with a non-null isPublicUser, so unboxing never sees null here.
    if ((dirtyFlags & 0x40L) != 0) {
      // read !viewModel.uiModel.getValue().isPublicUser
      uiModelIsPublicUserNot = !ViewDataBinding.safeUnbox(uiModelIsPublicUser);
    } else {
      uiModelIsPublicUserNot = false;
    }

    long publicDirtyFlags = dirtyFlags & 0x15L;
    int uiModelIsPublicUserVisibleGone;
    if (publicDirtyFlags != 0) {
      // The null check short-circuits before unboxing. Example: TRUE makes the tabs and pager
      // VISIBLE, while FALSE or null makes them GONE.
      boolean isPublicUser = hasPublicUserState && uiModelIsPublicUser;
      if (publicDirtyFlags != 0) {
        dirtyFlags |= isPublicUser ? 0x400L : 0x200L;
      }
      uiModelIsPublicUserVisibleGone = ((isPublicUser) ? View.VISIBLE : View.GONE);
    } else {
      uiModelIsPublicUserVisibleGone = 0;
    }

    long notPublicDirtyFlags = dirtyFlags & 0x15L;
    int scrollViewNotPublicVisibleGone;
    if (notPublicDirtyFlags != 0) {
      // A null isPublicUser also hides the not-public scroll view, so null hides both areas while
      // FALSE shows only the scroll view.
      if (!hasPublicUserState) {
        uiModelIsPublicUserNot = false;
      }
      if (notPublicDirtyFlags != 0) {
        dirtyFlags |= uiModelIsPublicUserNot ? 0x100L : 0x80L;
      }
      scrollViewNotPublicVisibleGone = ((uiModelIsPublicUserNot) ? View.VISIBLE : View.GONE);
    } else {
      scrollViewNotPublicVisibleGone = 0;
    }

    if ((dirtyFlags & 0x15L) != 0) {
        this.retryButton.setEnabled(uiModelUserUserId2LongBoxing0);
        BindingAdapters.showLoading(this.loadingBar, uiModelIsLoading);
        this.scrollView.setVisibility(scrollViewNotPublicVisibleGone);
        this.refreshLayout.setRefreshing(isRefreshing);
        this.tabLayout.setVisibility(uiModelIsPublicUserVisibleGone);
        // The user is handed to the header even when it is null.
        this.headerBinding.setItem(userItem);
        this.viewPager.setVisibility(uiModelIsPublicUserVisibleGone);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.retryButton.setVisibility(buttonsFollowingVisibleGone);
        this.reloadButton.setVisibility(buttonsFollowingVisibleGone);
    }
    // TabLayout is a HorizontalScrollView whose first child is expected to be the tab strip; the
    // instanceof check skips the divider if it is not a LinearLayout.
    if ((dirtyFlags & 0x10L) != 0) {
        // Draw a divider between the tabs of the tab strip.
        HorizontalScrollView tabScrollView = this.tabLayout;
        View tabStrip = tabScrollView.getChildAt(0);
        if (tabStrip instanceof LinearLayout) {
            LinearLayout tabStripLayout = (LinearLayout) tabStrip;
            tabStripLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            tabStripLayout.setDividerDrawable(tabScrollView.getResources()
                .getDrawable(R.drawable.divider_tab_layout, null));
        }
    }
    // Runs the header's pending bindings after setItem, so the new item applies in this same pass.
    executeBindingsOn(this.headerBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner so its LiveData observation follows this binding's lifecycle.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
}
