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
    }

    public abstract void setFollowerCount(ObservableBoolean followerCount);

    public abstract void setViewCount(ObservableBoolean viewCount);

    public abstract void setStats(ProgressStatus stats);
}
