/*
 * Abstract binding base for the live viewer's header. It keeps the root layout, the texts, the
 * thumbnail, the card and the live status label for the code that fills them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

public abstract class ViewLiveViewerHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final EmojiMaterialTextView subtitleText;

    public final ShapeableImageView thumbnailImage;

    public final MaterialCardView cardView;

    public final EmojiMaterialTextView captionText;

    // The live status label (live_label_text), which LiveLabelUpdater repaints.
    public final TextView liveLabelText;

    /**
     * The two guidelines and the group are passed in but not kept. The title view is stored as
     * both titleText and captionText, so a write through either name reaches the same view.
     */
    public ViewLiveViewerHeaderBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layout, Guideline topGuideline, Guideline bottomGuideline, Group group, TextView liveLabel, EmojiMaterialTextView subtitle, ShapeableImageView imageView, MaterialCardView cardView, EmojiMaterialTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = layout;
        this.titleText = title;
        // liveLabel is the only plain TextView argument, and it becomes liveLabelText.
        this.liveLabelText = liveLabel;
        this.subtitleText = subtitle;
        this.thumbnailImage = imageView;
        this.cardView = cardView;
        this.captionText = title;
    }

}
