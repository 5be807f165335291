package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.content.model.ProgressStatus;

/**
 * Stats, follower count and view count are three separate variables, each with its own setter.
 */
public abstract class ViewLiveStandbyRemainingTimeBinding extends ViewDataBinding {
    public ProgressStatus mStats;

    public ObservableBoolean mFollowerCount;

    public ObservableBoolean mViewCount;

    public final Layer layer;

    public final TextView labelFollowers;

    public final TextView valueFollowers;

    public final TextView labelViews;

    public final TextView valueViews;

    /**
     * firstText and secondText are accepted but not stored. Only layer and the two label and value
     * pairs are kept.
     */
    public ViewLiveStandbyRemainingTimeBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        TextView firstText,
        TextView secondText,
        Layer layer,
        TextView labelFollowers,
        TextView valueFollowers,
        TextView labelViews,
        TextView valueViews
    ) {
        super(bindingComponent, view, localFieldCount);
        this.layer = layer;
        this.labelFollowers = labelFollowers;
        this.valueFollowers = valueFollowers;
        this.labelViews = labelViews;
        this.valueViews = valueViews;
        this.primaryValue = valueFollowers;
        this.primaryUnit = labelFollowers;
        this.secondaryValue = valueViews;
        this.secondaryUnit = labelViews;
    }

    public abstract void setFollowerCount(ObservableBoolean followerCount);

    public abstract void setViewCount(ObservableBoolean viewCount);

    public abstract void setStats(ProgressStatus stats);

    /**
     * The countdown's number and unit texts, under the names the countdown tick writes: the
     * primary pair always shows, the secondary pair (under the layer) only with hours.
     */
    public final TextView primaryValue;
    public final TextView primaryUnit;
    public final TextView secondaryValue;
    public final TextView secondaryUnit;

    /**
     * The variables as the layout's binding stores them.
     */
    public ObservableBoolean followerCount;
    public ObservableBoolean viewCount;
    public ProgressStatus stats;

    /**
     * The countdown view's setters: startTime (the live has started) hides the countdown, endTime
     * (hours are shown) shows the secondary pair, viewModel is the live's status.
     */
    public void setStartTime(ObservableBoolean startTime) {
        setFollowerCount(startTime);
    }

    public void setEndTime(ObservableBoolean endTime) {
        setViewCount(endTime);
    }

    public void setViewModel(ProgressStatus viewModel) {
        setStats(viewModel);
    }
}
