/*
 * Abstract binding base for the pick viewer's header. It holds the root layout, the title and
 * subtitle texts, the thumbnail and an episode progress view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerProgressView;

public abstract class ViewPickViewerHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EmojiMaterialTextView subTitleText;
    public final ShapeableImageView thumbnailImage;
    public final EmojiMaterialTextView titleText;
    /**
     * The same progress view type that the episode viewer header uses.
     */
    public final EpisodeViewerProgressView progressBar;
    /**
     * The two guidelines are accepted but not kept. Every other view is stored under its parameter
     * name, and all fields are final, so they can't be reassigned after construction.
     */
    public ViewPickViewerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, Guideline guidelineBegin, Guideline guidelineEnd,
        EpisodeViewerProgressView progressBar, EmojiMaterialTextView subTitleText,
        ShapeableImageView thumbnailImage, EmojiMaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.subTitleText = subTitleText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

}
