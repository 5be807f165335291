/*
 * Maps the root and seven child views and passes them to the base. It records dirty bits when date
 * or info is set, while its binding pass writes nothing to the views. Each setter stores the
 * value, sets its bit under the lock, notifies with the id setVariable dispatches on, and requests
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.model.LiveStatus2;
import com.braterio.smash.R;

import java.util.Date;

/**
 * Binds the default-locale standby date layout. The Japanese layout is bound by
 * StandbyDateBinding. The variables are only stored; no expression of this layout is known here,
 * so a binding pass only clears the flags. Bits: 1 date, 2 model, 4 full rebind.
 */
public class ViewEpisodeStandbyDateBindingImpl extends ViewEpisodeStandbyDateBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.weekday_text, 1);
        viewIds.put(R.id.month_text, 2);
        viewIds.put(R.id.end_time_text, 3);
        viewIds.put(R.id.day_text, 4);
        viewIds.put(R.id.placeholder_text, 5);
        viewIds.put(R.id.start_time_text, 6);
        viewIds.put(R.id.status_text, 7);
    }
    /**
     * The constructor's invalidateAll replaces this with 4.
     */
    public long dirtyFlags = -1L;

    public ViewEpisodeStandbyDateBindingImpl(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Eight slots: 0 is the root and 1 to 7 come from viewIds.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, viewIds));
    }

    private ViewEpisodeStandbyDateBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Index 0 is the root, cast to ConstraintLayout and kept as rootLayout. The casts follow
        // viewIds order into the base's parameters, so day_text (index 4) arrives as yearText and
        // placeholder_text (index 5) as timeText. The base then also stores them as dayText and
        // placeholderText.
        super(component, rootView, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        // Clears the root's plain tag. The binding is stored next under R.id.dataBinding, a
        // separate key.
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setDate(@Nullable Date date) {
        this.date = date;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 4 here and 13 in setInfo are the ids setVariable matches for date and info.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setInfo(@Nullable LiveStatus2 info) {
        this.info = info;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
        boolean variableSet = true;
        if (4 == variableId) {
            setDate((Date) variable);
        } else if (13 == variableId) {
            setInfo((LiveStatus2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}
