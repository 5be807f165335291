package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Base binding exposing the navigation view.
 */
public abstract class BottomSheetMenuBinding extends ViewDataBinding {
  public static final int NONE;
  public final NavigationView navigationView;

  static {
    // Assigned in a static block, so NONE is not a compile-time constant and cannot be used as a
    // switch case label.
    NONE = 0;
  }

  public BottomSheetMenuBinding(Object bindingComponent, View root, int localFieldCount
    , NavigationView navigationView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.navigationView = navigationView;
  }
}
