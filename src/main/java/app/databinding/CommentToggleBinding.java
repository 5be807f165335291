package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that take one nullable Boolean, set through setIsEnabled.
 */
public abstract class CommentToggleBinding extends ViewDataBinding  {

    @Nullable
    public Boolean mIsEnabled;

    public CommentToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

}
