/*
 * Abstract binding base for the live standby countdown. It wraps an included remaining-time
 * binding and holds two observable flags and a progress status, which are set through abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.content.model.ProgressStatus;

public abstract class ViewLiveStandbyCountdownBinding extends ViewDataBinding {
    /**
     * These m-prefixed variables are fields separate from startTimeField, endTimeField and
     * viewModel below. The getters read only the latter set, so the two sets can hold different
     * values.
     */
    public ProgressStatus mViewModel;

    public ObservableBoolean mStartTime;

    public ObservableBoolean mEndTime;

    public final ViewLiveStandbyRemainingTimeBinding headerBinding;

    public ViewLiveStandbyCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewLiveStandbyRemainingTimeBinding headerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All three references to the included binding are final and get the same object here.
        this.headerBinding = headerBinding;
        this.stats = headerBinding;
        this.countdown = headerBinding;
        this.rootLayout = _root;
    }

    public abstract void setStartTime( ObservableBoolean startTime);

    public abstract void setEndTime( ObservableBoolean endTime);

    public abstract void setViewModel( ProgressStatus viewModel);

    /**
     * The included remaining-time binding, under the names the layout's binding and the
     * countdown tick read; rootLayout is the root view.
     */
    public final ViewLiveStandbyRemainingTimeBinding stats;

    public final ViewLiveStandbyRemainingTimeBinding countdown;

    public final View rootLayout;

    /**
     * The variables as the layout's binding stores them.
     */
    public ObservableBoolean startTimeField;

    public ObservableBoolean endTimeField;

    public ProgressStatus viewModel;

    /**
     * Returns startTimeField, not mStartTime, and is null until that field is assigned.
     */
    public ObservableBoolean getStartTime() {
        return startTimeField;
    }

    public ObservableBoolean getEndTime() {
        return endTimeField;
    }
}
