/*
 * Abstract binding base for a two-image slide show that holds each image view under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewImageSlideShowBinding extends ViewDataBinding {
  public final ImageView firstImage;
  public final ImageView secondImage;
  /**
   * The same two views under their ids: image1 is firstImage, image2 is secondImage.
   */
  public final ImageView image1;
  public final ImageView image2;

  public ViewImageSlideShowBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView firstImage
    , ImageView secondImage
  ) {
    // All four fields are final and set once here, so an alias can never point at a different view
    // from the one it mirrors.
    super(bindingComponent, root, localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.image1 = firstImage;
    this.image2 = secondImage;
  }
}
