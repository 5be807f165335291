package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the splash layout. It has no variables; it only exposes the GIF image view.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView splashGifImage;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView splashGifImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashGifImage = splashGifImage;
    }
}
