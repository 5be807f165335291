/*
 * Base for a row bound to an AccountLink through a subclass's setModel. getModel returns mModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.content.model.AccountLink;

/**
 * Binding that shows one AccountLink in a single text view.
 */
public abstract class ItemAccountLinkBinding extends ViewDataBinding {

  public final TextView presentationText;

  /**
   * Null until a subclass stores a model.
   */
  public AccountLink mModel;

  /**
   * The titleText argument is stored as presentationText.
   */
  public ItemAccountLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presentationText = titleText;
  }

  public abstract void setModel(AccountLink model);

  public AccountLink getModel() {
    return mModel;
  }
}
