package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.braterio.smash.R;

import app.content.model.ProgressStatus;

/**
 * Shows standby state for a ProgressStatus. The included ViewLiveStandbyRemainingTimeBinding receives the same start
 * time, end time and status.
 */
public class LiveStandbyBinding extends ViewLiveStandbyCountdownBinding  {

    /**
     * One include entry names index 3 for view_live_standby_remaining_time, which matches
     * bindings[3] cast to ViewLiveStandbyRemainingTimeBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView timeText;
    public final TextView remainingTimeText;

    static {
        sIncludes.setIncludes(0, new String[]{"view_live_standby_remaining_time"}, new int[]{3},
                new int[]{R.layout.view_live_standby_remaining_time});
    }

    public LiveStandbyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private LiveStandbyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the cases in onFieldChange(): 0 endTime, 1 stats, 2 startTime.
        super(bindingComponent, root, 3
            , (ViewLiveStandbyRemainingTimeBinding) bindings[3]
            );
        ViewDataBinding includedBinding = this.stats;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.remainingTimeText = (TextView) bindings[2];
        this.remainingTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Also resets the include, so a full rebind redraws both layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        this.stats.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the include counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (this.stats.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setStartTime((ObservableBoolean) variable);
        } else if (31 == variableId) {
            setEndTime((ObservableBoolean) variable);
        } else if (42 == variableId) {
            setViewModel((ProgressStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEndTime((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStats((ViewLiveStandbyRemainingTimeBinding) object, fieldId);
            case 2 :
                return onChangeStartTime((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeEndTime(ObservableBoolean EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStats(ViewLiveStandbyRemainingTimeBinding Stats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartTime(ObservableBoolean StartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 2 must match case 2 in onFieldChange(). Bit 0x4 re-runs stats.setStartTime and the timeText
     * visibility.
     */
    @Override
    public void setStartTime(ObservableBoolean StartTime) {
        updateRegistration(2, StartTime);
        this.startTimeField = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Slot 0 must match case 0 in onFieldChange(). Bit 0x1 only forwards the field to stats.
     */
    @Override
    public void setEndTime(ObservableBoolean EndTime) {
        updateRegistration(0, EndTime);
        this.endTimeField = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * There is no slot, so a status change arrives only through this setter.
     */
    @Override
    public void setViewModel(ProgressStatus ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean endTimeField = this.endTimeField;
        ProgressStatus viewModel = this.viewModel;
        ObservableBoolean startTimeField = this.startTimeField;
        boolean viewModelNotStarted;
        int containerVisibility;
        int remainingTimeTextVisibility;

        // STARTED makes the container GONE. FINISHED shows the container and remainingTimeText.
        // NOT_STARTED shows the container, hides remainingTimeText and takes timeText from
        // startTimeField.get(). A null status shows the container and hides the rest.
        if ((dirtyFlags & 0x1cL) != 0) {
            viewModelNotStarted = true;
            if ((dirtyFlags & 0x18L) != 0) {
                boolean viewModelNotRunning = viewModel != ProgressStatus.STARTED;
                boolean viewModelFinished = viewModel == ProgressStatus.FINISHED;
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelNotRunning) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelFinished) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel != STARTED ? View.VISIBLE : View.GONE
                containerVisibility = viewModelNotRunning ? 0x0 : 0x8;
                // read viewModel == FINISHED ? View.VISIBLE : View.GONE
                remainingTimeTextVisibility = viewModelFinished ? 0x0 : 0x8;
            }
            else {
                remainingTimeTextVisibility = 0;
                containerVisibility = 0;
            }
            if (viewModel != ProgressStatus.NOT_STARTED) {
                viewModelNotStarted = false;
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelNotStarted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            remainingTimeTextVisibility = 0;
            containerVisibility = 0;
            viewModelNotStarted = false;
        }
        boolean startTimeFlag;
        if ((dirtyFlags & 0x14L) != 0 && startTimeField != null) {
            startTimeFlag = startTimeField.get();
        }
        else {
            startTimeFlag = false;
        }
        // Needed when only viewModel is dirty (0x8). The 0x14 test above fails then, and without
        // this read timeText would stay GONE even when startTimeField.get() is true.
        if ((dirtyFlags & 0x40L) != 0 && startTimeField != null) {
            startTimeFlag = startTimeField.get();
        }
        int timeTextVisibility;
        if ((dirtyFlags & 0x1cL) != 0) {
            // the time is only shown while the status is NOT_STARTED
            if (!viewModelNotStarted) {
                startTimeFlag = false;
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(startTimeFlag) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            timeTextVisibility = startTimeFlag ? 0x0 : 0x8;
        }
        else {
            timeTextVisibility = 0;
        }
        // Values go to the include before this binding's own visibilities are set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.stats.setStartTime(startTimeField);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.stats.setEndTime(endTimeField);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.stats.setViewModel(viewModel);
            this.mboundView0.setVisibility(containerVisibility);
            this.remainingTimeText.setVisibility(remainingTimeTextVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.timeText.setVisibility(timeTextVisibility);
        }
        this.stats.executePendingBindings();
    }

    /**
     * The same lifecycle owner is forwarded to the included stats binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stats.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): endTimeField
        flag 1 (0x2L): stats
        flag 2 (0x4L): startTimeField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel == ProgressStatus.NOT_STARTED
        flag 6 (0x40L): viewModel == ProgressStatus.NOT_STARTED
        flag 7 (0x80L): viewModel == ProgressStatus.FINISHED ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel == ProgressStatus.FINISHED ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel != ProgressStatus.STARTED ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel != ProgressStatus.STARTED ? View.VISIBLE : View.GONE
        flag 11 (0x800L): startTimeField.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): startTimeField.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
