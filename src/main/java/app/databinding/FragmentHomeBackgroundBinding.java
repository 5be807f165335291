/*
 * Binds one image view and an image URL string for the home screen background.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braterio.smash.feature.common.widget.AspectRatioImageView;

public abstract class FragmentHomeBackgroundBinding extends ViewDataBinding {

    public final AspectRatioImageView image;

    public String mImageUrl;

    /**
     * The image URL as AspectRatioImageBinding keeps it.
     */
    protected String imageUrl;

    public FragmentHomeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AspectRatioImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * getImageUrl reads the protected imageUrl field, not the public mImageUrl, so the two can
     * differ if only one is written.
     */
    public abstract void setImageUrl( String imageUrl);

    public String getImageUrl() { return imageUrl; }
}
