/*
 * Abstract binding base for the viewer header. It receives the header's views once and exposes
 * each under a second, id-style name, so code written against either set of names reaches the same
 * views.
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
import com.braterio.smash.feature.episode_viewer.EpisodeViewerProgressView;

public abstract class ViewViewerHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final TextView titleView;
  public final EpisodeViewerProgressView progressView;
  public final TextView descriptionView;
  public final EmojiMaterialTextView emojiView;
  public final ShapeableImageView imageView;
  public final MaterialCardView cardView;
  public final EmojiMaterialTextView captionView;
  // The same views under the names of their ids, as ViewerHeader reads them.
  public final MaterialCardView imageCard;
  public final ShapeableImageView thumbnailImage;
  public final EmojiMaterialTextView titleText;
  public final EmojiMaterialTextView subTitleText;
  public final EpisodeViewerProgressView progressBar;
  public final TextView playTimeText;
  public final TextView timeText;
  public final TextView seekBalloon;
  public final TextView seekTimeText;

  /**
   * The two guidelines and the group are accepted but not kept. The other eight views are stored
   * first under their parameter names, then again under the aliases.
   */
  public ViewViewerHeaderBinding(Object bindingComponent, View root, int localFieldCount
    , ConstraintLayout rootLayout
    , Guideline guidelineStart
    , Guideline guidelineEnd
    , Group group
    , TextView titleView
    , EpisodeViewerProgressView progressView
    , TextView descriptionView
    , EmojiMaterialTextView emojiView
    , ShapeableImageView imageView
    , MaterialCardView cardView
    , EmojiMaterialTextView captionView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.progressView = progressView;
    this.descriptionView = descriptionView;
    this.emojiView = emojiView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.captionView = captionView;
    this.imageCard = cardView;
    this.thumbnailImage = imageView;
    // The two emoji text views switch roles against their parameter names: captionView becomes
    // titleText, and emojiView becomes subTitleText.
    this.titleText = captionView;
    this.subTitleText = emojiView;
    this.progressBar = progressView;
    // titleView backs both playTimeText and timeText, and descriptionView backs both seekBalloon
    // and seekTimeText, so text set through one name shows under its twin.
    this.playTimeText = titleView;
    this.timeText = titleView;
    this.seekBalloon = descriptionView;
    this.seekTimeText = descriptionView;
  }
}
