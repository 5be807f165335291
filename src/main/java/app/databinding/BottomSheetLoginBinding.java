package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetLoginBinding extends ViewDataBinding {

  public static final int DEFAULT_ID;

  public final Button appleLoginButton;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * otherLoginText is accepted but not kept; only appleLoginButton is stored.
   */
  public BottomSheetLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appleLoginButton, TextView otherLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLoginButton = appleLoginButton;
  }
}
