/*
 * Base binding for a pick post screen that keeps fifteen views from the constructor and exposes
 * seven of them again under second names. It also holds five layout variables. Each getter returns
 * its protected field directly, while the matching setters are abstract, so subclasses decide how
 * a value is stored and when it reaches the views. Alias fields point at the same objects as the
 * originals, so inputField, commentField and focusField are one EditText. rootLayout is not set by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.feature.groupviewing.refresh.PlaybackViewModel;
import app.jaltatra.JaltaTraViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;
import com.braterio.smash.model.PickMedia;

public abstract class FragmentPickPostBinding extends ViewDataBinding {

    public final ShapeableImageView avatarView;
    public final FrameLayout mediaContainer;
    public final EmojiTextInputEditText inputField;
    public final ConstraintLayout layout;
    public final ContentLoadingProgressBar progressBar;
    public final TextView counterView;
    public final ConstraintLayout contentLayout;
    public final TextInputLayout inputLayout;
    public final EmojiMaterialTextView hintView;
    public final MaterialCardView cardView;
    public final PlayerView playerView;
    public final Button button;
    public final MaterialCardView previewCard;
    public final FrameLayout previewContainer;
    public final ImageView previewImage;
    /**
     * The five variable fields are protected, so only subclasses and code in app.databinding can
     * write them directly; other code goes through the abstract setters.
     */
    protected ObservableBoolean mObservableList;
    protected PickMedia mPickMedia;
    protected PlaybackViewModel mUserViewModel;
    protected String mText;
    protected JaltaTraViewModel mPickerViewModel;
    // The same views under the names JaltaTraFragment and its listeners read them by.
    public final EmojiTextInputEditText commentField;
    /**
     * A third name for inputField, so focus handling and text reading both act on one EditText.
     */
    public final EmojiTextInputEditText focusField;
    public final ImageView thumbnailImage;
    public final ConstraintLayout pickCommentContainer;
    public final MaterialCardView pickTextContainer;
    public final Button postButton;
    /**
     * This is the counterView TextView, so text written here as an error replaces whatever the
     * counter showed in that view.
     */
    public final TextView ngWordErrorText;
    // The layout under the root that is kept as tall as the window part the keyboard leaves.
    public ConstraintLayout rootLayout;

    /**
     * Views are assigned by position, and ConstraintLayout, FrameLayout and MaterialCardView each
     * appear twice. A swap such as layout with contentLayout would still compile but wire the
     * wrong view, so the subclass must pass them in exactly this order.
     */
    public FragmentPickPostBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView avatarView, FrameLayout mediaContainer, EmojiTextInputEditText inputField, ConstraintLayout layout, ContentLoadingProgressBar progressBar, TextView counterView, ConstraintLayout contentLayout, TextInputLayout inputLayout, EmojiMaterialTextView hintView, MaterialCardView cardView, PlayerView playerView, Button button, MaterialCardView previewCard, FrameLayout previewContainer, ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.mediaContainer = mediaContainer;
        this.inputField = inputField;
        this.layout = layout;
        this.progressBar = progressBar;
        this.counterView = counterView;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.hintView = hintView;
        this.cardView = cardView;
        this.playerView = playerView;
        this.button = button;
        this.previewCard = previewCard;
        this.previewContainer = previewContainer;
        this.previewImage = previewImage;
        // The aliases reuse the same arguments as the originals, so each pair holds one object;
        // for example, postButton is button and pickTextContainer is cardView, and a listener set
        // through either name lands on the same view.
        this.commentField = inputField;
        this.focusField = inputField;
        this.thumbnailImage = previewImage;
        this.pickCommentContainer = contentLayout;
        this.pickTextContainer = cardView;
        this.postButton = button;
        this.ngWordErrorText = counterView;
    }

    /**
     * Each getter returns its field as last stored, and null until a value has been stored there.
     */
    public ObservableBoolean getObservableList() {
        return mObservableList;
    }

    public PickMedia getPickMedia() {
        return mPickMedia;
    }

    public PlaybackViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public String getText() {
        return mText;
    }

    public JaltaTraViewModel getPickerViewModel() {
        return mPickerViewModel;
    }

    /**
     * The getters read only the fields, so if a setter does not write its field, the matching
     * getter keeps returning the old value.
     */
    public abstract void setObservableList(ObservableBoolean observable);

    public abstract void setPickMedia(PickMedia pickMedia);

    public abstract void setUserViewModel(PlaybackViewModel playbackViewModel);

    public abstract void setText(String str);

    public abstract void setPickerViewModel(JaltaTraViewModel jaltaTraViewModel);
}
