/*
 * Abstract base binding for one bottom sheet list row. It keeps the title, icon, container and
 * thumbnail views and three variables: caption, icon resource and subtitle. setIcon and setTitle
 * are extra names for setIconRes and setSubtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BottomSheetListItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final ShapeableImageView thumbnail;

    public String mCaption;

    public int mIconRes;

    public String mSubtitle;

    public BottomSheetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView imageView, ConstraintLayout container
        , ShapeableImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
        this.thumbnail = thumbnail;
    }

    public abstract void setIconRes( int iconRes);

    public abstract void setCaption( String caption);

    public abstract void setSubtitle( String subtitle);

    /**
     * The row's icon.
     */
    public void setIcon(int iconRes) {
        setIconRes(iconRes);
    }

    /**
     * The row's text.
     */
    public void setTitle(String title) {
        // setTitle forwards to setSubtitle, not setCaption. The title therefore goes to the
        // subtitle variable, and the caption is left as it was.
        setSubtitle(title);
    }
}
