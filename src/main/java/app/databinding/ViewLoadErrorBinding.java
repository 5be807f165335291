/*
 * Declares the load error layout's nine variables as public fields with abstract setters, leaving
 * storing, flagging and binding to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the load error layout included by the player and home screens. Callers only
 * set its variables and read its root, so it exposes no views.
 */
public abstract class ViewLoadErrorBinding extends ViewDataBinding {
    /**
     * These are nullable String and Boolean objects, so null is a state distinct from empty text
     * or false.
     */
    @Nullable
    public String mTitle;
    @Nullable
    public String mMessage;
    @Nullable
    public Boolean mLoading;
    @Nullable
    public Boolean mRetryable;
    @Nullable
    public Boolean mRetryVisible;
    @Nullable
    public Boolean mRetryEnabled;
    /**
     * mOnRetryClick and mOnRetryClickListener are two separate fields with separate setters;
     * assigning one does not change the other in this class.
     */
    @Nullable
    public View.OnClickListener mOnRetryClick;
    @Nullable
    public View.OnClickListener mCloseClickListener;
    @Nullable
    public View.OnClickListener mOnRetryClickListener;

    /**
     * Only the component, root and local field count are taken; no child views are passed in.
     */
    public ViewLoadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setRetryable(@Nullable Boolean retryable);

    public abstract void setRetryVisible(@Nullable Boolean retryVisible);

    public abstract void setRetryEnabled(@Nullable Boolean retryEnabled);

    public abstract void setOnRetryClick(@Nullable View.OnClickListener onRetryClick);

    public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);

    public abstract void setOnRetryClickListener(@Nullable View.OnClickListener onRetryClickListener);
}
