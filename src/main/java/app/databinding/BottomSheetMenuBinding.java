/*
 * Abstract data-binding base for the bottom sheet menu layout. It keeps the layout's
 * NavigationView as its single view field. No model is bound. Both inflate overloads return the
 * binding for R.layout.bottom_sheet_menu. The short overload passes the default component through
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.navigation.NavigationView;
import com.braterio.smash.R;

/**
 * Base binding exposing the navigation view.
 */
public abstract class BottomSheetMenuBinding extends ViewDataBinding {
  public static final int NONE;
  /**
   * The only view this binding exposes. It is set once in the constructor and never reassigned.
   */
  public final NavigationView navigationView;

  static {
    // Assigned in a static block, so NONE is not a compile-time constant and cannot be used as a
    // switch case label.
    NONE = 0;
  }

  /**
   * Any other views in the menu layout are not parameters here, so they cannot be reached through
   * this class.
   */
  public BottomSheetMenuBinding(Object bindingComponent, View root, int localFieldCount
    , NavigationView navigationView
  ) {
    // localFieldCount sizes the observer table in ViewDataBinding, so it must be passed before
    // anything else runs.
    super(bindingComponent, root, localFieldCount);
    this.navigationView = navigationView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the current default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated binding. The view is attached to root only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<BottomSheetMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu, root, attachToRoot, component);
  }
}
