/*
 * Holds typed references to one episode preview card's views, together with the episode and
 * selection state bound to it. The constructor passes the binding basics to ViewDataBinding, keeps
 * the image, card, status sub-binding and two text views, and exposes the card again as container.
 * The setters are abstract, and the getters read protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.model.PreviewEpisode;

public abstract class FragmentPreviewEpisodeBinding extends ViewDataBinding {
    /**
     * mEpisode and mSelected are separate fields from the protected episode and selected below. A
     * value written to one of them is not visible through the other or through the getters.
     */
    public PreviewEpisode mEpisode;

    public Boolean mSelected;

    public final ShapeableImageView image;

    public final MaterialCardView layout;

    public final ViewEpisodeStandbyDateBinding statusBinding;

    public final TextView title;

    public final TextView subtitle;

    /*
     * The names EpisodePreviewBinding2 and the preview page use: the bound episode and selection,
     * and the card (layout) that takes the taps.
     */
    protected PreviewEpisode episode;
    protected Boolean selected;
    public final MaterialCardView container;

    /**
     * All four Guideline arguments are dropped. The layout argument is stored as both layout and
     * container, so taps handled on either name land on the same card.
     */
    public FragmentPreviewEpisodeBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        ShapeableImageView image,
        MaterialCardView layout,
        ViewEpisodeStandbyDateBinding statusBinding,
        Guideline guidelineBegin,
        Guideline guidelineEnd,
        Guideline guidelineTop,
        Guideline guidelineBottom,
        TextView title,
        TextView subtitle
    ) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
        this.layout = layout;
        this.statusBinding = statusBinding;
        this.title = title;
        this.subtitle = subtitle;
        this.container = layout;
    }

    public abstract void setEpisode(PreviewEpisode episode);

    public abstract void setSelected(Boolean selected);

    /**
     * Reads the protected episode field, not mEpisode, so it returns null until that field is
     * assigned. getSelected reads selected in the same way.
     */
    public PreviewEpisode getEpisode() { return episode; }

    public Boolean getSelected() { return selected; }
}
