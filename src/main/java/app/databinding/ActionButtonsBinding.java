/*
 * Binds the load error layout's retry button. Each setter stores its variable, sets its dirty bit,
 * notifies observers of the matching property id and asks for a rebind. executeBindings then
 * applies the stored listeners in one pass. setVariable routes numeric variable ids to the same
 * setters, so both paths set the same bits. Only the retry button is updated; the other stored
 * variables reach no view in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.smash.R;

/**
 * Binds the load error layout. The variables are stored; a binding pass hands the retry listener
 * (onRetryClick, else onRetryClickListener) to the retry button, shown only with one.
 * Bits: 1 title, 2 message, 4 loading,
 * 8 retryable, 16 retryVisible, 32 retryEnabled, 64 onRetryClick, 128 closeClickListener,
 * 256 onRetryClickListener, 512 full rebind.
 */
public class ActionButtonsBinding extends ViewLoadErrorBinding {
    /**
     * It starts at -1, with every bit set, so hasPendingBindings reports true before the
     * constructor's invalidateAll narrows it to 512.
     */
    public long dirtyFlags = -1L;

    private final Button retryButton;

    public ActionButtonsBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // One slot: the root, found by its binding tag.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, null, null));
    }

    private ActionButtonsBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Passing 0 local fields registers no observable variables, which is why onFieldChange
        // always returns false.
        super(component, rootView, 0);
        this.retryButton = rootView.findViewById(R.id.retry_button);
        // Tagging the root with this binding lets a later lookup on that view find this instance
        // instead of binding it again.
        rootView.setTag(R.id.dataBinding, this);
        // This runs last, so the first pass, which touches retryButton, finds it assigned.
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is written before its bit is set under the lock. If the value changes during a
        // pass, either that pass reads it or requestRebind schedules another.
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setRetryable(@Nullable Boolean retryable) {
        this.mRetryable = retryable;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setRetryVisible(@Nullable Boolean retryVisible) {
        this.mRetryVisible = retryVisible;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setRetryEnabled(@Nullable Boolean retryEnabled) {
        this.mRetryEnabled = retryEnabled;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setOnRetryClick(@Nullable View.OnClickListener onRetryClick) {
        this.mOnRetryClick = onRetryClick;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        this.mCloseClickListener = closeClickListener;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public void setOnRetryClickListener(@Nullable View.OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the fields are read, and the pass ignores which bits were
            // set. Every pass therefore rewrites the listener and visibility, whatever changed.
            this.dirtyFlags = 0L;
        }
        // If both are set, onRetryClick wins, and onRetryClickListener stays unused until
        // onRetryClick is set back to null.
        View.OnClickListener retry = this.mOnRetryClick != null ? this.mOnRetryClick : this.mOnRetryClickListener;
        this.retryButton.setOnClickListener(retry);
        this.retryButton.setVisibility(retry != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this binding does not handle, so callers can tell the variable
        // was not applied. A value of the wrong type for a known id throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (65 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setMessage((String) variable);
        } else if (30 == variableId) {
            setLoading((Boolean) variable);
        } else if (32 == variableId) {
            setRetryable((Boolean) variable);
        } else if (29 == variableId) {
            setRetryVisible((Boolean) variable);
        } else if (24 == variableId) {
            setRetryEnabled((Boolean) variable);
        } else if (50 == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        } else if (48 == variableId) {
            setCloseClickListener((View.OnClickListener) variable);
        } else if (19 == variableId) {
            setOnRetryClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: the full-rebind bit replaces any pending bits, and
            // executeBindings ignores them anyway.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}
