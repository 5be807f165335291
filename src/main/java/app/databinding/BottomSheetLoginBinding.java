/*
 * Abstract data-binding base for the login bottom sheet, exposing the login button as its only
 * view field. No model variable is declared here. Callers inflate through either overload and read
 * the button from the returned binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.braterio.smash.R;

public abstract class BottomSheetLoginBinding extends ViewDataBinding {

  /**
   * Final and assigned in the static block rather than at declaration, so the compiler does not
   * inline it into callers.
   */
  public static final int DEFAULT_ID;

  /**
   * Same Button the caller passed to the constructor, kept for the lifetime of the binding.
   */
  public final Button appleLoginButton;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * otherLoginText is accepted but not kept; only appleLoginButton is stored.
   */
  public BottomSheetLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appleLoginButton, TextView otherLoginText) {
    // Must run before the field assignment, as with any Java superclass constructor call.
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLoginButton = appleLoginButton;
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the layout and the binding object in one step. root decides parenting
    // only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_login, root, attachToRoot, component);
  }
}
