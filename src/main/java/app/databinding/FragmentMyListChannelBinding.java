/*
 * Binds a MyPageViewModel to a layout holding one content list. The header and empty texts passed
 * to the constructor are not stored, and getModel returns mModel, which is null until written.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import app.feature.mypage.MyPageViewModel;

public abstract class FragmentMyListChannelBinding extends ViewDataBinding {

  public final ContentRecyclerView list;

  public MyPageViewModel mModel;

  public FragmentMyListChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView emptyText, ContentRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setModel(MyPageViewModel model);

  public MyPageViewModel getModel() {
    return mModel;
  }
}
